// Replacement for the maker's event report engine (com.g.is): its log service can't be had, so each event is written as a log line.
package com.g.is;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppReportEngine {
    private static AppReportEngine engine;
    private final CBuilder config;

    private AppReportEngine(CBuilder config) {
        this.config = config;
    }

    public static void initialize(Context context, CBuilder builder) {
        engine = new AppReportEngine(builder);
    }

    public static AppReportEngine getAppReportEngine() {
        return engine;
    }

    public void onEvent(String name, Map<String, String> values) {
        write("event", name, values);
    }

    public void onEventNow(String name, Map<String, String> values) {
        write("event-now", name, values);
    }

    private void write(String kind, String name, Map<String, String> values) {
        Map<String, String> all = new LinkedHashMap<>();
        if (values != null) {
            all.putAll(values);
        }
        all.put("channel", config.channel);
        all.put("sdk_version", config.sdkVersion);
        AppCustomController c = config.controller;
        if (c != null) {
            all.put("oaid", c.getOaid());
            all.put("sm_id", c.getSmId());
            UserInfo user = null;
            try {
                user = c.getUserInfo();
            } catch (RuntimeException ignored) {
            }
            all.put("user_id", user == null ? null : user.getUserId());
        }
        Log.println(config.debug ? Log.DEBUG : Log.INFO, "AppReportEngine",
                config.project + "/" + config.logStore + " " + kind + " " + name + " " + all);
    }

    public static class CBuilder {
        String channel;
        boolean debug;
        String project;
        String logStore;
        String sdkVersion;
        AppCustomController controller;

        public CBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public CBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CBuilder setProject(String project) {
            this.project = project;
            return this;
        }

        public CBuilder setLogStoreName(String logStore) {
            this.logStore = logStore;
            return this;
        }

        public CBuilder setSdkversion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public CBuilder setAppCustomController(AppCustomController controller) {
            this.controller = controller;
            return this;
        }
    }
}
