/*
 * Loads a bitmap through Glide, either as an RxJava Maybe or by blocking at a fixed size with the
 * default logo as a fallback. Both methods choose the Glide request scope from the runtime type of
 * formType and use the application context for anything else. The Maybe version connects Glide's
 * callback to the subscriber with a lock and two captured variables, so whichever of them arrives
 * second delivers the result. The blocking version waits on a submitted future and clears it
 * afterwards.
 */
package com.welsara.basemodule.utils.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.R

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

object GlideUtils {
    /**
     * The Glide load starts as soon as this is called, not on subscription, because the request is
     * built inside apply on the Maybe. Failures come out as Pair(false, null) and never as an
     * error signal.
     */
    fun getBitmap(formType: Any, url: String): Maybe<Pair<Boolean, Bitmap?>> {
        var emitter: MaybeEmitter<Pair<Boolean, Bitmap?>>? = null
        var result: Pair<Boolean, Bitmap?>? = null
        val lock = Any()
        return Maybe.create<Pair<Boolean, Bitmap?>> {
            // If the target already stored a result, emit it now; otherwise keep the emitter for
            // the callback. Both sides take the same lock, so a result is never lost when they
            // race.
            synchronized(lock) { result?.let { r -> it.onSuccess(r) } ?: run { emitter = it } }
        }
            .apply {
                // Order matters: FragmentActivity must come before Activity, and Activity before
                // Context, since each later type also matches the earlier objects.
                when (formType) {
                    is FragmentActivity -> {
                        Glide.with(formType).asBitmap()
                    }
                    is Activity -> {
                        Glide.with(formType).asBitmap()
                    }
                    is Fragment -> {
                        Glide.with(formType).asBitmap()
                    }
                    is android.app.Fragment -> {
                        Glide.with(formType).asBitmap()
                    }
                    is Context -> {
                        Glide.with(formType).asBitmap()
                    }
                    is View -> {
                        Glide.with(formType).asBitmap()
                    }
                    else -> {
                        Glide.with((BaseApp.app as Context)).asBitmap()
                    }
                }.load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // A mutable copy gives the caller its own bitmap, separate from the
                            // one Glide keeps for this target.
                            val bitmap = resource.copy(resource.config!!, true)
                            synchronized(lock) {
                                // With no subscriber yet, the pair is stored so the later
                                // subscription emits it at once.
                                emitter?.onSuccess(Pair(true, bitmap)) ?: run { result = Pair(true, bitmap) }
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            synchronized(lock) {
                                emitter?.onSuccess(Pair(false, null)) ?: run { result = Pair(false, null) }
                            }
                        }
                    })
            }
    }

    /**
     * This blocks the calling thread on Glide's future, so it must not run on the main thread. A
     * null or empty url loads the default_logo drawable instead.
     */
    fun getBitmap(formType: Any, url: String?, width: Int, height: Int): Pair<Boolean, Bitmap> {
        return when (formType) {
            is FragmentActivity -> {
                Glide.with(formType).asBitmap()
            }
            is Activity -> {
                Glide.with(formType).asBitmap()
            }
            is Fragment -> {
                Glide.with(formType).asBitmap()
            }
            is android.app.Fragment -> {
                Glide.with(formType).asBitmap()
            }
            is Context -> {
                Glide.with(formType).asBitmap()
            }
            is View -> {
                Glide.with(formType).asBitmap()
            }
            else -> {
                Glide.with((BaseApp.app as Context)).asBitmap()
            }
        }.load(url.let { if (it.isNullOrEmpty()) R.drawable.default_logo else it })
            .submit(width, height)
            .let { target ->
                try {
                    // The copy is taken before the finally block clears the target, because the
                    // cleared bitmap may be reused by Glide. A null result falls back to the
                    // decoded default logo.
                    target.get()?.let { Pair(true, it.copy(it.config!!, false)) } ?: Pair(
                        false,
                        BitmapFactory.decodeResource(
                            BaseApp.app.resources,
                            R.drawable.default_logo
                        )
                    )
                } catch (e: Exception) {
                    // Any exception while waiting or loading gives false plus the default logo, so
                    // callers always get a pair.
                    Pair(
                        false,
                        BitmapFactory.decodeResource(
                            BaseApp.app.resources,
                            R.drawable.default_logo
                        )
                    )
                } finally {
                    // Runs on every path and releases Glide's resource once the copy exists.
                    Glide.with((BaseApp.app as Context)).clear(target)
                }
            }
    }
}
