/*
 * Click handler for image rows that opens the image list screen with a single entry: the row's
 * value, or an empty string when it is null.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.model.MulTypeAdapterModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

import io.reactivex.rxjava3.functions.Consumer

/**
 *  @description： 图片点击 ImageClickConsumer
 */
class ImageClickConsumer(private val activity: BfTicketInfoActivity,
                         private val model: MulTypeAdapterModel) : Consumer<Unit> {
    override fun accept(it: Unit) {
        ShowImageListActivity.statActivity4Url(activity, arrayListOf(model.value ?: ""))
    }

}
