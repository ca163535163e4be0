/*
 * Handles the picture picker's result for ScanWorkReportingActivity. It first resumes the
 * activity's continuous scanning, then decodes the first chosen image with HMS ScanUtil. The
 * original value of the first code found is passed to the activity's doScanResult. Cancelling only
 * resumes scanning.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.net.Uri
import android.provider.MediaStore
import com.huawei.hms.ml.scan.HmsScanFrame
import com.huawei.hms.ml.scan.HmsScanFrameOptions
import com.huawei.hms.hmsscankit.ScanUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

@Suppress("DEPRECATION")
class ScanWorkReportingPhotoResultListener(private val activity: ScanWorkReportingActivity) :
    OnResultCallbackListener<LocalMedia> {

    // 选择图片返回回调
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Scanning resumes before decoding, so it restarts even when the result is empty or no
        // code is found.
        activity.continuouslyScan()
        if (!result.isNullOrEmpty()) {
            val item = result[0]?.path
            if (item != null) {
                // 解码图片。
                val bitmap = MediaStore.Images.Media.getBitmap(
                    activity.contentResolver, Uri.parse(item)
                )
                // The decode runs in single-code photo mode. A null or empty result reports
                // nothing to the activity.
                val hmsScan =
                    ScanUtil.decode(
                        activity, HmsScanFrame(bitmap),
                        HmsScanFrameOptions.Creator()
                            .setMultiMode(false) //是否为多码解析。
                            .setParseResult(true) //是否打开结果直出。
                            .setPhotoMode(true)
                            .create()
                    ).hmsScans
                if (hmsScan != null && hmsScan.isNotEmpty()) {
                    activity.doScanResult(hmsScan[0].originalValue)
                }

            }
        }
    }


    override fun onCancel() {
        activity.continuouslyScan()
    }


}
