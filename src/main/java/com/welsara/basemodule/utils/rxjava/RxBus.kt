package com.welsara.basemodule.utils.rxjava

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * In-process event bus: every posted event goes to the current subscribers of its type.
 */
class RxBus private constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    /**
     * Events of the type on the main thread until the owner is destroyed.
     */
    fun <T : Any> register(
        eventType: Class<T>, owner: LifecycleOwner, onNext: Consumer<T>, onError: Consumer<Throwable>
    ): Disposable = toObservable(eventType).autoDispose2MainE(owner).subscribe(onNext, onError)

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun get(): RxBus = INSTANCE
    }
}
