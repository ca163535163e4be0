package com.welsara.basemodule.utils.net.request;

import com.welsara.basemodule.utils.net.builder.OkHttpRequestBuilder;
import com.welsara.basemodule.utils.net.builder.PostFileBuilder;
import com.welsara.basemodule.utils.net.utils.CommontUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFileRequest extends OkHttpRequest {

    private final Map<String, String> params;
    private final List<PostFileBuilder.FileInput> files;

    public PostFileRequest(String url, OkHttpRequestBuilder<?> okHttpRequestBuilder,
                           Map<String, String> params, List<PostFileBuilder.FileInput> files) {
        super(url, okHttpRequestBuilder);
        this.params = params;
        this.files = files;
    }

    @Override
    protected RequestBody requestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (PostFileBuilder.FileInput input : files) {
            MediaType type = MediaType.parse(CommontUtils.guessMimeType(input.file.getName()));
            builder.addFormDataPart(input.key, input.filename, RequestBody.create(type, input.file));
        }
        return builder.build();
    }
}
