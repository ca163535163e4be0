/*
 * GET request: the constructor only forwards url and builder to OkHttpRequest, and requestBody
 * returns null because a GET carries no body.
 */
package com.welsara.basemodule.utils.net.request;

import com.welsara.basemodule.utils.net.builder.GetBuilder;
import com.welsara.basemodule.utils.net.builder.OkHttpRequestBuilder;

import okhttp3.RequestBody;

/**
 * @description GET请求
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, OkHttpRequestBuilder<GetBuilder> okHttpRequestBuilder) {
        super(url, okHttpRequestBuilder);
    }

    @Override
    protected RequestBody requestBody() {
        return null;
    }
}
