package com.welsara.basemodule.utils.rxjava

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Clicks of this view, at most one a second, ended with the owner's lifecycle when one is given.
 */
fun View.preventMultipoint(owner: LifecycleOwner? = null): Observable<Unit> =
    clicks().compose(RxJavaCompose.preventMultipoint()).let { if (owner == null) it else it.autoDispose2MainE(owner) }

/**
 * Every click of this view (for steppers and close buttons), ended with the owner's lifecycle
 * when one is given.
 */
fun View.preventMultipointNo(owner: LifecycleOwner? = null): Observable<Unit> =
    clicks().let { if (owner == null) it else it.autoDispose2MainE(owner) }

/**
 * Results arrive on the main thread, and the subscription is disposed when the owner is destroyed
 * (for a fragment's viewLifecycleOwner: when its view is destroyed), so no callback runs after it.
 */
fun <T> Observable<T>.autoDispose2MainE(owner: LifecycleOwner): Observable<T> =
    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { owner.disposeOnDestroy(it) }

fun <T> Maybe<T>.autoDispose2MainE(owner: LifecycleOwner): Maybe<T> =
    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { owner.disposeOnDestroy(it) }

fun <T> Single<T>.autoDispose2MainE(owner: LifecycleOwner): Single<T> =
    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { owner.disposeOnDestroy(it) }

fun <T> Flowable<T>.autoDispose2MainE(owner: LifecycleOwner): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { owner.disposeOnDestroy(Disposable.fromSubscription(it)) }

private fun LifecycleOwner.disposeOnDestroy(d: Disposable) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        d.dispose()
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                d.dispose()
            }
        }
    })
}

fun <T : Any> Observable<T>.other2Main(): Observable<T> = compose(RxJavaCompose.other2Main())

fun <T : Any> Maybe<T>.other2Main(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Resubscribes up to 3 times, a second apart, when the failure comes from the network (an
 * IOException anywhere in its causes); any other error passes on at once.
 */
fun <T : Any> Observable<T>.myRetryWhen(): Observable<T> = Observable.defer {
    var retries = 0
    retryWhen { errors ->
        errors.flatMap { e ->
            if (retries++ < 3 && generateSequence(e) { it.cause }.any { it is IOException }) {
                Observable.timer(1, TimeUnit.SECONDS)
            } else {
                Observable.error(e)
            }
        }
    }
}
