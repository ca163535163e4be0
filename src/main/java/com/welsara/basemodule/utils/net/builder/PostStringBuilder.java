package com.welsara.basemodule.utils.net.builder;

import com.welsara.basemodule.utils.net.request.PostStringRequest;
import com.welsara.basemodule.utils.net.request.RequestCall;

/**
 * A POST whose body is the given JSON text (JsonParamsUtils builds it).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String params = "";

    public PostStringBuilder params(String params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostStringRequest(url, this, params).build();
    }
}
