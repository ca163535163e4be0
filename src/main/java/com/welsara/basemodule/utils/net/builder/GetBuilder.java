/*
 * Builds a GET request: build passes the url and this builder to GetRequest, which makes the
 * RequestCall.
 */
package com.welsara.basemodule.utils.net.builder;

import com.welsara.basemodule.utils.net.request.GetRequest;
import com.welsara.basemodule.utils.net.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new GetRequest(url, this).build();
    }
}
