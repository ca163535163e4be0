/*
 * Handles taps on the picture grid. Showing opens the image list at the tapped picture's index in
 * mPicList. Adding opens the picker for the free slots. Deleting is allowed only when
 * canEditContext is true.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.midappmodule.widget.image.ShowImageListActivity

class BaoGongDetail3PicCallback(
    private val activity: BaoGongDetail3Activity,
    private val canEditContext: Boolean
) : UploadPicView.Callback {
    override fun clickShow(t: ShowImageModel) {
        val list = activity.mPicList
        val p = list.indexOfFirst { it == t }
        ShowImageListActivity.statActivity(activity, list, p)
    }

    override fun clickAdd() {
        if (!canEditContext) return

        PictureSelectorHelper.choosePicLowQuality(
            activity,
            9 - activity.mPicList.size
        )
    }

    override fun clickDel(t: ShowImageModel): Boolean {
        return canEditContext
    }

}
