package com.welsara.basemodule.utils.net.request;

import com.welsara.basemodule.utils.net.builder.OkHttpRequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String content;

    public PostStringRequest(String url, OkHttpRequestBuilder<?> okHttpRequestBuilder, String content) {
        super(url, okHttpRequestBuilder);
        this.content = content == null ? "" : content;
    }

    @Override
    protected RequestBody requestBody() {
        return RequestBody.create(JSON, content);
    }
}
