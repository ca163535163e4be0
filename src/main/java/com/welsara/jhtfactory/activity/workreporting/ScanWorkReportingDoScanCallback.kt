/*
 * A dialog callback: pressing the right button resumes continuous scanning in
 * ScanWorkReportingActivity.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

class ScanWorkReportingDoScanCallback(private val activity: ScanWorkReportingActivity) :
    DFIosStyleHint.Callback {
    override fun rightClick() {
        activity.continuouslyScan()
    }
}
