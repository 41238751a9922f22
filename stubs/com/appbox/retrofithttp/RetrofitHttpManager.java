// Replacement for the maker's HTTP client (com.appbox.retrofithttp), on OkHttp; the system property http.base.url overrides the base url.
package com.appbox.retrofithttp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appbox.baseutils.AppContextHolder;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.appbox.retrofithttp.request.BaseRequest;
import com.appbox.retrofithttp.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RetrofitHttpManager {
    private static final RetrofitHttpManager INSTANCE = new RetrofitHttpManager();
    public final HttpHeaders commonHeaders = new HttpHeaders();
    public final HttpParams commonParams = new HttpParams();
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private String tag = "RetrofitHttpManager";
    private boolean debug;
    private int retryCount;
    private long retryDelay;
    private String baseUrl = "";

    public static void init(Application application) {
        AppContextHolder.setContext(application);
    }

    public static RetrofitHttpManager getInstance() {
        return INSTANCE;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public RetrofitHttpManager debug(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
        return this;
    }

    public synchronized RetrofitHttpManager setReadTimeOut(long ms) {
        builder.readTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setConnectTimeout(long ms) {
        builder.connectTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public RetrofitHttpManager setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public RetrofitHttpManager setRetryIncreaseDelay(long ms) {
        retryDelay = ms;
        return this;
    }

    public RetrofitHttpManager setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public RetrofitHttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public RetrofitHttpManager addCommonParams(HttpParams params) {
        commonParams.putAll(params);
        return this;
    }

    public synchronized RetrofitHttpManager addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    public void call(String url, RequestBody body, SimpleCallBack callBack) {
        HttpUrl base = HttpUrl.parse(System.getProperty("http.base.url", baseUrl));
        HttpUrl target = base != null ? base.resolve(url) : HttpUrl.parse(url);
        if (target == null) {
            deliver(callBack, null, new ApiException("bad url: " + url, null));
            return;
        }
        if (debug) {
            Log.d(tag, target.toString());
        }
        send(new Request.Builder().url(target).method(body == null ? "GET" : "POST", body).build(), callBack, 0);
    }

    private void send(final Request request, final SimpleCallBack callBack, final int attempt) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt < retryCount) {
                    try {
                        Thread.sleep(retryDelay * (attempt + 1));
                    } catch (InterruptedException ignored) {
                    }
                    send(request, callBack, attempt + 1);
                } else {
                    deliver(callBack, null, new ApiException(String.valueOf(e.getMessage()), e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String text = r.body().string();
                    if (debug) {
                        Log.d(tag, r.code() + " " + text);
                    }
                    if (r.isSuccessful()) {
                        deliver(callBack, text, null);
                    } else {
                        deliver(callBack, null, new ApiException("HTTP " + r.code() + " " + r.message(), null));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(final SimpleCallBack callBack, final String text, final ApiException error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callBack.onError(error);
                } else {
                    callBack.onSuccess(text);
                }
            }
        });
    }
}
