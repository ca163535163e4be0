package com.welsara.basemodule.utils.net.builder;

import com.welsara.basemodule.utils.net.request.PostFileRequest;
import com.welsara.basemodule.utils.net.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipart form POST: the text fields in the order added, then the files.
 */
public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    public PostFileBuilder files(List<FileInput> files) {
        this.files.addAll(files);
        return this;
    }

    public PostFileBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostFileRequest(url, this, params, files).build();
    }

    /**
     * One file part: form field key, the file name sent, and the file.
     */
    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
