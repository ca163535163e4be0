/*
 * Callback whose parsing step delegates to the converter factory of the OkHttpUtils singleton,
 * passing the id, this callback as its IRefParamsType, the request and the response.
 */
package com.welsara.basemodule.utils.net.callback;

import com.welsara.basemodule.utils.net.OkHttpUtils;
import com.welsara.basemodule.utils.net.converters.IRefParamsType;
import com.welsara.basemodule.utils.net.request.OkHttpRequest;

import okhttp3.Response;

public abstract class OkHttpCallback<T> extends Callback<T> implements IRefParamsType {

    @Override
    public T parseNetworkResponse(Response response, int id, OkHttpRequest okHttpRequest) throws Exception {
        return OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter(id, this, response.request(), response, null);
    }
}
