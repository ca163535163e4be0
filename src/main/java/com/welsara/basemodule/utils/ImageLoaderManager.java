/*
 * Static helpers that load images with Glide into an ImageView or hand the result to a callback.
 * Loads that go through Glide into an ImageView first stop on a null context or an Activity that
 * is already destroyed. They then build RequestOptions with a placeholder, and the rounded
 * variants add a GlideRoundTransform with the given dp radius. One rounded loader also makes the
 * view open a full-screen viewer, which it looks up by class name when tapped. The download
 * helpers pass the finished Bitmap or Drawable to a caller-supplied callback.
 */
package com.welsara.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsara.basemodule.R;
import com.welsara.basemodule.model.ShowImageModel;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderManager {

    /**
     * Shared options that use default_logo both while loading and when the load fails.
     */
    static RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.drawable.default_logo)
            .error(R.drawable.default_logo);

    /**
     * 加载一般的图片
     *
     * @param context   activity or fragment
     * @param url       图片地址
     * @param imageView 目标显示的ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (null == context) {
            return;
        }
        // When StringUtil.isEmpty reports the url empty, the logo is set directly and no Glide
        // request starts; otherwise 0, 0 is passed so no size override is applied.
        if (StringUtil.isEmpty(url)) {
            imageView.setImageResource(R.drawable.default_logo);
        } else {
            loadImage(context, url, imageView, 0, 0);
        }
    }

    /**
     * 加载一般的图片
     *
     * @param context   activity or fragment
     * @param url       图片地址
     * @param imageView 目标显示的ImageView
     * @param width     目标宽度
     * @param height    目标高度
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        // Cloning keeps override from changing the shared defaults seen by every other call.
        RequestOptions options = defaultOptions.clone();
        // Both sides must be positive; 0, 0 or any non-positive side leaves the request without an
        // override.
        if (width > 0 && height > 0) {
            options.override(width, height);
        }

        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            boolean isDestroyed = assertIsDestroyed((Activity) context);
            if (isDestroyed) {
                return;
            }
        }
        // An exception thrown while starting the request is printed and not rethrown, so the
        // caller gets no sign of failure.
        try {
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载圆角图片
     *
     * @param context   activity or fragment
     * @param url       图片地址
     * @param imageView 目标显示的ImageView
     * @param radius    圆角半径
     */
    public static void loadRounderCornerImage(Context context, String url, final ImageView imageView, int radius) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity) {
            boolean isDestroyed = assertIsDestroyed((Activity) context);
            if (isDestroyed) {
                return;
            }
        }
        // A null url is replaced with an empty string before it is loaded and captured for the
        // click handler.
        if (null == url) {
            url = "";
        }

        // The url parameter is reassigned above, so this final copy is what the anonymous listener
        // can capture.
        final String url1 = url;
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius));

        options.placeholder(R.drawable.default_logo);
        Glide.with(context).load(url1).apply(options).into(imageView);
        // Replaces any click listener already on the view; a tap opens the viewer showing just
        // this image.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    // The viewer class is resolved by name only when tapped; if it is not on the
                    // classpath, the ClassNotFoundException is printed and nothing opens.
                    Class<?> ShowImageListActivity = Class.forName("com.welsara.midappmodule.widget.image.ShowImageListActivity");
                    intent.setClass(context, ShowImageListActivity);
                    List<ShowImageModel> showImageModelList = new ArrayList<>();
                    showImageModelList.add(new ShowImageModel("", url1));
                    ArrayList shows = new ArrayList<>(showImageModelList);
                    // The viewer receives a one-item list under the "pics" extra, built from an
                    // empty first argument and the url.
                    intent.putParcelableArrayListExtra("pics", shows);
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载圆角图片
     *
     * @param context       activity or fragment
     * @param url           图片地址
     * @param imageView     目标显示的ImageView
     * @param radius        圆角半径
     * @param placeHolderId 占位图资源
     */
    public static void loadRounderCornerImage(Context context, String url, ImageView imageView, int radius, int placeHolderId) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity) {
            boolean isDestroyed = assertIsDestroyed((Activity) context);
            if (isDestroyed) {
                return;
            }
        }
        if (null == url) {
            url = "";
        }
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius));

        // Uses the caller's placeholder resource and sets no error image.
        options.placeholder(placeHolderId);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context   activity or fragment
     * @param url       图片地址
     * @param imageView 目标显示的ImageView
     * @param radius    圆角半径
     */
    public static void loadRounderCornerImageLowQuality(Context context, String url, ImageView imageView, int radius) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity) {
            boolean isDestroyed = assertIsDestroyed((Activity) context);
            if (isDestroyed) {
                return;
            }
        }
        if (null == url) {
            url = "";
        }
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius));

        options.placeholder(R.drawable.default_logo);
        // For urls on that host, the resize parameters are appended as a query string, joined with
        // & when the url already has a query and with ? otherwise.
        if (url.contains("static.imagehost.example")) {
            url += url.contains("?") ? "&imageView2/0/w/250/h/250/format/webp/q/20" : "?imageView2/0/w/250/h/250/format/webp/q/20";
        } else {
            // Urls on other hosts are left unchanged, and the decoded size is capped at 60 by 60
            // pixels instead.
            options.override(60, 60);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * 加载圆角图片
     *
     * @param context   activity or fragment
     * @param imageRes  res
     * @param imageView 目标显示的ImageView
     * @param radius    圆角半径
     */
    public static void loadLocalImgCornerImage(Context context, int imageRes, ImageView imageView, int radius) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity) {
            boolean isDestroyed = assertIsDestroyed((Activity) context);
            if (isDestroyed) {
                return;
            }
        }
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius));

        options.placeholder(R.drawable.default_logo);
        // Loads from a drawable resource id rather than a url, so no null-url handling is needed
        // here.
        Glide.with(context).load(imageRes).apply(options).into(imageView);
    }

    /**
     * Lets callers skip a load into an Activity for which Activity.isDestroyed already returns
     * true.
     */
    private static boolean assertIsDestroyed(Activity activity) {
        if (activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * Receives the decoded Bitmap from downLoadImage.
     */
    public interface ImageLoadCallback {
        void loadSuceess(Bitmap bitmap);
    }

    public interface ImageLoadDrawableCallback {
        void loadSuccess(Drawable drawable);
    }

    /**
     * Unlike the ImageView loaders, this does no context or destroyed check. Only onResourceReady
     * is overridden, so the callback runs on success alone, and a null callback is simply skipped.
     */
    public static void downLoadImage(Context context, String url, ImageLoadCallback imageLoadCallback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (null != imageLoadCallback) {
                            imageLoadCallback.loadSuceess(bitmap);
                        }
                    }
                });


    }

    /**
     * Follows the same flow as downLoadImage, but decodes to a Drawable and reports it through
     * loadSuccess.
     */
    public static void downLoadImageDrawable(Context context, String url, ImageLoadDrawableCallback imageLoadCallback) {
        Glide.with(context)
                .asDrawable()
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (null != imageLoadCallback) {
                            imageLoadCallback.loadSuccess(resource);
                        }
                    }
                });
    }
}
