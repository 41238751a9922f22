/*
 * Application subclass that, in onCreate, stores itself as the process-wide instance and then sets
 * up the Retrofit helper, the file downloader and activity tracking.
 */
package com;

import android.app.Application;
import android.content.Context;

import com.android.utils.ActivityManagerUtils;
import com.android.utils.RetrofitUtils;
import com.liulishuo.filedownloader.FileDownloader;

public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance and getContext return null if called before it.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitUtils.init(this);
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(ActivityManagerUtils.getInstance());
    }
}
