/*
 * Scan screen that looks up the scanned code through BfApi and either opens the take-back screen
 * or explains why it cannot. Typed entries and camera results both go into getBfInfo. Camera
 * scanning is paused when a result arrives and resumed on every path that stays on this screen.
 * Callers launch it through the companion, which first gets camera permission and then starts it
 * for a result.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.ScanSwitchActivity
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.netservice.bf.BfApi
import io.reactivex.rxjava3.functions.Consumer

/** 3.0版本废弃
 */
@Deprecated("3.0版本废弃")
class ScanWeiwaiActivity : ScanSwitchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the bottom tip area and its icon on top of the shared scan layout.
        findViewById<View>(R.id.layout_bottom_tip).visibility = View.VISIBLE
        findViewById<View>(R.id.iv_bottom_tip).visibility = View.VISIBLE
    }

    override fun onScanEnter(scanText: String) {
        getBfInfo(scanText)
    }


    override fun onScanResultCallback(originalValue: String): Boolean {
        // Pausing stops further camera results from starting overlapping lookups while this one is
        // running.
        getCameraScan()?.pauseContinuouslyScan()
        getBfInfo(originalValue)
        return true
    }

    /**
     * 根据扫描内容查询外发信息，有外发记录则跳转收回页面
     */
    private fun getBfInfo(code: String?) {
        // There is nothing to query, so the camera resumes at once and the user can scan again.
        if (code.isNullOrEmpty()) {
            ToastUtils.show("请扫描有效菲票")
            if (mIsCameraScan) {
                getCameraScan()?.resumeContinuouslyScan()
            }
            return
        }
        DialogJst.startLoading(this)
        BfApi.getBfInfo(code).autoDispose2MainE(this).subscribe(Consumer {
            DialogJst.stopLoading()
            // A non-empty moInfos list means a record exists, so the whole response goes to
            // BfTakeBackActivity. Finishing this screen keeps Back from returning to the scanner.
            if (!it.moInfos.isNullOrEmpty()) {
                BfTakeBackActivity.startActivity(this, it)
                finish()
            } else {
                JhtDialog(this).setType(JhtDialog.TYPE.TIP).setContent("此菲票暂未外发，无法操作收回。")
                    .setOnSureClickListener {
                        if (mIsCameraScan) {
                            getCameraScan()?.resumeContinuouslyScan()
                        }
                    }
                    .show()
            }
        }, Consumer {
            // The error's message is shown in a tip dialog, and the camera resumes only after the
            // user confirms it.
            DialogJst.stopLoading()
            JhtDialog(this).setType(JhtDialog.TYPE.TIP).setContent(it.message)
                .setOnSureClickListener {
                    if (mIsCameraScan) {
                        getCameraScan()?.resumeContinuouslyScan()
                    }
                }
                .show()
        })
    }

    companion object {
        fun startActivity(type: Any) {
            // The Context is the Fragment's context, which can be null when it is detached, or the
            // activity itself. Any other argument returns without doing anything.
            val targetContext: Context?
            if (type is Fragment) {
                targetContext = type.context
            } else if (type is BaseActivity) {
                targetContext = type
            } else {
                return
            }
            PermissionsUtil.requestCameraPermission(
                targetContext, object : PermissionsUtil.PermissionsCallback() {
                    override fun success() {
                        super.success()
                        val intent = Intent(targetContext, ScanWeiwaiActivity::class.java)
                        intent.putExtra("title","扫菲收回")
                        intent.putExtra("hintText","请扫描菲票二维码")
                        // Starting from the original caller lets its onActivityResult receive
                        // request code 10010.
                        when (type) {
                            is Fragment -> {
                                type.startActivityForResult(intent, 10010)
                            }
                            is BaseActivity -> {
                                type.startActivityForResult(intent, 10010)
                            }
                        }
                    }
                })
        }
    }

}
