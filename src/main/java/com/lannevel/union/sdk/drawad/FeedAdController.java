/*
 * Binds one loaded feed ad, of any of five SDK types, to a container and to the caller's
 * FeedAdListener and DislikeCallback. The listener objects created here hold this controller and
 * read its fields directly, including slotId, adInfo, the two caller callbacks, adView and
 * showReported. Express and Kuaishou ads add their own view to the container. Baidu native and
 * Liquid binds add nothing and use the container itself as adView and click target.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.union.sdk.bean.AdInfo;

/**
 * 信息流广告控制器：把五种来源的广告绑定到容器视图和调用方的监听器上。
 * 其监听器是本包里按广告来源命名的类（BaiduExpress…、BaiduNative…、Liquid…、Pangle…、KsFeed…）。
 */
public final class FeedAdController {

    public interface FeedAdListener {
        void onAdClick(View view);

        void onAdShow(View view);
    }

    public interface DislikeCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    final String slotId;
    final AdInfo adInfo;
    /**
     * Either caller callback may be null; the dislike, Kuaishou, Liquid and Baidu listeners check
     * for null before each call.
     */
    final FeedAdListener interactionListener;
    final DislikeCallback dislikeCallback;
    /**
     * Read by KsFeedInteractionListener: while it is false, each show also sends reportShow in
     * addition to reportShowed.
     */
    boolean showReported;
    /**
     * The view some listeners pass to the caller; each bind method sets it, and it is null before
     * any bind.
     */
    View adView;

    public FeedAdController(String slotId, AdInfo adInfo, FeedAdListener interactionListener,
                            DislikeCallback dislikeCallback) {
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.interactionListener = interactionListener;
        this.dislikeCallback = dislikeCallback;
    }

    public void bindBaiduExpress(ExpressResponse ad, ViewGroup container) {
        ad.setAdCloseListener(new BaiduExpressCloseListener(this));
        ad.setAdDislikeListener(new BaiduExpressDislikeListener(this));
        ad.setInteractionListener(new BaiduExpressInteractionListener(this, ad));
        ad.setAdDownloadWindowListener(new BaiduExpressDownloadWindowListener(this));
        show(container, ad.getExpressAdView());
    }

    public void bindBaiduNative(NativeResponse ad, ViewGroup container) {
        ad.setAdDislikeListener(new BaiduNativeDislikeListener(this));
        // A tap anywhere in the container counts as an ad click, and the container's children are
        // left untouched.
        container.setOnClickListener(new BaiduNativeClickListener(this, ad));
        adView = container;
    }

    public void bindLiquid(LiquidFeedAd ad, ViewGroup container) {
        ad.setDownloadListener(new LiquidDownloadListener(this));
        // The container itself is registered as the Liquid ad's interaction view and also passed
        // to the listener for its callbacks.
        ad.registerViewForInteraction(container, new LiquidInteractionListener(this, container));
        adView = container;
    }

    public void bindPangleExpress(TTNativeExpressAd ad, ViewGroup container) {
        ad.setDislikeCallback(new PangleDislikeCallback(this));
        ad.setExpressInteractionListener(new PangleExpressInteractionListener(this));
        ad.setDownloadListener(new PangleDownloadListener(this));
        show(container, ad.getExpressAdView());
    }

    public void bindKuaishou(KsFeedAd ad, ViewGroup container) {
        ad.setAdInteractionListener(new KsFeedInteractionListener(this));
        show(container, ad.getFeedView());
    }

    private void show(ViewGroup container, View view) {
        // Records the view that callbacks will report, then attaches it; addView throws if that
        // view already has a parent.
        adView = view;
        container.addView(view);
    }
}
