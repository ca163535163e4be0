/*
 * An RxJava error consumer that accepts every throwable and does nothing with it.
 */
package com.welsara.jhtfactory.activity.workreporting

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // 错误不作处理
    }
}
