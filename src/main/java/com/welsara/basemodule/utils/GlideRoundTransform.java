/*
 * Center-crops a Glide image to the requested size, then redraws it with rounded corners.
 * transform first hands the bitmap to the CenterCrop parent and passes the cropped result to
 * roundCrop. roundCrop paints it through a clamped shader into a rounded rectangle on an ARGB_8888
 * bitmap. The corner radius is fixed in pixels when the object is constructed.
 */
package com.welsara.basemodule.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * <br/><br/>
 * <ul>
 * <li>Introduction：Glide圆角控件</li>
 * <li>Description：Glide圆角控件</li>
 * </ul>
 */
public class GlideRoundTransform extends CenterCrop {

    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display density; for example, 4 dp at density 3.0
        // gives a 12 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap   bitmap   = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the same size and config when Glide has one, and otherwise
        // allocates a new one below.
        Bitmap     result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas     canvas = new Canvas(result);
        Paint      paint  = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF   rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader maps source pixels to the same coordinates, so only the rounded rectangle is
        // painted and the area outside each corner arc is left undrawn.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // Joins the class name with the radius rounded to whole pixels; a 12.0 px radius gives the
        // class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
