/*
 * Callback that writes a response body to a file and yields its Uri, reporting download progress
 * as a percentage. parseNetworkResponse hands the body stream and declared length to
 * FileEKt.save2File with the application context, target name and directory, plus a FileInProgress
 * whose updates are dispatched through Platform to inProgress. The response body is closed once
 * saving returns or throws.
 */
package com.welsara.basemodule.utils.net.callback;

import android.net.Uri;

import com.welsara.basemodule.BaseApp;
import com.welsara.basemodule.utils.kotlin.file.FileEKt;
import com.welsara.basemodule.utils.kotlin.file.FileInProgress;
import com.welsara.basemodule.utils.net.request.OkHttpRequest;
import com.welsara.basemodule.utils.net.utils.Platform;

import java.io.InputStream;

import okhttp3.Response;

@kotlin.Deprecated(message = "请使用OkHttpDownload具有进度，如果不需要进度请使用rxjava的fileConversion")
public abstract class FileCallback extends Callback<Uri> {

    /**
     * Default target directory, replaced only by the two-argument constructor.
     */
    private String destFileDir = "jht/";
    private String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public Uri parseNetworkResponse(Response response, int id, OkHttpRequest okHttpRequest) {
        return saveFile(response, id);
    }

    public Uri saveFile(Response response, final int id) {
        try {
            InputStream is = response.body().byteStream();
            // The declared body size, used as the denominator of the progress percentage.
            final long total = response.body().contentLength();
            return FileEKt.save2File(is, BaseApp.getApp(), destFileName, destFileDir, new FileInProgress(total) {
                @Override
                public void inProgress(final long length, final long total) {
                    Platform.get().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Percent of the declared length: 512 of 2048 bytes gives 1.0 * 512 /
                            // 2048 * 100 = 25.0, and the 1.0 forces floating-point division so the
                            // fraction is not truncated to 0.
                            FileCallback.this.inProgress((float) (1.0 * length / total * 100), total, id);
                        }
                    });
                }
            });
        } finally {
            // Errors while closing are swallowed so they neither hide an exception from saving nor
            // replace the returned Uri.
            try {
                response.body().close();
            } catch (Exception e) {
            }
        }

    }

}
