/*
 * Uploads local images to remote storage and reports which ones succeeded. uploadPics fetches the
 * upload settings once, builds one upload per image under a generated remote name, turns each
 * failure into a result value and zips all results into the uploaded images plus one error
 * message, delivered on the Android main thread. uploadPic runs the same path for one image.
 */
package com.welsara.midappmodule.netservice;

import android.text.TextUtils;

import com.welsara.basemodule.constant.UserInfoManager;
import com.welsara.basemodule.model.ShowImageModel;
import com.welsara.basemodule.utils.DateUtil;
import com.welsara.basemodule.utils.kotlin.file.FileEKt;
import com.welsara.midappmodule.netservice.file.FileApi;
import com.welsara.midappmodule.utils.kotlin.LocalMediaEKt;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Pair;
import kotlin.Triple;

/**
 * @Description : 图片上传
 */
public class QnUploadHelper {

    public static LocalMedia getNewModel(String path) {
        LocalMedia media = LocalMedia.create();
        media.setRealPath(path);
        return media;
    }

    /**
     * 阿里云OSS上传图片列表
     */
    public static Observable<Pair<List<ShowImageModel>, String>> uploadPics(List<LocalMedia> images) {
        // Every image in the batch shares this one settings response for its directory, domain and
        // upload call.
        return FileApi.getUploadOssUrl().flatMap((uploadModel) -> {
            List<Observable<Triple<Boolean,ShowImageModel,String>>> list = new ArrayList<>();
            int i = 0;
            for (LocalMedia media : images) {
                // Defaults to .jpeg when the media has no file name; otherwise the full extension
                // comes from the name.
                String extension = ".jpeg";
                String name = media.getFileName();
                if (!TextUtils.isEmpty(name)){
                    extension = FileEKt.getExtensionFull(name);
                }
                // Directory, Android-, the getUCoId and getUId values, a millisecond timestamp, a
                // zero-padded six-digit random number, then the batch index and extension; a
                // random 42 at index 0 gives -0000420 before the extension.
                String remoteName = uploadModel.getDir() + "Android-" + UserInfoManager.getUCoId() + "-" + UserInfoManager.getUId() + "-" +
                        DateUtil.getNowTime("yyyyMMddHHmmssSSS") + "-" + String.format("%06d", new Random().nextInt(1000000)) + (i++) + extension;
                String remotePath = uploadModel.getOssUrlDomain() + remoteName;
                String localPath = LocalMediaEKt.getNewPath(media);
                // Each error becomes a (false, image, message) result, so one failed upload does
                // not end the zip and the other uploads still report.
                Observable<Triple<Boolean, ShowImageModel, String>> ob = FileApi.uploadPic(new File(localPath), remoteName, uploadModel)
                        .map(b -> new Triple<Boolean, ShowImageModel, String>(true, new ShowImageModel(localPath, remotePath), null))
                        .onErrorResumeNext(e -> Observable.just(new Triple<Boolean, ShowImageModel, String>(false, new ShowImageModel(localPath, remotePath), e.getMessage())));
                list.add(ob);
            }
            //合并所有上传结果
            return Observable.zip(list, results -> {
                List<ShowImageModel> successPaths = new ArrayList<ShowImageModel>();
                // Reset only here, so with several failures the message of the last failure in
                // list order is returned, even if later uploads succeed.
                String errMsg = "";
                for (Object result : results) {
                    Triple<Boolean, ShowImageModel,String> trible = (Triple) result;
                    if (trible.getFirst()){
                        successPaths.add(trible.getSecond());
                    }else
                    {
                        // A file exists failure counts as success with a fixed message; any other
                        // non-null message is kept as the error and that image is left out of the
                        // list.
                        errMsg = trible.getThird();
                        if (errMsg != null){
                            if (!"file exists".equals(errMsg)) {
                                continue;
                            }
                            successPaths.add(trible.getSecond());
                            errMsg = "文件已存在";
                        } else {
                            errMsg = "上传失败";
                        }
                    }
                }
                return new Pair<>(successPaths, errMsg);
            }).observeOn(AndroidSchedulers.mainThread());
        });
    }

    /**
     * 阿里云OSS上传单张图片
     */
    public static Observable<Pair<ShowImageModel, String>> uploadPic(LocalMedia image) {
        List<LocalMedia> list = new ArrayList<>();
        list.add(image);
        return uploadPics(list)
                .map(pair -> {
                    List<ShowImageModel> images = pair.getFirst();
                    // Returns the first image with an empty message, which also drops the fixed
                    // message when the file already existed.
                    if (images != null && !images.isEmpty()) {
                        return new Pair<>(images.get(0), "");
                    }
                    String errMsg = pair.getSecond();
                    // Falls back to the generic failure text when no message came back.
                    return new Pair<>(null, TextUtils.isEmpty(errMsg) ? "上传失败" : errMsg);
                });
    }

}
