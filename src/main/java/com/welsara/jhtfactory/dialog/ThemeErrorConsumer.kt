package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil

import io.reactivex.rxjava3.functions.Consumer

class ThemeErrorConsumer : Consumer<Throwable>{

    override fun accept(it: Throwable) {
        // Error path: stop loading, toast the message.
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(it.message)
    }
}
