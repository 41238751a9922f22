// Stand-in for the risk-control service's configuration and its builder.
package com.volcengine.mobsecBiz.metasec.ml;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;

public class MSConfig {
    final String appId, license;
    final int collectMode;
    String channel;
    ITokenObserver observer;

    private MSConfig(String appId, String license, int collectMode) {
        this.appId = appId;
        this.license = license;
        this.collectMode = collectMode;
    }

    public static class Builder {
        private final MSConfig config;

        public Builder(String appId, String license, int collectMode) {
            config = new MSConfig(appId, license, collectMode);
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder addDataObserver(ITokenObserver observer) {
            config.observer = observer;
            return this;
        }

        public MSConfig build() {
            return config;
        }
    }
}
