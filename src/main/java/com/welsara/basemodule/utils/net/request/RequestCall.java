package com.welsara.basemodule.utils.net.request;

import com.welsara.basemodule.utils.net.OkHttpUtils;
import com.welsara.basemodule.utils.net.callback.Callback;
import com.welsara.basemodule.utils.net.callback.ParseDataUtils;
import com.welsara.basemodule.utils.net.exception.ResponseException;
import com.welsara.basemodule.utils.net.exception.ServerException;
import com.welsara.basemodule.utils.net.utils.Platform;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, sent either as an RxJava Maybe or with a callback.
 */
public class RequestCall {

    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    /**
     * Sends on subscription, on the io scheduler, and emits the raw response; disposing before the
     * response arrives cancels the call. Converting the body is left to the caller (converterFactory /
     * asRxJava), often on another scheduler, so the response stays open once it is emitted.
     */
    public Maybe<Response> rxJava() {
        return Maybe.<Response>create(emitter -> {
            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
            AtomicBoolean answered = new AtomicBoolean();
            emitter.setCancellable(() -> { if (!answered.get()) call.cancel(); });
            try {
                Response response = call.execute();
                answered.set(true);
                emitter.onSuccess(response);
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends at once in the background. The callback parses the response off the main thread;
     * onBefore, onResponse or onError, and onAfter run on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Platform platform = Platform.get();
        platform.execute(() -> callback.onBefore(id));
        final Request request = okHttpRequest.generateRequest();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(callback, id, e, request);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    result = callback.parseNetworkResponse(response, id, okHttpRequest);
                } catch (Exception e) {
                    sendFailure(callback, id, e, response.request());
                    return;
                }
                final int code = response.code();
                platform.execute(() -> {
                    callback.onResponse(id, result, code);
                    callback.onAfter(id);
                });
            }
        });
    }

    private <T> void sendFailure(Callback<T> callback, int id, Throwable e, Request request) {
        Throwable error = ParseDataUtils.handleError(e, request);
        int code = error instanceof ServerException ? ((ServerException) error).getCode()
                : error instanceof ResponseException ? ((ResponseException) error).getCode() : -1;
        Platform.get().execute(() -> {
            callback.onError(id, error.getMessage(), code, okHttpRequest);
            callback.onAfter(id);
        });
    }
}
