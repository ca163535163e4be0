/*
 * Abstract listener for one network request, identified in every hook by its int id. Subclasses
 * must turn the OkHttp Response into T in parseNetworkResponse and handle the result in
 * onResponse, while onBefore, onAfter and inProgress default to doing nothing.
 */
package com.welsara.basemodule.utils.net.callback;

import com.welsara.basemodule.utils.net.request.OkHttpRequest;
import com.welsara.basemodule.utils.toast.ToastUtils;

import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * UI Thread
     *
     * @param progress
     * @param total
     * @param id
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id, OkHttpRequest okHttpRequest)
            throws Exception;

    /**
     * UI Thread
     */
    public void onBefore(int id) {
    }

    /**
     * UI Thread
     */
    public void onAfter(int id) {
    }


    /**
     * UI Thread
     */
    public void onError(int id, String message, int errorCode, OkHttpRequest request) {
        // A toast appears only when a request is given and its builder has the show-toast flag
        // enabled.
        if (request != null && request.okHttpRequestBuilder.getIsShowToast()) {
            ToastUtils.show(message);
        }
    }

    /**
     * UI Thread
     *
     * @param response
     */
    public abstract void onResponse(int id, T response, int errorCode);


}
