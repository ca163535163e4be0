/*
 * Handles an RxJava error by stopping DialogJst loading, then passing the throwable's message,
 * which may be null, to ToastUtil.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

internal object CategoryErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(t.message)
    }
}
