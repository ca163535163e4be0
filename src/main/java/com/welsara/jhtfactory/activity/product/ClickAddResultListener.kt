/*
 * Receives the picture selector's result and hands a non-empty selection of media to the
 * production record activity for upload, while cancelling does nothing.
 */
package com.welsara.jhtfactory.activity.product

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class ClickAddResultListener(private val activity: AiProductionRecordActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result stops here, so the upload call never receives an empty selection.
        if (!result.isNullOrEmpty()) {
            activity.uploadPicToQiniu(result)
        }
    }

}
