/*
 * Extension functions that load an image into an ImageView with Glide, with placeholder and error
 * drawables and optional rounded corners, plus two tint setters. Both loaders build RequestOptions
 * with corner radii converted from dp to px, then hand off to newGlide. newGlide picks the request
 * scope and returns early when the host activity is finishing or destroyed. It swaps a null or
 * empty path for noPic and, when isCompress is set, adds resize query parameters to some URL
 * strings.
 */
@file:JvmName("ImageViewEKt")

package com.welsara.basemodule.utils.kotlin

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.R

/**
 * JvmOverloads generates Java overloads for the trailing default parameters.
 */
@JvmOverloads
fun ImageView.glideIntoAsBitmapPath(
    formType: Any?,
    path: Any?,
    roundDp: Int = 0,
    isCompress: Boolean = true,
    loadingPic: Int = R.drawable.default_logo,
    errorPic: Int = R.drawable.default_logo,
    noPic: Int = R.drawable.default_logo
) {
    var requestOptions = RequestOptions()
        .placeholder(loadingPic)
        .error(errorPic)
        .fallback(errorPic)

    //Bitmap 装载圆角
    if (roundDp > 0) if (scaleType == ImageView.ScaleType.CENTER_CROP) {
        // Setting a transform stops Glide from applying the ImageView's scale type itself, so
        // CenterCrop is added explicitly and runs before the rounding. That way the corners fall
        // on the visible edges. With roundDp 8 at density 2.0, the radius is 16 px.
        requestOptions = requestOptions.transform(MultiTransformation(CenterCrop(), RoundedCorners((roundDp.dp2px()))))
    } else {
        // A roundDp of zero or less skips both branches and adds no transform.
        requestOptions = requestOptions.transform(RoundedCorners((roundDp.dp2px())))
    }

    newGlide(this, requestOptions, formType, path, noPic, isCompress)
}

@JvmOverloads
fun ImageView.glideIntoAsBitmapPathMoreRound(
    formType: Any?,
    path: Any?,
    topLeftRoundDp: Int = 0, topRightRoundDp: Int = 0,
    bottomRightRoundDp: Int = 0, bottomLeftRoundDp: Int = 0,
    isCompress: Boolean = true,
    loadingPic: Int = R.drawable.default_logo,
    errorPic: Int = R.drawable.default_logo,
    noPic: Int = R.drawable.default_logo
) {
    val requestOptionsMore = RequestOptions()
        .placeholder(loadingPic)
        .error(errorPic)
        .fallback(errorPic)

    //Bitmap 支持各个角不同的角度
    val requestOptionsMoreRound = if (scaleType == ImageView.ScaleType.CENTER_CROP) {
        // The transform is applied even when all four radii are 0. In that case the image is only
        // center-cropped.
        requestOptionsMore.transform(
            MultiTransformation(
                CenterCrop(),
                GranularRoundedCorners(
                    topLeftRoundDp.dp2px().toFloat(), topRightRoundDp.dp2px().toFloat(),
                    bottomRightRoundDp.dp2px().toFloat(), bottomLeftRoundDp.dp2px().toFloat()
                )
            )
        )
    } else {
        requestOptionsMore.transform(
            GranularRoundedCorners(
                topLeftRoundDp.dp2px().toFloat(), topRightRoundDp.dp2px().toFloat(),
                bottomRightRoundDp.dp2px().toFloat(), bottomLeftRoundDp.dp2px().toFloat()
            )
        )
    }

    newGlide(this, requestOptionsMoreRound, formType, path, noPic, isCompress)
}

private fun newGlide(
    iv: ImageView, requestOptions: RequestOptions,
    formType: Any?, path: Any?,
    noPic: Int,
    isCompress: Boolean
) {
    val requestBuilder = when (formType) {
        is FragmentActivity -> {
            // Glide refuses to start a load for a destroyed activity, so the load is skipped
            // instead.
            if (formType.isFinishing || formType.isDestroyed) return
            Glide.with(formType).asBitmap()
        }
        is Activity -> {
            if (formType.isFinishing || formType.isDestroyed) return
            Glide.with(formType).asBitmap()
        }
        is Fragment -> {
            // The null check comes first because requireActivity throws when the fragment is not
            // attached.
            if (formType.activity == null || formType.requireActivity().isFinishing || formType.requireActivity().isDestroyed) return
            Glide.with(formType).asBitmap()
        }
        is android.app.Fragment -> {
            if (formType.activity == null || formType.activity!!.isFinishing || formType.activity!!.isDestroyed) return
            Glide.with(formType).asBitmap()
        }
        is Context -> {
            Glide.with(formType).asBitmap()
        }
        is View -> {
            Glide.with(formType).asBitmap()
        }
        else -> {
            Glide.with(BaseApp.app as Context).asBitmap()
        }
    }.apply(requestOptions)


    // Values that are not strings, such as resource ids or Uris, are passed to Glide unchanged.
    var realPath: Any? = path
    when (path) {
        null -> realPath = noPic
        is String -> {
            if (path.isEmpty()) realPath = noPic
            else {
                if (isCompress) {
                    //进行图片压缩到标准大小
                    if (path.contains("static.image-cdn.example")) {
                        // The parameter is appended with & when a query already exists. For
                        // example, "a.jpg?v=1" becomes "a.jpg?v=1&imageView2/2/w/200".
                        realPath =
                            if (path.contains("?")) "$path&imageView2/2/w/200" else "$path?imageView2/2/w/200"
                    } else if (path.contains("erp/") || path.contains("prod/") || path.contains("test/") || path.contains("etmp/")) {
                        // These substrings can match anywhere in the URL, not only in the path.
                        realPath =
                            if (path.contains("?")) "$path&x-oss-process=image/resize,m_lfit,s_200/quality,q_90" else "$path?x-oss-process=image/resize,m_lfit,s_200/quality,q_90"
                    }
                }
            }
        }
        else -> {
        }
    }
    // A quarter-size thumbnail is shown first and replaced when the full image is ready.
    requestBuilder.load(realPath)
        .thumbnail(0.25f)
        .into(iv)
}

fun ImageView.setTint(colorString: String) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
    // missing the leading #.
    imageTintList = ColorStateList.valueOf(Color.parseColor(colorString))
}

fun ImageView.setTint(colorString: Int) {
    // The Int is a packed ARGB color value, not a color resource id.
    imageTintList = ColorStateList.valueOf(colorString)
}
