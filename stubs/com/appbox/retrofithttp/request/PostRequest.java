// Replacement for the maker's POST request (com.appbox.retrofithttp): run by RetrofitHttpManager.
package com.appbox.retrofithttp.request;

import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {
    public PostRequest(String url) {
        super(url);
        body = RequestBody.create(new byte[0], null);
    }

    public PostRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }
}
