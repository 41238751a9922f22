package com.lannevel.union.sdk.drawad;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.config.SourceConfig;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告请求参数，通过 {@link Builder} 构建。
 */
public final class AdRequestParams {

    /**
     * 激励视频广告回调监听器
     */
    public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;

    /**
     * 全屏视频广告回调监听器
     */
    public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;

    /**
     * 计数器，初始为 0
     */
    public AtomicInteger showCount;

    /**
     * 计数器，初始为 0
     */
    public AtomicInteger retryCount;

    /**
     * 展示模式
     */
    public int displayMode;

    /**
     * 广告源配置
     */
    public SourceConfig sourceConfig;

    /**
     * 广告位 ID
     */
    public String slotId;

    /**
     * 是否自动播放视频
     */
    public boolean autoPlay;

    /**
     * 快速创建 AdRequestParams（Builder 模式简化入口）。
     *
     * <p>等价于以下调用序列：
     * <pre>
     * AdRequestParams.Builder builder = new AdRequestParams.Builder();
     * builder.showCount = new AtomicInteger(0);
     * builder.retryCount = new AtomicInteger(0);
     * builder.rewardListener = rewardListener;
     * builder.fullScreenListener = fullScreenListener;
     * builder.sourceConfig = config;
     * builder.slotId = slotId;
     * builder.autoPlay = autoPlay;
     * AdRequestParams params = builder.build();
     * </pre>
     *
     * <p>注意：使用本方法创建的实例 displayMode 默认为 1，
     * 如需指定展示模式请改用 Builder。
     *
     * @param autoPlay          是否自动播放
     * @param rewardListener    激励视频回调监听器（可为 null）
     * @param fullScreenListener 全屏视频回调监听器（可为 null）
     * @param sourceConfig      广告源配置
     * @param slotId            广告位 ID
     * @return 构建好的 AdRequestParams
     */
    public static AdRequestParams create(boolean autoPlay,
                                         UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                         UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener,
                                         SourceConfig sourceConfig,
                                         String slotId) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder();
        builder.showCount = new AtomicInteger(0);
        builder.retryCount = new AtomicInteger(0);
        builder.rewardListener = rewardListener;
        builder.fullScreenListener = fullScreenListener;
        builder.sourceConfig = sourceConfig;
        builder.slotId = slotId;
        builder.autoPlay = autoPlay;
        return builder.build();
    }

    /**
     * AdRequestParams 构建器。
     */
    public static final class Builder {

        /**
         * 计数器
         */
        public AtomicInteger showCount;

        /**
         * 计数器
         */
        public AtomicInteger retryCount;

        /**
         * 展示模式，默认为 1
         */
        public int displayMode = 1;

        /**
         * 激励视频广告回调监听器
         */
        public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;

        /**
         * 广告源配置
         */
        public SourceConfig sourceConfig;

        /**
         * 是否自动播放视频
         */
        public boolean autoPlay;

        /**
         * 全屏视频广告回调监听器
         */
        public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;

        /**
         * 广告位 ID
         */
        public String slotId;

        /**
         * 构建 AdRequestParams 实例。
         *
         * @return 构建好的 AdRequestParams
         */
        public AdRequestParams build() {
            AdRequestParams params = new AdRequestParams();
            params.showCount = this.showCount;
            params.retryCount = this.retryCount;
            params.displayMode = this.displayMode;
            params.rewardListener = this.rewardListener;
            params.sourceConfig = this.sourceConfig;
            params.slotId = this.slotId;
            params.autoPlay = this.autoPlay;
            params.fullScreenListener = this.fullScreenListener;
            return params;
        }
    }
}
