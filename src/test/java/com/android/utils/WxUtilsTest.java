/*
 * Checks the WeChat share helpers by replacing WxUtils' static api with a dynamic proxy that
 * records each sendReq request, so the media object, title, thumbnail and scene of each share can
 * be read back. Web, text and image shares take a scene index, while the instance method shareToWx
 * takes its own constants. The last test calls getInstance again and expects a share to end in
 * exactly one toast.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat share. The WeChat app is not here, so the test takes the sent requests in the SDK's place. */
@RunWith(RobolectricTestRunner.class)
public class WxUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests are kept in the order sendReq received them. JUnit makes a new instance for each
     * test, so index 0 is always the first share of the current test.
     */
    private final List<SendMessageToWX.Req> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // getInstance runs first, so whatever api it sets up is then replaced by the recording
        // proxy on the next line.
        WxUtils.getInstance(app);
        // The handler records every sendReq argument and returns true for any other call, so calls
        // on the api that expect a boolean see true.
        WxUtils.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (p, m, a) -> m.getName().equals("sendReq") ? sent.add((SendMessageToWX.Req) a[0]) : true);
    }

    @Test
    public void sharesWebPageToFriendOrTimeline() {
        Bitmap bmp = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // Scene index 0 sends to a friend's chat and index 2 to the timeline, as the asserts on
        // the two requests show.
        WxUtils.shareWeb(0, app, "http://h/p", "T", "D", bmp);
        WxUtils.shareWeb(2, app, "http://h/p", "T", "D", bmp);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertEquals("http://h/p", ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        assertEquals("T", sent.get(0).message.title);
        // The 50x50 bitmap is turned into a non-empty thumbnail byte array.
        assertTrue(sent.get(0).message.thumbData.length > 0);
    }

    @Test
    public void textImageAndInstanceShareScenes() throws Exception {
        File f = new File(app.getCacheDir(), "i.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 300x300 PNG is written to the cache dir so that shareImg can load it from a file
            // URI.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String img = f.toURI().toString();
        WxUtils.shareText(0, app, "u", "d");
        WxUtils.shareText(1, app, "u", "d");
        WxUtils.shareImg(0, app, img);
        WxUtils.shareImg(1, app, img);
        // An instance made with a null context still sends: six requests arrive in all.
        WxUtils w = new WxUtils(null);
        w.shareToWx(WxUtils.SHARE_TO_WX_PYQ, "http://h/p", "T", "C");
        w.shareToWx(WxUtils.SHARE_TO_WX_FRIEND, "http://h/p", "T", "C");
        // Scenes in send order: text with index 0 then 1, image with 0 then 1, then
        // SHARE_TO_WX_PYQ gives scene 1 and SHARE_TO_WX_FRIEND gives scene 0.
        int[] scenes = {0, 1, 0, 1, 1, 0};
        for (int i = 0; i < 6; i++) {
            assertEquals(scenes[i], sent.get(i).scene);
        }
        assertEquals("u", ((WXTextObject) sent.get(0).message.mediaObject).text);
        assertTrue(((WXImageObject) sent.get(2).message.mediaObject).imageData.length > 0);
        assertTrue(sent.get(2).message.thumbData.length > 0);
        // The thumbnail of the first shareToWx request must stay under 128 KiB.
        assertTrue(sent.get(4).message.thumbData.length < 128 * 1024);
        // an image that can't be had is not shared
        WxUtils.shareImg(0, app, new File(app.getCacheDir(), "none.png").toURI().toString());
        assertEquals(6, sent.size());
    }

    @Test
    public void withoutWeChatOnlyAToastShows() {
        WxUtils.getInstance(app);
        WxUtils.shareText(0, app, "u", "d");
        // Robolectric counts the toasts of the current test only, so this single toast comes from
        // the share above.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
