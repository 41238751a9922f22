// Replacement for the maker's url parameter interceptor (com.appbox.retrofithttp): adds the common params, user id and y id, on OkHttp.
package com.appbox.retrofithttp.interceptors;

import com.appbox.retrofithttp.ConfigInterface;
import com.appbox.retrofithttp.RetrofitHttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlCommonParamsInterceptor implements Interceptor {
    private final ConfigInterface config;
    private final String appKey;

    public UrlCommonParamsInterceptor(ConfigInterface config, String appKey) {
        this.config = config;
        this.appKey = appKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : RetrofitHttpManager.getInstance().commonParams.entrySet()) {
            url.setQueryParameter(e.getKey(), e.getValue());
        }
        url.setQueryParameter("user_id", config.getUserId()).setQueryParameter("y_id", config.getYId());
        if (appKey != null && !appKey.isEmpty()) {
            url.setQueryParameter("app_key", appKey);
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
