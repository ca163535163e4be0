/*
 * Receives the camera or album picker's result and hands any non-empty selection to the activity's
 * upload method; a null or empty result, or a cancel, does nothing.
 */
package com.welsara.jhtfactory.activity.product

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

/**
 * 相机、相册回调
 */
class ClickAddResultCallback(private val activity: ProductionRecordActivity) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            activity.uploadPicToQiniu(result)
        }
    }

    override fun onCancel() {
        // do nothing
    }
}
