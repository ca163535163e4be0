package com.welsara.basemodule.utils.net.request;

import com.welsara.basemodule.utils.net.builder.OkHttpRequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request as built: url, body and the builder it came from.
 */
public abstract class OkHttpRequest {

    protected final String url;
    public final OkHttpRequestBuilder<?> okHttpRequestBuilder;

    protected OkHttpRequest(String url, OkHttpRequestBuilder<?> okHttpRequestBuilder) {
        if (url == null) throw new IllegalArgumentException("url can not be null");
        this.url = url;
        this.okHttpRequestBuilder = okHttpRequestBuilder;
    }

    /**
     * Null for a request without a body (GET).
     */
    protected abstract RequestBody requestBody();

    public Request generateRequest() {
        RequestBody body = requestBody();
        Request.Builder builder = new Request.Builder().url(url);
        return (body == null ? builder.get() : builder.post(body)).build();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }
}
