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
 * 其监听器是 FeedAdController$N 类，本类不含匿名类或局部类。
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
    final FeedAdListener interactionListener;
    final DislikeCallback dislikeCallback;
    boolean showReported;
    View adView;

    public FeedAdController(String slotId, AdInfo adInfo, FeedAdListener interactionListener,
                            DislikeCallback dislikeCallback) {
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.interactionListener = interactionListener;
        this.dislikeCallback = dislikeCallback;
    }

    public void bindBaiduExpress(ExpressResponse ad, ViewGroup container) {
        ad.setAdCloseListener(new FeedAdController$1(this));
        ad.setAdDislikeListener(new FeedAdController$2(this));
        ad.setInteractionListener(new FeedAdController$3(this, ad));
        ad.setAdDownloadWindowListener(new FeedAdController$16(this));
        show(container, ad.getExpressAdView());
    }

    public void bindBaiduNative(NativeResponse ad, ViewGroup container) {
        ad.setAdDislikeListener(new FeedAdController$13(this));
        container.setOnClickListener(new FeedAdController$14(this, ad));
        adView = container;
    }

    public void bindLiquid(LiquidFeedAd ad, ViewGroup container) {
        ad.setDownloadListener(new FeedAdController$5(this));
        ad.registerViewForInteraction(container, new FeedAdController$4(this, container));
        adView = container;
    }

    public void bindPangleExpress(TTNativeExpressAd ad, ViewGroup container) {
        ad.setDislikeCallback(new FeedAdController$10(this));
        ad.setExpressInteractionListener(new FeedAdController$11(this));
        ad.setDownloadListener(new FeedAdController$12(this));
        show(container, ad.getExpressAdView());
    }

    public void bindKuaishou(KsFeedAd ad, ViewGroup container) {
        ad.setAdInteractionListener(new FeedAdController$15(this));
        show(container, ad.getFeedView());
    }

    private void show(ViewGroup container, View view) {
        adView = view;
        container.addView(view);
    }
}
