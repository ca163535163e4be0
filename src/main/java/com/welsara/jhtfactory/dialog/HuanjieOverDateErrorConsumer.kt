/*
 * On an error, calls DialogJst.stopLoading and then shows the throwable's message as a toast
 * through ToastUtil.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil

import io.reactivex.rxjava3.functions.Consumer

class HuanjieOverDateErrorConsumer : Consumer<Throwable>{

    override fun accept(it: Throwable) {
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(it.message)
    }
}
