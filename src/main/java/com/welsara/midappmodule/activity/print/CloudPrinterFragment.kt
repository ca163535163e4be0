/*
 * Lists the user's cloud printers for one print type, lets the user pick one and saves that choice
 * with its template settings for the document being printed. getPrinters loads the list into the
 * adapter and restores any selection the server flagged, item clicks toggle a single selection,
 * and doCommon sends the chosen printer's settings. Scanning a code binds a new printer and then
 * opens the printer-choosing screen, and returning with request code 99 or 1001 reloads the list.
 * setPrintTypeEnum should be called before the first load, because its type tag and id feed every
 * request here.
 */
package com.welsara.midappmodule.activity.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.baseclass.ScanActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.midappmodule.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.PrinterModel
import com.welsara.midappmodule.model.request.PrintConfigRequestModel
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 云打印机列表页面
 */
class CloudPrinterFragment : BaseFragment() {

    /**
     * Created once and kept. The root view is cached too, so the same adapter serves every
     * recreation of the view.
     */
    private val mAdapter: CloudPrinterAdapter by lazy { CloudPrinterAdapter() }

    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAddPrinterBtn: View? = null

    //要打印的类型
    private var mPrintTypeEnum: PrintTypeEnum = PrintTypeEnum.SALE

    private var mRootView: View? = null

    //要打印对象的id  比如 出库单  入库单什么的
    private var mPutId: String? = null

    /**
     * Holds the printer that doCommon will save; null means nothing is selected. Item clicks set
     * it, and so does getPrinters from the server's selected flag.
     */
    private var mSelectedPrintModel: PrinterModel? = null

    /**
     * The id becomes soId in both the save request and the settings screen request. The type tag
     * selects which printer configs are loaded.
     */
    fun setPrintTypeEnum(printTypeEnum: PrintTypeEnum, id: String?) {
        mPrintTypeEnum = printTypeEnum
        mPutId = id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated only once, so initView, and with it every listener registration,
        // runs a single time for the fragment's life.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_cloud_printer, container, false)
            initView()
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            val parent = mRootView!!.parent as? ViewGroup
            parent?.removeView(mRootView)
        }

        return mRootView
    }

    private fun initView() {
        mRefreshLayout = mRootView?.findViewById(R.id.refreshlayout)
        mRefreshLayout?.setOnRefreshListener {
            getPrinters()
        }

        mAddPrinterBtn = mRootView?.findViewById(R.id.btn_add_printer)
        mAddPrinterBtn?.setOnClickListener {
            goToAddCloudPrinter()
        }

        mRecyclerView = mRootView?.findViewById(R.id.rv_cloud)
        mRecyclerView?.adapter = mAdapter
        // btn_space is registered, but the when block below has no branch for it, so clicks on it
        // do nothing.
        mAdapter.addChildClickViewIds(
            R.id.layout_content_cloud, R.id.btn_del, R.id.btn_setting, R.id.btn_space
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            if (null != item) {
                when (view.id) {
                    R.id.layout_content_cloud -> {
                        // A printer whose template id StringUtil.toInt turns into 0 cannot be
                        // selected until a template is configured.
                        if (StringUtil.toInt(item.setting.ptId) == 0) {
                            ToastUtil.getInstance().showToast("请先配置模板")
                            return@setOnItemChildClickListener
                        }

                        // Keeps at most one row selected. With A selected, tapping B clears A and
                        // selects B. Tapping B again leaves nothing selected.
                        mAdapter.data.forEach {
                            if (it == item) {
                                it.selected = !it.selected
                            } else {
                                it.selected = false
                            }
                        }
                        // The whole list is refreshed because up to two rows change state.
                        mAdapter.notifyDataSetChanged()
                        // Mirrors the toggled flag, so tapping the selected row clears the saved
                        // choice.
                        mSelectedPrintModel = if (item.selected) {
                            item
                        } else {
                            null
                        }
                    }
                    R.id.btn_del -> {
                        val model = item
                        JhtDialog.showConfirm(
                            activity,
                            "确认删除打印机「${item.name}」?"
                        ) {
                            delPrinter(model.sn)
                        }
                    }
                    R.id.btn_setting -> {
                        gotoSettingActivity(item)
                    }
                    else -> {
                    }
                }
            }
        }
    }


    override fun onLazyLoad() {
        super.onLazyLoad()

        // The first load is posted to run 100 ms after lazy loading.
        Handler().postDelayed({
            getPrinters()
        }, 100)
    }

    private fun delPrinter(sn: String) {
        showProgress()
        // On success the list is reloaded so the removed printer disappears. On error the server
        // message is shown in a dialog.
        PrintApi.delUserCloudPrinter(sn).autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                dismissProgress()
                getPrinters()
                ToastUtil.getInstance().showToast("删除成功")
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    /**
     * 获取已经绑定设备
     */
    private fun getPrinters() {
        showProgress()
        PrintApi.loadUserPrinterAndConfig(mPrintTypeEnum.tag)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ pModels ->
                dismissProgress()
                mRefreshLayout?.finishRefresh()
                // Cleared before new data arrives, so a printer that is no longer listed cannot
                // stay selected.
                mSelectedPrintModel = null

                mAdapter.setNewData(pModels)

                // If several printers come back flagged selected, the last one in the list wins.
                pModels.forEach {
                    if (it.selected) {
                        mSelectedPrintModel = it
                    }
                }
            }, {
                mRefreshLayout?.finishRefresh()
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    override fun doCommon() {
        super.doCommon()

        // Without a selected printer only a toast is shown and nothing is sent.
        if (null != mSelectedPrintModel) {
            selectPrinterAndSettings(mSelectedPrintModel!!)
        } else {
            ToastUtil.getInstance().showToast("请选择打印机")
        }
    }

    private fun selectPrinterAndSettings(selectedPrinter: PrinterModel) {
        showProgress()
        // A LinkedHashMap keeps the keys in insertion order in the request.
        val map = LinkedHashMap<String, Any?>()

        map["printerId"] = selectedPrinter.printerId
        map["ptId"] = selectedPrinter.setting.ptId
        map["printSetId"] = selectedPrinter.setting.printSetId
        map["copies"] = selectedPrinter.setting.copies

        // colSpan is only sent when the setting holds a non-empty value.
        if (!StringUtil.isEmpty(selectedPrinter.setting.colSpan)) {
            map["colSpan"] = selectedPrinter.setting.colSpan
        }

        map["printerType"] = "cloud"
        map["printer"] = selectedPrinter.setting.printName

        map["type"] = mPrintTypeEnum.tag

        // soId is added only for a non-null, non-empty id, so a save without a document id omits
        // the key entirely.
        if (mPutId != null && mPutId!!.isNotEmpty()) {
            map["soId"] = mPutId
        }

        PrintApi.selectPrinterAndSettings(map).autoDispose2MainE(viewLifecycleOwner).subscribe({
            dismissProgress()
            // A response without a status key only dismisses the progress. A fail status that
            // carries msg shows that message and keeps the screen open. Every other status value
            // shows success and finishes the activity.
            if (it.containsKey("status")) {
                if ("fail" == it["status"] && it.containsKey("msg")) {
                    ToastUtil.getInstance().showToast(it["msg"].toString())
                    return@subscribe
                }

                ToastUtil.getInstance().showToast("保存成功")
                activity?.finish()
            }
        }, {
            dismissProgress()
            DFIosStyleHint.showIKnow(childFragmentManager, it.message)
        })
    }

    private fun gotoSettingActivity(printerModel: PrinterModel) {
        // Passes the printer, the document id and the print type to the template setting screen.
        val requestModel = PrintConfigRequestModel()
        requestModel.printerId = printerModel.printerId
        requestModel.printerName = printerModel.name
        requestModel.soId = mPutId
        requestModel.type = mPrintTypeEnum.tag

        CompanyPrintModelSetActivity.startActivity(
            this,
            requestModel,
            mPrintTypeEnum.tag
        )
    }

    /**
     * 进入设备添加界面
     */
    private fun goToAddCloudPrinter() {
        // The scanner's result comes back through onActivityResult under
        // ScanActivity.REQUEST_CODE.
        ScanActivity.startActivity(
            this,
            "扫描打印机",
            "请扫描打印机二维码或条形码",
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // These two request codes reload the list whatever the resultCode is, so cancelled returns
        // also refresh.
        if (requestCode == 99 || requestCode == 1001) {
            //配置界面回来需要重新获取已经绑定的云打印机
            getPrinters()
        }

        // 扫码界面返回打印机编码
        if (resultCode == Activity.RESULT_OK && requestCode == ScanActivity.REQUEST_CODE) {
            // A missing "text" extra becomes an empty string, which is still passed on to
            // bindPrinter.
            val sn = data?.getStringExtra("text") ?: ""
            bindPrinter(sn)
        }
    }

    private fun doRescan(msg: String) {
        // Offers a confirm dialog whose sure button reopens the scanner, so the user can retry
        // after a failed bind.
        JhtDialog(activity)
            .setType(JhtDialog.TYPE.CONFIRM)
            .setContent(msg)
            .setSureText("重新扫描")
            .setOnSureClickListener {
                goToAddCloudPrinter()
            }.show()
    }

    // 绑定打印机
    private fun bindPrinter(printerCode: String) {
        showProgress()
        PrintApi.bindCloudPrinter(printerCode, "", true)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                dismissProgress()
                // A response without a status key is treated as a scan error.
                if (!it.containsKey("status")) {
                    doRescan("扫描错误")
                    return@subscribe
                }

                // Only a status of exactly "success" moves on to the choose screen with the
                // scanned code. Any other status prompts a rescan, showing the server's msg when
                // it is present and a generic error otherwise.
                if (it["status"] == "success") {
                    AddCloudPrinterActivity.goToChooseCloudPrinterActivity(
                        this,
                        printerCode
                    )
                } else {
                    if (it["msg"]?.toString().isNullOrEmpty()) {
                        doRescan("扫描错误")
                    } else {
                        var msg = it["msg"]?.toString() ?: ""
                        doRescan(msg)
                    }
                }
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })

    }
}
