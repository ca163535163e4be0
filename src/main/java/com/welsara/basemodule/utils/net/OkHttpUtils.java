package com.welsara.basemodule.utils.net;

import com.welsara.basemodule.utils.net.builder.GetBuilder;
import com.welsara.basemodule.utils.net.builder.PostFileBuilder;
import com.welsara.basemodule.utils.net.builder.PostStringBuilder;
import com.welsara.basemodule.utils.net.converters.ConverterFactory;
import com.welsara.basemodule.utils.net.converters.IParseData;

import okhttp3.OkHttpClient;

/**
 * Entry of the network layer: the shared client (App sets it with initClient), the request
 * builders, and the converter that turns responses into the app's types.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final ConverterFactory converterFactory = new ConverterFactory();

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Replaces the shared instance with one using this client.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) mInstance = new OkHttpUtils(null);
            }
        }
        return mInstance;
    }

    public OkHttpUtils setIParseData(IParseData iParseData) {
        converterFactory.setIParseData(iParseData);
        return this;
    }

    public ConverterFactory getConverterFactory() {
        return converterFactory;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Cancels every queued and running call of the shared client.
     */
    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
