/*
 * Opens the PictureSelector gallery or camera from an Activity or a Fragment, with Luban
 * compression and sandbox copying configured. Gallery requests go through choosePicLowQualityAf.
 * It checks READ_MEDIA_IMAGES first and only then builds the picker in showPicSelect; a denial
 * cancels the listener. Results arrive through the given OnResultCallbackListener or, when that is
 * null, through onActivityResult with request code 188. The context argument must be an Activity
 * or a Fragment; anything else fails with a ClassCastException.
 */
package com.welsara.basemodule.utils.picselector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.welsara.basemodule.utils.PermissionsUtil;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureSelectorHelper {
    /**
     * Equals the literal 188 that showPicSelect passes to forResult when no listener is given, so
     * callers can match it in onActivityResult.
     */
    public static int REQUEST_CODE_PICK_PIC = 188;

    private PictureSelectorHelper() {

    }

    /**
     * 选择图片
     *
     * @param activity  需要使用的Activity
     * @param maxNum    最大选择数
     */
    public static void choosePicLowQuality(Activity activity, int maxNum) {
        // A null listener makes the picker deliver its results through onActivityResult instead of
        // a callback.
        choosePicLowQuality(activity, maxNum, null);
    }

    /**
     * 选择图片
     *
     * @param fragment 需要使用的Fragment
     * @param maxNum   最大选择数
     */
    public static void choosePicLowQuality(Fragment fragment, int maxNum) {
        choosePicLowQuality(fragment, maxNum, null);
    }

    /**
     * 选择图片
     *
     * @param activity 需要使用的Activity
     * @param maxNum   最大选择数
     * @param l        结果回调
     */
    public static void choosePicLowQuality(Activity activity, int maxNum, OnResultCallbackListener<LocalMedia> l) {
        choosePicLowQualityAf(activity, maxNum, l);
    }

    /**
     * 选择图片
     *
     * @param fragment 需要使用的Fragment
     * @param maxNum   最大选择数
     * @param l        结果回调
     */
    public static void choosePicLowQuality(Fragment fragment, int maxNum, OnResultCallbackListener<LocalMedia> l) {
        choosePicLowQualityAf(fragment, maxNum, l);
    }


    /**
     * 选择图片，未授权时先申请读取图片权限
     *
     * @param context 需要使用的Activity或Fragment
     * @param maxNum  最大选择数
     * @param l       结果回调
     */
    public static void choosePicLowQualityAf(Object context, int maxNum, OnResultCallbackListener<LocalMedia> l) {
        // Anything that is not an Activity is cast to Fragment. Because b1 and b2 short-circuit,
        // only the cast that matches the actual type runs.
        boolean mActivity = (context instanceof Activity);
        boolean b1 = mActivity && PermissionsUtil.checkPermission((Activity) context, Manifest.permission.READ_MEDIA_IMAGES);
        boolean b2 = !mActivity && PermissionsUtil.checkPermission(((Fragment) context).getContext(), Manifest.permission.READ_MEDIA_IMAGES);
        if (b1 || b2) {
            showPicSelect(context, maxNum, l);
        } else {
            PermissionsUtil.requestReadMediaImagePermission(mActivity ? ((Activity) context) : ((Fragment) context).getContext(), new PermissionsUtil.PermissionsCallback() {
                @Override
                public void success() {
                    // The picker opens only after the grant callback, using the same arguments
                    // captured here.
                    showPicSelect(context, maxNum, l);
                }

                @Override
                public void failure() {
                    super.failure();
                    // On denial, a supplied listener gets onCancel so the caller can clear any
                    // waiting state. With no listener, nothing is signalled.
                    if (l != null) {
                        l.onCancel();
                    }
                }
            });
        }
    }


    /**
     * 拍照
     */
    public static void openCamera(Object context, OnResultCallbackListener<LocalMedia> l) {
        // The camera path always returns through the listener via forResultActivity, with no
        // request-code route.
        PictureSelector mPictureSelector = (context instanceof Activity) ? PictureSelector.create(((Activity) context)) :
                PictureSelector.create(((Fragment) context));
        mPictureSelector
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban's ignoreBy is in KB: photos under 2000 KB are kept as they are,
                        // and larger ones are compressed.
                        Luban.with(context).load(source).ignoreBy(2000).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    // Each source is mapped to the absolute path of its compressed
                                    // file.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On failure, the source is mapped to null instead of a path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                }).setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Copies the captured file into the app sandbox and reports the new
                            // path keyed by the original one.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                }).forResultActivity(l);

    }

    private static void showPicSelect(Object context, int maxNum, OnResultCallbackListener<LocalMedia> l) {
        PictureSelector mPictureSelector = (context instanceof Activity) ? PictureSelector.create(((Activity) context)) :
                PictureSelector.create(((Fragment) context));
        // Allows multiple selection of 1 to maxNum images in a four-column grid, with a camera
        // tile and previews, and excludes GIFs.
        PictureSelectionModel model = mPictureSelector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .isGif(false)
                .isOpenClickSound(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Gallery images use a 100 KB threshold, so many more of them get
                        // compressed than camera shots at 2000 KB.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                }).setSandboxFileEngine((sandboxContext, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(sandboxContext, srcPath, mineType));
                    }
                });
        // Without a listener, the result comes back to onActivityResult with request code 188.
        if (l == null) {
            model.forResult(188);
        } else {
            model.forResult(l);
        }

    }
}
