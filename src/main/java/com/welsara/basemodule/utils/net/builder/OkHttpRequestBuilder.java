package com.welsara.basemodule.utils.net.builder;

import com.welsara.basemodule.utils.net.request.RequestCall;

/**
 * Common part of the request builders: the url, and whether a failed callback request also shows
 * its message as a toast (Callback.onError); off, so the callback alone reports the failure.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected boolean isShowToast = false;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public boolean getIsShowToast() {
        return isShowToast;
    }

    public abstract RequestCall build();
}
