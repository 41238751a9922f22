// Stand-in for the risk-control service's configuration and its builder.
package com.volcengine.mobsecBiz.metasec.ml;

public class u1a20_2 {
    final String appId, license;
    final int type;
    String info;
    com.volcengine.mobsecBiz.metasec.u1a20.u1a20_2 callback;

    private u1a20_2(String appId, String license, int type) {
        this.appId = appId;
        this.license = license;
        this.type = type;
    }

    public static class u1a20_3 {
        private final u1a20_2 config;

        public u1a20_3(String appId, String license, int type) {
            config = new u1a20_2(appId, license, type);
        }

        public u1a20_3 ᨠ(String info) {
            config.info = info;
            return this;
        }

        public u1a20_3 ᨠ(com.volcengine.mobsecBiz.metasec.u1a20.u1a20_2 callback) {
            config.callback = callback;
            return this;
        }

        public u1a20_2 ᨠ() {
            return config;
        }
    }
}
