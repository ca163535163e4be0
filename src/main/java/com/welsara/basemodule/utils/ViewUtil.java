/*
 * Static helpers for sizing and tinting a TextView's compound drawables, screen-coordinate hit
 * testing, watching for the soft keyboard, suppressing it, building rounded backgrounds and
 * converting dp to pixels. Sizes given in dp are multiplied by the display density; the drawable
 * setters truncate the product, while dp2px rounds it. tintDrawable scales a drawable by drawing
 * it into a bitmap through zoomDrawable and drawableToBitmap, then wraps the result for tinting.
 * The hit-test methods compare raw screen coordinates against each view's on-screen rectangle, and
 * isConatinTouchPointInView simply loops isTouchPointInView over a list.
 */
package com.welsara.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class ViewUtil {


    /**
     * Gives the left compound drawable a square size of width dp. The TextView must already have a
     * left drawable, because slot 0 is dereferenced without a null check.
     */
    public static void setLeftBtnImg(TextView text, int width){
        // Truncating conversion, for example 24 dp at density 2.625 gives 63.0, so 63 px.
        int newWidth = (int)(width * text.getResources().getDisplayMetrics().density);
        Drawable drawableLeft = text.getCompoundDrawables()[0];
        drawableLeft.setBounds(0, 0, newWidth, newWidth);
        text.setCompoundDrawables(drawableLeft,text.getCompoundDrawables()[1],text.getCompoundDrawables()[2],text.getCompoundDrawables()[3]);
    }
    /**
     * Same as above, but all four bounds are given in dp and converted separately, so the drawable
     * can be offset as well as sized.
     */
    public static void setLeftBtnImg(TextView text, int left, int top, int right, int buttom){
        left = (int)(left * text.getResources().getDisplayMetrics().density);
        top = (int)(top * text.getResources().getDisplayMetrics().density);
        right = (int)(right * text.getResources().getDisplayMetrics().density);
        buttom = (int)(buttom * text.getResources().getDisplayMetrics().density);
        Drawable drawableLeft = text.getCompoundDrawables()[0];
        drawableLeft.setBounds(left, top, right, buttom);
        text.setCompoundDrawables(drawableLeft,text.getCompoundDrawables()[1],text.getCompoundDrawables()[2],text.getCompoundDrawables()[3]);
    }

    /**
     * Installs the given drawable as the left one; a null drawable is passed straight through and
     * clears the left slot, while top, right and bottom stay as they were.
     */
    public static void setLeftBtnImg(TextView text, Drawable drawableLeft, int left, int top, int right, int buttom){
        left = (int)(left * text.getResources().getDisplayMetrics().density);
        top = (int)(top * text.getResources().getDisplayMetrics().density);
        right = (int)(right * text.getResources().getDisplayMetrics().density);
        buttom = (int)(buttom * text.getResources().getDisplayMetrics().density);
        if(null != drawableLeft) {
            drawableLeft.setBounds(left, top, right, buttom);
        }
        text.setCompoundDrawables(drawableLeft,text.getCompoundDrawables()[1],text.getCompoundDrawables()[2],text.getCompoundDrawables()[3]);
    }
    /**
     * Re-bounds the existing right drawable (slot 2) in place; if there is none, only the
     * unchanged set is reapplied.
     */
    public static void setRightBtnImg(TextView text, int left, int top, int right, int buttom){
        left = (int)(left * text.getResources().getDisplayMetrics().density);
        top = (int)(top * text.getResources().getDisplayMetrics().density);
        right = (int)(right * text.getResources().getDisplayMetrics().density);
        buttom = (int)(buttom * text.getResources().getDisplayMetrics().density);
        Drawable drawableRight = text.getCompoundDrawables()[2];
        if(null != drawableRight) {
            drawableRight.setBounds(left, top, right, buttom);
        }
        // Reapplying the same four drawables makes the TextView pick up the new bounds set on the
        // right drawable.
        text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], text.getCompoundDrawables()[2], text.getCompoundDrawables()[3]);
    }
    public static void setRightBtnImg(TextView text, Drawable drawableRight, int left, int top, int right, int buttom){
        left = (int)(left * text.getResources().getDisplayMetrics().density);
        top = (int)(top * text.getResources().getDisplayMetrics().density);
        right = (int)(right * text.getResources().getDisplayMetrics().density);
        buttom = (int)(buttom * text.getResources().getDisplayMetrics().density);
        if(null != drawableRight) {
            drawableRight.setBounds(left, top, right, buttom);
        }
        text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], drawableRight, text.getCompoundDrawables()[3]);
    }


    /**
     * Returns a copy of the drawable scaled to width by height dp with the colour list applied as
     * its tint; the source drawable is not tinted, though its bounds are reset by
     * drawableToBitmap.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors, Context context, int width, int height){
        final Drawable newDrawable = zoomDrawable(drawable,
                (int)(width  * context.getResources().getDisplayMetrics().density),
                (int)(height * context.getResources().getDisplayMetrics().density));

        final Drawable wrappedDrawable = DrawableCompat.wrap(newDrawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);

        return wrappedDrawable;

    }

    /**
     * Rasterises the source at its intrinsic size, then scales it to w by h pixels. The source
     * must report positive intrinsic width and height, since both serve as divisors and as bitmap
     * dimensions.
     */
    private static Drawable zoomDrawable(Drawable sourceDrawable, int w, int h) {
        final int width = sourceDrawable.getIntrinsicWidth();
        final int height = sourceDrawable.getIntrinsicHeight();
        final Bitmap oldbmp = drawableToBitmap(sourceDrawable); // drawable 转换成bitmap
        final Matrix matrix = new Matrix(); // 创建操作图片用的Matrix对象
        // For example an intrinsic width of 48 px with w = 72 gives sx = 1.5, so the new bitmap is
        // 72 px wide.
        final float sx = ((float) w / width); // 计算缩放比例
        final float sy = ((float) h / height); // 计算缩放比例
        matrix.postScale(sx, sy); // 设置缩放比例
        // The BitmapDrawable gets no Resources, so it takes no density from the display and the
        // scaled pixel size is what it reports.
        final Bitmap newBmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true); // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null,newBmp); // 把bitmap转换成drawable并返回
    } //zoomDrawable

    /**
     * drawable 转换成bitmap
     *
     * @param drawable 图片
     * @return bitmap
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // RGB_565 is chosen only for opaque drawables; it has no alpha channel, so any translucent
        // or transparent source keeps ARGB_8888.
        final Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole bitmap before drawing, otherwise the drawable paints into
        // whatever area it last had; this overwrites the caller's bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    } // drawableToBitmap



    /**
     * Returns the first touchable descendant of view whose screen rectangle contains (x, y) and is
     * clickable, or null if none does; x and y are screen coordinates.
     */
    public View getTouchTarget(View view, int x, int y) {
        ArrayList<View> TouchablesView = view.getTouchables();
        for (View child : TouchablesView) {
            if (isTouchPointInView(child, x, y)) {
                return child;
            }
        }
        return null;
    }


    /**
     * 判断时候有view是可以点击的
     * @param targetArray
     * @param x
     * @param y
     * @return
     */
    public static boolean isConatinTouchPointInView(ArrayList targetArray, int x, int y) {
        // Stops at the first list element that passes the hit test; every element must be a View
        // or the cast throws.
        for(int i = 0; i < targetArray.size(); i++) {
            if(isTouchPointInView((View)targetArray.get(i), x, y)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Tests a screen-coordinate point against the view's on-screen rectangle; all four edges are
     * inclusive and a non-clickable view never matches.
     */
    public static boolean isTouchPointInView(View view, int x, int y) {
        int[] location = new int[2];
        // Location is on screen, not relative to the parent, so callers should pass raw event
        // coordinates.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Uses measured size, so before the first measure pass width and height are 0 and only the
        // view's top-left point can match.
        if (view.isClickable() && y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }





    /**
     * 判断输入法的显示与隐藏
     * @param rootview
     * @param onKeyboardListen
     */
    public static void setOnkeyBoardListener(final View rootview, final OnKeyBoardHideOrShowListener onKeyboardListen) {
        // The listener runs on every global layout and is never removed, so onShow or onHide is
        // reported repeatedly, not only when the state changes.
        rootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rectView = new Rect();
                rootview.getWindowVisibleDisplayFrame(rectView);
                // Height of the root view below the visible window frame, the part covered by the
                // keyboard or system bars.
                int rootInvisibleHeight = rootview.getRootView().getHeight() - rectView.bottom;  //计算底部不可见高度
                // The keyboard counts as shown when more than a quarter of the root is hidden, for
                // example root 2000 px with visible bottom 1300 leaves 700 > 500, so onShow fires.
                if(rootInvisibleHeight > rootview.getRootView().getHeight() /4 ) {
                    if (null != onKeyboardListen) {
                        onKeyboardListen.onShow();
                    }
                }else {
                    if (null != onKeyboardListen) {
                        onKeyboardListen.onHide();
                    }
                }
            }
        });
    }

    /**
     * Receives the keyboard state that setOnkeyBoardListener works out on each layout pass.
     */
    public interface OnKeyBoardHideOrShowListener {
        public void onHide();
        public void onShow();
    }


    /**
     * 屏蔽输入法
     *
     * @param et
     */
    public static void forbidSoft(EditText et, Activity activity) {
        // The window mode hides the keyboard for the whole activity, and the reflective call then
        // stops this EditText from opening it when focused.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        try {
            Class className = EditText.class;
            // Any failure in the reflective lookup or call is only printed, and the window mode
            // set above stays in effect.
            Method method = className.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(et, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 给View 设置圆角和边框
     * @param view
     * @param color
     * @param radius 圆角
     * @param stroke 边框大小
     * @param strockColor 边框颜色
     */
    public static void setRadius(Context context, View view, int color, int radius, int stroke, int strockColor) {
        // Solid rectangle with the corner radius converted from dp to pixels by dp2px.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ViewUtil.dp2px(context,radius));
        gradientDrawable.setColor(color);
        // The stroke width is used as given in pixels, unlike the radius; a stroke of 0 or less
        // draws no border.
        if(stroke > 0) {
            gradientDrawable.setStroke(stroke,strockColor);
        }
        view.setBackground(gradientDrawable);
    }



    /**
     * Per-corner version; the parameter order differs from the order of the radii array below.
     */
    public static void setRadius(Context context, View view, int color, int topleft, int bottomLeft, int topRight, int bottomRight) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        // GradientDrawable takes x/y radius pairs clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left, each pair using one value for both x and y.
        gradientDrawable.setCornerRadii(new float[]{ViewUtil.dp2px( context,topleft), ViewUtil.dp2px(context,topleft),
                ViewUtil.dp2px(context,topRight), ViewUtil.dp2px(context,topRight),
                ViewUtil.dp2px(context,bottomRight), ViewUtil.dp2px(context,bottomRight),
                ViewUtil.dp2px(context,bottomLeft), ViewUtil.dp2px(context,bottomLeft)});
        gradientDrawable.setColor(color);
        view.setBackground(gradientDrawable);
    }



    /**
     * Converts dp to pixels, rounding to the nearest pixel; with a null context the value is only
     * truncated, with no scaling.
     */
    public static int dp2px(Context context, float inPxValue) {
        if(null == context) {
            return (int)inPxValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (inPxValue * scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics, so the width is in pixels for the current
        // orientation.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 这个方法能通过递归在内容为ContextWrapper中找到Activity类型的对象,如果找不到就会返回null
     *
     * @param context
     * @return
     */
    public static Activity scanForActivity(Context context) {
        // Returns the first Activity found by unwrapping ContextWrapper base contexts one level
        // per call, or null when the chain ends in a context that is neither.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}
