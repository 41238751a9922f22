/*
 * Binds a loaded draw ad (TTDrawFeedAd, TTNativeExpressAd or KsDrawAd) to a container view and to
 * the caller's listeners. Each bind method creates listener objects from this package that take
 * this controller, then adds the ad's own view to the container. The native bind also stores the
 * caller's AdViews and DetailViews, which showDetailCard reads. So bindNativeAd must run before
 * showDetailCard is called.
 */
package com.lannevel.union.sdk.drawad;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.union.sdk.bean.AdInfo;

/**
 * Draw（全屏视频）广告控制器：把加载好的广告绑定到容器视图和调用方的监听器上。
 */
public final class DrawAdController {

    public interface DrawAdListener {
        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);
    }

    public interface DownloadListener {
        void onTitleClick(int interactionType);

        void onCancel();

        void onDownload();
    }

    /**
     * Views from the caller's layout; bindNativeAd and bindKsAd store them, and in the native case
     * layoutAction is the view registered for ad interaction.
     */
    public static final class AdViews {
        final RelativeLayout adInfoContainer;
        final TextView ad_video_time;
        final View layoutAction;

        public AdViews(RelativeLayout adInfoContainer, TextView videoTime, View layoutAction) {
            this.adInfoContainer = adInfoContainer;
            this.ad_video_time = videoTime;
            this.layoutAction = layoutAction;
        }
    }

    /**
     * Stored only by bindNativeAd; showDetailCard reads them, so it needs a prior bindNativeAd
     * call.
     */
    public static final class DetailViews {
        final View rl_ad_detail_card;
        final View closeView;
        final View ll_ad_detail;
        final View btn_video_ad_action;

        public DetailViews(View detailCard, View closeView, View detailLayout, View actionButton) {
            this.rl_ad_detail_card = detailCard;
            this.closeView = closeView;
            this.ll_ad_detail = detailLayout;
            this.btn_video_ad_action = actionButton;
        }
    }

    /**
     * Static, so one timer slot is shared by every controller instance in the process.
     */
    static CountDownTimer countDownTimer;

    final String slotId;
    final AdInfo adModel;
    final int countdownMode;
    final DrawAdListener adListener;
    final VideoListener videoListener;
    final DownloadListener downloadListener;
    /**
     * Set by bindNativeAd and bindKsAd; stays null after bindExpressAd alone.
     */
    AdViews adViews;
    DetailViews detailBinding;
    long remainingTimeMs;
    long videoStartTimeMs;

    /**
     * @param countdownMode 1 时在视频播放时倒计时显示剩余秒数
     */
    public DrawAdController(String slotId, AdInfo adInfo, int countdownMode, DrawAdListener adListener,
                            VideoListener videoListener, DownloadListener downloadListener) {
        this.slotId = slotId;
        this.adModel = adInfo;
        this.countdownMode = countdownMode;
        this.adListener = adListener;
        this.videoListener = videoListener;
        this.downloadListener = downloadListener;
    }

    /**
     * Stores both view holders and registers layoutAction as the interaction view. It also wires
     * the detail card's action and close buttons, and adds the ad's own view to the container
     * last.
     */
    public void bindNativeAd(TTDrawFeedAd ad, ViewGroup container, AdViews views, DetailViews detail) {
        adViews = views;
        detailBinding = detail;
        ad.setVideoAdListener(new VideoProgressListener(this));
        ad.setDownloadListener(new AppDownloadListener(this));
        ad.registerViewForInteraction(views.layoutAction, new AdCreativeListener(this));
        // The download click listener gets the container's context and the ad itself, in addition
        // to this controller.
        detail.btn_video_ad_action.setOnClickListener(new DownloadClickListener(this, container.getContext(), ad));
        detail.closeView.setOnClickListener(new DetailCardCloseListener(this));
        container.addView(ad.getAdView());
    }

    /**
     * Stores no view holders; on this path, events come only through the three listeners set here.
     */
    public void bindExpressAd(TTNativeExpressAd ad, ViewGroup container) {
        ad.setExpressInteractionListener(new ExpressInteractionListener(this));
        ad.setVideoAdListener(new ExpressVideoAdListener(this));
        ad.setDownloadListener(new SecondaryAppDownloadListener(this));
        container.addView(ad.getExpressAdView());
    }

    /**
     * Stores only AdViews; this path wires no detail card.
     */
    public void bindKsAd(KsDrawAd ad, ViewGroup container, AdViews views) {
        adViews = views;
        ad.setAdInteractionListener(new KsDrawInteractionListener(this));
        container.addView(ad.getDrawView());
    }

    /**
     * 详情条移出，详情卡片随后滑入（3 秒后显示操作按钮，5 秒后选中）。
     */
    public void showDetailCard() {
        // Parks the card 1000 px to the left before the detail strip starts moving.
        detailBinding.rl_ad_detail_card.setTranslationX(-1000);
        // Animates the detail strip to -1000 px over 300 ms; the listener added next receives the
        // animator's lifecycle callbacks.
        ObjectAnimator entry = ObjectAnimator.ofFloat(detailBinding.ll_ad_detail, View.TRANSLATION_X, -1000);
        entry.addListener(new DetailCardAnimatorListener(this));
        entry.setDuration(300).start();
    }

    void slideInAdInfo(RelativeLayout adInfoContainer) {
        // Posting to the main looper lets callers on any thread ask for the slide-in; the runnable
        // runs later on the UI thread, not during this call.
        new Handler(Looper.getMainLooper()).post(new SlideInRunnable(this, adInfoContainer));
    }
}
