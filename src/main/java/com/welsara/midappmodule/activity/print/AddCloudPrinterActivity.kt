/*
 * Shows a scanned cloud-printer code, asks the user to name the printer and binds it through
 * PrintApi.bindCloudPrinter. The screen is opened for result with request code 99. On a successful
 * bind it returns RESULT_OK and closes. Any other response, or an error, leaves the screen open
 * with an error dialog. The launcher that takes only an activity adds no qrCode extra, so in that
 * case the screen shows and sends an empty code.
 */
package com.welsara.midappmodule.activity.print

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.midappmodule.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.netservice.print.PrintApi

class AddCloudPrinterActivity : BaseActivity() {
    /**
     * Read once, on first access. A missing extra becomes an empty string.
     */
    private val qrCode: String by lazy { intent.getStringExtra("qrCode") ?: "" }
    private val mPrinterCodeText by lazy { findViewById<TextView>(R.id.tv_printer_code) }
    private val mPrinterNameEdit by lazy { findViewById<EditText>(R.id.ed_print_name) }
    private val mCommitBtn by lazy { findViewById<View>(R.id.btn_commit) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_cloud_printer)
        initView()
    }

    private fun initView() {
        initTitleLayout("扫描结果")
        mPrinterCodeText.text = qrCode
        mPrinterNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Dims the commit button to 0.4 alpha while the name is empty. The button stays
                // clickable, so the click handler checks the name again.
                mCommitBtn.alpha = if (mPrinterNameEdit.text.toString().isNotEmpty()) 1f else 0.4f
            }
        })
        mCommitBtn.setOnClickListener { v: View? ->
            val name = mPrinterNameEdit.text.toString()
            // A blank name never reaches bindPrinter. It only shows a toast.
            if (name.isEmpty()) {
                showToast("请输入打印机名称")
                return@setOnClickListener
            }
            bindPrinter(name)
        }
    }

    /**
     * Shows a progress indicator and sends the scanned code together with the typed name. Both
     * callbacks dismiss the progress indicator before anything else.
     */
    private fun bindPrinter(printerName: String) {
        showProgress()
        PrintApi.bindCloudPrinter(qrCode, printerName, false)
            .autoDispose2MainE(this)
            .subscribe({
            dismissProgress()
            // Success requires a "status" entry equal to "success". Otherwise the "msg" entry is
            // shown if there is one. If not, the handler looks up the value under the "扫描错误" key
            // and falls back to that literal text.
            if (it.containsKey("status")) {
                if (it["status"] == "success") {
                    showToast("添加成功")
                    // RESULT_OK tells the caller, which used request code 99, that a printer was
                    // added.
                    setResult(RESULT_OK)
                    finish()
                    return@subscribe
                } else if (it.containsKey("msg")) {
                    JhtDialog.showError(this, it["msg"].toString())
                } else JhtDialog.showError(this, (it["扫描错误"] ?: "扫描错误").toString())
            } else JhtDialog.showError(this, (it["扫描错误"] ?: "扫描错误").toString())
        }, {
            // A request failure shows the throwable's message in an error dialog.
            dismissProgress()
            JhtDialog.showError(this, it.message)
        })
    }

    companion object {

        /**
         * 跳转到添加云打印机界面
         */
        @JvmStatic
        fun goToChooseCloudPrinterActivity(activity: BaseActivity) {
            activity.startActivityForResult(
                Intent(
                    activity, AddCloudPrinterActivity::class.java
                ), 99
            )
        }

        /**
         * 跳转到添加云打印机界面
         */
        @JvmStatic
        fun goToChooseCloudPrinterActivity(fragment: Fragment, qrCode: String) {
            val intent = Intent(
                fragment.activity, AddCloudPrinterActivity::class.java
            )
            intent.putExtra("qrCode", qrCode)
            // Starting from the fragment sends the result to the fragment's onActivityResult
            // rather than only to its host activity.
            fragment.startActivityForResult(
                intent, 99
            )
        }
    }
}
