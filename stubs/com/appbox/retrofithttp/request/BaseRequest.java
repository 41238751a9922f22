// Replacement for the maker's GET request (com.appbox.retrofithttp): run by RetrofitHttpManager.
package com.appbox.retrofithttp.request;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;

import okhttp3.RequestBody;

public class BaseRequest {
    private final String url;
    RequestBody body;

    public BaseRequest(String url) {
        this.url = url;
    }

    public void execute(SimpleCallBack callBack) {
        RetrofitHttpManager.getInstance().call(url, body, callBack);
    }
}
