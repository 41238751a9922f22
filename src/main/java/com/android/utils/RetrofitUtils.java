/*
 * Sets up the shared RetrofitHttpManager for the application. It uses 60-second read and connect
 * timeouts, three retries with a delay that grows from 500 ms, a fixed base URL, and gzip, header
 * and URL-parameter interceptors. The URL-parameter interceptor gets an empty YId and the user id
 * from UnityInteractHelper.
 */
package com.android.utils;

import com.BaseApplication;
import com.android.UnityInteractHelper;
import com.appbox.retrofithttp.ConfigInterface;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.interceptors.GzipRequestInterceptor;
import com.appbox.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.appbox.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.unity3d.player.StringFog;

public class RetrofitUtils {

    public static void init(BaseApplication application) {
        // init is called before getInstance(), so the settings below configure the manager set up
        // for this application.
        RetrofitHttpManager.init(application);
        RetrofitHttpManager.getInstance().debug(StringFog.decrypt(new byte[]{}, new byte[]{}), false)
                .setReadTimeOut(60000)
                .setConnectTimeout(60000)
                .setRetryCount(3)
                .setRetryIncreaseDelay(500)
                .setBaseUrl(StringFog.decrypt(new byte[]{}, new byte[]{}))
                .addCommonHeaders(new HttpHeaders())
                .addCommonParams(new HttpParams())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    @Override
                    public String getYId() {
                        return "";
                    }

                    @Override
                    public String getUserId() {
                        // Returns the static field's value at call time, not a copy taken at init.
                        return UnityInteractHelper.mUserId;
                    }
                }, ""));
    }
}
