package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil

import io.reactivex.rxjava3.functions.Consumer

class LabelsErrorConsumer : Consumer<Throwable>{

    override fun accept(it: Throwable) {
        // Dismisses loading before toasting the failure message.
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(it.message)
    }
}
