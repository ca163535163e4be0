/*
 * Wraps XXPermissions runtime-permission requests with a top-of-screen explanation overlay and a
 * retry dialog. Each request method builds a title/body text pair and posts showPermissionView
 * through Platform to add an overlay. It then starts the XXPermissions request and sends the
 * result to doPermissions. A full grant removes the overlay and calls success. Any other result
 * opens a DFPermissionsHint dialog, whose confirm button either re-requests through
 * doPermissionRequestAgain or opens the app's settings page. The Bluetooth requests skip the
 * overlay and the dialog and report refusals with toasts instead.
 */
package com.welsara.basemodule.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.welsara.basemodule.dialog.DFPermissionsHint;
import com.welsara.basemodule.utils.net.utils.Platform;
import com.welsara.basemodule.utils.toast.ToastUtils;
import com.welsara.basemodule.widget.permissons.PermissionsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import timber.log.Timber;

/**
 * @Description
 * <pre>
 *     权限验证
 * </pre>
 */

public class PermissionsUtil {
    /**
     * 读取相册图片权限
     */
    public static final String PERMISSION_READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    /**
     * 拍照权限
     */
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";

    /**
     * 管理外部存储设备权限
     */
    public static final String PERMISSION_WRITE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /**
     * 读写和摄像头同时申请
     */
    private static final String[] PERMISSION_WRITE_CAMERA = {PERMISSION_WRITE, PERMISSION_CAMERA};

    public static final int REQUEST_EXTERNAL_STORAGE = 111;  //内存写权限

    /**
     * Varargs entry point: the permissions are copied into an ArrayList and checked together, so
     * the result is true only if every one is granted.
     */
    public static boolean checkPermission(Context context, String ...permissions) {
        return checkPermission(context, asArrayList(permissions));
    }

    /**
     * 检测权限是否已经授权
     *
     * @param context      上下文
     * @param permissions 检测的权限
     * @return 是否已经授权 true 已经授权 false 未授权
     */
    private static boolean checkPermission(Context context, List<String> permissions) {
        // Any exception from the library is logged under a fixed tag and reported as not granted,
        // so callers always get a boolean.
        try {
            return XXPermissions.isGrantedPermissions(context, permissions);
        } catch (Exception e) {
            Timber.tag("123===").e(e);
            return false;
        }
    }

    /**
     * read media image 权限申请
     */
    public static void requestReadMediaImagePermission(Context context, PermissionsCallback callback) {
        // The pair holds the title and body text. The same pair is shown in the overlay and again
        // in the hint dialog if the request is refused.
        Pair<String, String> permissionsDesP = new Pair<>("示例助手需要申请相册权限", "申请相册权限以便您能使用本地相册图片进行上传商品图片、上传收款凭证。拒绝或取消授权不影响使用其他服务。");
        // A one-element array serves as a mutable holder: the lambda below stores the overlay in
        // it, and the result callbacks later read and clear it. A plain local variable could not
        // be assigned from inside the lambda.
        final PermissionsView[] permissionsView = {null};
        // The overlay is posted before the request starts. If the permission is already granted,
        // showPermissionView returns null and the holder stays empty.
        Platform.get().execute(() -> permissionsView[0] = showPermissionView(
                context, permissionsDesP.getFirst(), permissionsDesP.getSecond(), PERMISSION_READ_MEDIA_IMAGES));
        XXPermissions.with(context)
                .permission(PERMISSION_READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all goes into the allOrNever parameter. For this single permission, a
                        // grant normally arrives with all true, which dismisses the overlay and
                        // reports success.
                        doPermissions(true, callback, permissionsView, all, permissionsDesP, PERMISSION_READ_MEDIA_IMAGES);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never goes into the same parameter. True means a permanent refusal, so
                        // the dialog's confirm button opens the settings page instead of asking
                        // again.
                        doPermissions(false, callback, permissionsView, never, permissionsDesP, PERMISSION_READ_MEDIA_IMAGES);
                    }
                });
    }

    /**
     * Camera 权限申请
     */
    public static void requestCameraPermission(Context context, PermissionsCallback callback) {
        // Same flow as the media-image request, with camera text and the camera permission.
        Pair<String, String> permissionsDesP = new Pair<>("示例助手需要申请摄像头权限", "申请摄像头拍摄权限以便您能通过扫描选款、扫一扫实现扫描条形码、二维码。拒绝或取消授权不影响使用其他服务。");
        final PermissionsView[] permissionsView = {null};
        Platform.get().execute(() -> permissionsView[0] = showPermissionView(
                context, permissionsDesP.getFirst(), permissionsDesP.getSecond(), PERMISSION_CAMERA));
        XXPermissions.with(context)
                .permission(PERMISSION_CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        doPermissions(true, callback, permissionsView, all, permissionsDesP, PERMISSION_CAMERA);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        doPermissions(false, callback, permissionsView, never, permissionsDesP, PERMISSION_CAMERA);
                    }
                });
    }

    public static void requestWritePermission(Context context, final PermissionsCallback callback) {
        // From API level 30 no request is made: success is called at once, with no overlay and no
        // dialog. On this path callback is used without a null check.
        if (Build.VERSION.SDK_INT >= 30) {
            callback.success();
            return;
        }
        Pair<String, String> permissionsDesP = new Pair<>("示例助手需要申请读写权限", "申请读写权限以便您能把对账单数据、商品数据、出入库数据导出的excel文件和版本更新文件保存到本地。拒绝或取消授权不影响使用其他服务。");
        final PermissionsView[] permissionsView = {null};
        Platform.get().execute(() -> permissionsView[0] = showPermissionView(
                context, permissionsDesP.getFirst(), permissionsDesP.getSecond(), PERMISSION_WRITE));
        XXPermissions.with(context)
                .permission(PERMISSION_WRITE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        doPermissions(true, callback, permissionsView, all, permissionsDesP, PERMISSION_WRITE);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        doPermissions(false, callback, permissionsView, never, permissionsDesP, PERMISSION_WRITE);
                    }
                });
    }

    /**
     * 读写权限和摄像头权限同时申请
     */
    public static void requestWriteAndCameraPermission(Context context, final PermissionsCallback callback) {
        // The shared constant array is passed on as is, not as a copy, so doPermissionRequestAgain
        // can recognise it by reference when the user retries.
        String[] permissionsDesPDes = PERMISSION_WRITE_CAMERA;
        // The combined request reuses the storage text, so the overlay and the dialog do not
        // mention the camera.
        Pair<String, String> permissionsDesP = new Pair<>("示例助手需要申请读写权限", "申请读写权限以便您能把对账单数据、商品数据、出入库数据导出的excel文件和版本更新文件保存到本地。拒绝或取消授权不影响使用其他服务。");
        final PermissionsView[] permissionsView = {null};
        Platform.get().execute(() -> permissionsView[0] = showPermissionView(
                context, permissionsDesP.getFirst(), permissionsDesP.getSecond(), permissionsDesPDes));
        XXPermissions.with(context)
                .permission(permissionsDesPDes)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant also reaches onDenied, which handles it there.
                        if (all) {
                            // Only a grant of both permissions reaches doPermissions from here, so
                            // success is reported only when storage and camera are both granted.
                            doPermissions(true, callback, permissionsView, all, permissionsDesP, permissionsDesPDes);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        doPermissions(false, callback, permissionsView, never, permissionsDesP, permissionsDesPDes);
                    }
                });
    }

    /**
     * 获取蓝牙相关权限
     *
     * @return 权限
     */
    public static String[] getBluePermission() {
        // Five permissions in a fixed order: scan, connect, advertise, coarse location and fine
        // location. The list is then copied into an array of exactly that size.
        final List<String> list = new ArrayList<>();
        list.add(Manifest.permission.BLUETOOTH_SCAN);
        list.add(Manifest.permission.BLUETOOTH_CONNECT);
        list.add(Manifest.permission.BLUETOOTH_ADVERTISE);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        final String[] permissions = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            permissions[i] = list.get(i);
        }
        return permissions;
    }

    /**
     * 蓝牙相关权限
     *
     * @param callback 回调
     */
    public static void requestBluetoothPermission(Context context, final PermissionsCallback callback) {
        // Unlike the flows above, there is no overlay and no retry dialog. Each refusal is
        // reported once, through onDenied.
        XXPermissions.with(context).permission(getBluePermission()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    // The refused permissions also reach onDenied, which shows the toast and
                    // reports failure.
                    return;
                } else {
                    if (callback != null)
                        callback.success();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A permanent refusal shows a toast, opens the app's settings page for the refused
                // permissions and still reports failure right away, without waiting for the user
                // to return.
                if (never) {
                    ToastUtils.show("被永久拒绝授权，请手动授予蓝牙相关权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(context, permissions);
                    if (callback != null) {
                        callback.failure();
                    }
                } else {
                    ToastUtils.show("打印需要蓝牙相关权限");
                    if (callback != null)
                        callback.failure();
                }
            }
        });
    }

    /**
     * 蓝牙连接权限
     */
    public static void requestBluetoothPermission2(Context context, final PermissionsCallback callback) {
        // Requests only BLUETOOTH_CONNECT. The refusal handling matches
        // requestBluetoothPermission.
        XXPermissions.with(context).permission(android.Manifest.permission.BLUETOOTH_CONNECT).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Here a partial grant reports failure directly from onGranted, unlike the
                // five-permission request, which leaves it to onDenied.
                if (!all) {
                    ToastUtils.show("打印需要蓝牙相关权限");
                    if (callback != null)
                        callback.failure();
                } else {
                    if (callback != null)
                        callback.success();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.show("被永久拒绝授权，请手动授予蓝牙相关权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(context, permissions);
                    if (callback != null) {
                        callback.failure();
                    }
                } else {
                    ToastUtils.show("打印需要蓝牙相关权限");
                    if (callback != null)
                        callback.failure();
                }
            }
        });
    }

    /**
     * allOrNever means "all granted" when onGranted is true and "never ask again" when it is
     * false. Example: a denial with never=false opens the dialog, and confirming re-requests. A
     * denial with never=true opens the dialog, and confirming opens the settings page.
     */
    private static void doPermissions(boolean onGranted, PermissionsCallback callback, PermissionsView[] permissionsViews, boolean allOrNever, Pair<String, String> permissionsDesP, String ...currPermission) {
        if (onGranted) {
            if (!allOrNever) {
                showDFPermission(onGranted, callback, permissionsViews, allOrNever, permissionsDesP, currPermission);
                return;
            }
            dismissPermissionView(permissionsViews);
            if (callback != null) callback.success();
        } else {
            showDFPermission(onGranted, callback, permissionsViews, allOrNever, permissionsDesP, currPermission);
        }
    }

    /**
     * 显示申请权限提示弹窗
     *
     * @param onGranted     是否授予权限
     */
    private static void showDFPermission(boolean onGranted, PermissionsCallback callback, PermissionsView[] permissionsViews, boolean allOrNever, Pair<String, String> permissionsDesP, String ...permission) {
        // The dialog is attached to whatever activity ActivityUtils reports as current, not to the
        // context the request was started with.
        AppCompatActivity currentActivity = ActivityUtils.getCurrentActivity();
        DFPermissionsHint.showNow(currentActivity.getSupportFragmentManager(), permissionsDesP.getFirst(), permissionsDesP.getSecond(), new DFPermissionsHint.Callback() {
            @Override
            public void ensure() {
                dismissPermissionView(permissionsViews);
                // This branch is reached only after a partial grant, so confirming simply asks
                // again.
                if (onGranted) {
                    doPermissionRequestAgain(currentActivity, callback, permission);
                } else {
                    // A permanent refusal cannot be asked again in-app, so the settings page is
                    // opened and failure is reported at once.
                    if (allOrNever) {
                        XXPermissions.startPermissionActivity(currentActivity, permission);
                        if (callback == null) return;
                        callback.failure();
                    } else {
                        // Retrying starts a whole new request, with a new overlay, a new holder
                        // and the same callback. The user can therefore loop between refusal and
                        // the dialog until they cancel.
                        doPermissionRequestAgain(currentActivity, callback, permission);
                    }
                }
            }

            @Override
            public void cancel() {
                // Cancelling removes the overlay and ends the flow with failure.
                dismissPermissionView(permissionsViews);
                if (callback == null) return;
                callback.failure();
            }
        });
    }

    /**
     * 再一次申请权限
     */
    private static void doPermissionRequestAgain(AppCompatActivity currentActivity, PermissionsCallback callback, String ...permission) {
        // A single permission is matched to the public request method that asks for it. Any other
        // permission string matches no case, so nothing is requested and the callback is never
        // called.
        if (permission.length == 1) {
            switch (permission[0]) {
                case PERMISSION_CAMERA:
                    requestCameraPermission(currentActivity, callback);
                    break;
                case PERMISSION_READ_MEDIA_IMAGES:
                    requestReadMediaImagePermission(currentActivity, callback);
                    break;
                case PERMISSION_WRITE:
                    requestWritePermission(currentActivity, callback);
                    break;
            }
        } else {
            // This is a reference comparison. It holds because requestWriteAndCameraPermission
            // passes PERMISSION_WRITE_CAMERA itself, and Java hands an existing array through
            // varargs parameters unchanged. Any other multi-permission array is ignored.
            if (permission == PERMISSION_WRITE_CAMERA) {
                requestWriteAndCameraPermission(currentActivity, callback);
            }
        }
    }

    private  static void dismissPermissionView(PermissionsView[] permissionsViews) {
        // Safe to call more than once: the holder is cleared after the first removal, so later
        // calls do nothing.
        if (permissionsViews != null && permissionsViews[0] != null) {
            final AppCompatActivity currentActivity = ActivityUtils.getCurrentActivity();
            try {
                // The view is removed from the current activity's window manager. Any exception
                // from the removal is swallowed, and the holder is still cleared.
                currentActivity.getWindowManager().removeViewImmediate(permissionsViews[0]);
            } catch (Exception ignored) {
            }
            permissionsViews[0] = null;
        }
    }

    private static PermissionsView showPermissionView(Context context, String title, String content, String ...permission) {
        // If everything is already granted, no overlay is added and null is returned. The dismiss
        // step then does nothing.
        if (!XXPermissions.isGrantedPermissions(context, permission)) {
            final AppCompatActivity currentActivity = ActivityUtils.getCurrentActivity();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // 高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 半透明
            params.format = PixelFormat.TRANSLUCENT;
            // Because the overlay is not touchable and not focusable, touches pass through to the
            // permission dialog beneath it.
            params.flags =
                    // 不获取焦点
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    // 不接收触摸事件
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    // 保持屏幕常亮
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            params.packageName = context.getPackageName();
            params.gravity = Gravity.TOP;

            // The overlay is added to the current activity's window at the top, full width and
            // wrap-content height. The caller keeps it in the holder so dismissPermissionView can
            // remove it later.
            PermissionsView permissionsView = new PermissionsView(context, title, content);
            currentActivity.getWindowManager().addView(permissionsView, params);
            return permissionsView;
        }
        return null;
    }

    /**
     * 转换成ArrayList
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 列表
     */
    @SafeVarargs
    private static <T> ArrayList<T> asArrayList(T... array) {
        // The elements are copied in order into a list sized to the array. An empty array gives an
        // empty list.
        ArrayList<T> list = new ArrayList<>(array.length);
        if (array != null && array.length != 0) {
            for (T t : array) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * success and failure are the only two outcomes reported by every request method above.
     */
    private interface Callback {
        void success();

        void failure();
    }

    /**
     * Both methods do nothing by default, so a caller overrides only the outcome it cares about.
     * Every request method except requestWritePermission also accepts null here.
     */
    public static class PermissionsCallback implements Callback {
        @Override
        public void success() {
        }

        @Override
        public void failure() {

        }
    }
}
