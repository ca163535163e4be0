/*
 * Shared RxJava error consumer that stops the loading dialog and then shows the throwable's
 * message as a toast.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil

import io.reactivex.rxjava3.functions.Consumer

object ProductionOrderDetailEditBasicWmsErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(throwable.message)
    }
}
