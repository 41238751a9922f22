/*
 * Sends share requests to WeChat through the Tencent OpenSDK. The constructor (getInstance just
 * builds a new instance) creates an IWXAPI with the app ID from AppConfigManager, registers it,
 * and stores it in the static api field. Every share method uses that field, so an instance with a
 * non-null context must be constructed before any share call. The instance overloads pick the
 * scene from the SHARE_TO_WX_* constants and report a failed send with a toast. The static
 * shareWeb, shareText and shareImg first check that WeChat is installed, and they map shareId 0 to
 * a chat session.
 */
package com.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.BaseApplication;
import com.android.appconfig.AppConfigManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.R;
import com.unity3d.player.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享
 */
public class WxUtils {
    /**
     * Shared by all instances, and each construction replaces it. A null-context construction
     * returns early and keeps the previous value.
     */
    public static IWXAPI api;

    /**
     * These ids are only compared against SHARE_TO_WX_PYQ, so any other value, including
     * SHARE_TO_WX_FRIEND, goes to a chat session.
     */
    public static final int SHARE_TO_WX_PYQ = 0x10001;
    public static final int SHARE_TO_WX_FRIEND = 0x10002;

    public static WxUtils getInstance(Context context) {
        return new WxUtils(context);
    }

    public WxUtils(Context context) {
        if(context == null){
            return;
        }
        api = WXAPIFactory.createWXAPI(context, AppConfigManager.getInstance().getWXID(), true);
        api.registerApp(AppConfigManager.getInstance().getWXID());
    }

    public IWXAPI getApi() {
        return api;
    }

    public void shareToWx(int shareId){
        //分享URL
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        req.transaction = buildTransaction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        req.message = msg;
        req.scene = shareId == SHARE_TO_WX_PYQ ?
                SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;
        // A false result from sendReq triggers a short toast. The static methods below ignore the
        // result.
        boolean result = api.sendReq(req);
        if (!result) {
            Toast.makeText(BaseApplication.getContext(), StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareToWx(int shareId,String url,String title,String content){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // The thumbnail is always the bundled red-pack drawable, whatever url or title is given.
        // It is recycled after compression because needRecycle is true.
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.share_img_red_pack);

        // Re-encoded as JPEG until it falls below 128 kB; see bmpToByteArray.
        msg.thumbData = bmpToByteArray(bitmap, true, 128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = buildTransaction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        req.scene = shareId == SHARE_TO_WX_PYQ ?
                SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;
        boolean result = api.sendReq(req);
        if (!result) {
            Toast.makeText(BaseApplication.getContext(), StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * @Description 分享链接
     */
    public static void shareWeb(int shareId, Context context, String imageUrl, String title, String desc, Bitmap bmp) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = imageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The caller's bitmap becomes the thumbnail as given, with no size reduction here.
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The decrypted string is used as it is, with no timestamp suffix, so repeated calls share
        // one transaction tag.
        req.transaction = StringFog.decrypt(new byte[]{}, new byte[]{});
        req.message = msg;
        // The mapping is the reverse of the instance overloads: 0 sends to a chat session and any
        // other value to the timeline.
        req.scene = shareId == 0 ?
                SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * @Description 分享文本
     */
    public static void shareText(int shareId, Context context, String url, String desc) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        WXTextObject textObject = new WXTextObject();
        // The url parameter becomes the message body text, and desc is only the description.
        textObject.text = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        req.message = msg;
        req.scene = shareId == 0 ?
                SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * @Description 分享图片
     */
    public static void shareImg(int shareId, Context context, String imageUrl) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap bmp = null;
        // Downloads on the calling thread. If the URL is malformed, the read fails or the stream
        // cannot be decoded, bmp stays null and the method returns without sending or any toast.
        try {
            URL url = new URL(imageUrl);
            try (InputStream in = url.openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bmp == null) {
            return;
        }
        // the downloaded image goes with the message: imagePath takes only a local file
        imageObject.imageData = bitmapToByteArray(bmp, false);
        // Scaled to a fixed 120x150 whatever the source aspect ratio. The full bitmap is recycled
        // right after scaling, which is why imageData was encoded from it first.
        int thumWidth = 120;
        int thumHeight = 150;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumWidth, thumHeight, true);
        bmp.recycle();
        // thumbBmp is recycled inside bitmapToByteArray because needRecycle is true.
        msg.thumbData = bitmapToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        req.message = msg;
        req.scene = shareId == 0 ?
                SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    //bitmap转byte数组
    private static byte[] bitmapToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the size is not limited. Recycling before toByteArray is harmless
        // because the encoded bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将Bitmap转换成指定大小的byte数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, int maxkB) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Each pass clears the buffer and re-encodes 5 quality points lower. The size is measured
        // in whole kB, so 128.9 kB counts as 128 and keeps looping when maxkB is 128. Example: 140
        // kB at quality 100 is retried at 95, 90 and so on until it measures 127 kB or less.
        while (output.size() / 1024 >= maxkB) {
            output.reset();
            options -= 5;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // The current milliseconds keep the tags apart between calls. For example, type "img" at
        // time 1000 gives "img1000", and a null type gives "1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
