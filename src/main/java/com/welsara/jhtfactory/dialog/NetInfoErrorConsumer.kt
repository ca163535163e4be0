/*
 * Error handler for the permission and detail load: closes netInfo's loading dialog and shows the
 * error message; the lists stay as they were.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

internal object NetInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DialogJst.stopLoading()
        ToastUtil.getInstance().showToast(it.message)
    }
}
