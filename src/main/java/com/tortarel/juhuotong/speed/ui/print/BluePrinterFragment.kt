/*
 * Lists nearby Bluetooth devices, connects the chosen one through the shared BluePrintManager, and
 * saves the user's printer and template choice for the current print type to the server. After a
 * short delay, onLazyLoad loads the user's printer configs and, once Bluetooth permissions are
 * granted, initBluetooth registers statusChangeListener and turns on the adapter before
 * discoveryDevice starts a scan. Scan results, connection changes and the end of discovery all
 * arrive as Intents inside BlueEventMessage. doBlueStatusChange routes them, filling the adapter
 * and skipping repeat devices through mSearchAddressList. getPrinters stores the user's
 * PrinterModel in mPrinterModel, which bindPrinterAndSettingData displays and doCommon submits
 * through selectPrinterAndSettings.
 */
package com.tortarel.juhuotong.speed.ui.print

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.midappmodule.R
import com.welsara.midappmodule.activity.print.BlueDeviceModel
import com.welsara.midappmodule.activity.print.CompanyPrintModelSetActivity
import com.welsara.midappmodule.activity.print.OnCommitListener
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.PrinterModel
import com.welsara.midappmodule.model.request.PrintConfigRequestModel
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.BlueEventMessage
import com.welsara.midappmodule.utils.print.BluePrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil

class BluePrinterFragment : BaseFragment() {
    /**
     * Defaults to SALE. Its tag picks which configs getPrinters loads, the type sent when saving,
     * and which JustSP key is written.
     */
    private var mPrintTypeEnum: PrintTypeEnum = PrintTypeEnum.SALE

    /**
     * Must be called before onLazyLoad fires getPrinters, or the load uses the SALE default.
     */
    fun setPrintTypeEnum(printTypeEnum: PrintTypeEnum) {
        mPrintTypeEnum = printTypeEnum
    }

    /**
     * Stays null until initBluetooth runs, so the null-safe calls in cancelDiscovery and
     * discoveryDevice do nothing to the radio before then.
     */
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Kept across view recreation, so inflation and listener wiring happen only once per fragment
     * instance.
     */
    private var mRootView: View? = null

    /**
     * 来自System的蓝牙请求码
     */
    private val REQUEST_ENABLE_BT = 2
    private val mAdapter: BluePrinterAdapter by lazy { BluePrinterAdapter() }
    /**
     * The instance is nullable, so every use goes through a safe call and is skipped when it is
     * null.
     */
    private val mBluePrintManager = BluePrintManager.instance

    private var mRecyclerView: RecyclerView? = null
    private var mDiscoverBtn: View? = null
    /**
     * True when a scan is stopped on purpose, so the next ACTION_DISCOVERY_FINISHED skips the
     * "搜索完成" toast. That handler then resets it to false.
     */
    private var isCancelDiscover = false
    private var mDiscoverStatusText: TextView? = null

    private var mCommitBtn: View? = null
    private var mLoadImg: View? = null
    private var mAnimation: Animation? = null

    private var mConnectLayout: View? = null
    private var mConnectedDeviceNameText: TextView? = null
    private var mSettingBtn: View? = null
    private var mModelText: TextView? = null
    private var mCopiesText: TextView? = null
    private var mPaperSizeText: TextView? = null

    private var mConnectedFlagText: TextView? = null
    private var mDisConnectedFlagText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The first call inflates and wires the view. Later calls detach the cached view from its
        // old parent, because a View with a parent cannot be added again and the framework would
        // throw IllegalStateException.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_blue_printer, container, false)
            initView()
        } else {
            (mRootView!!.parent as? ViewGroup)?.apply {
                removeView(mRootView)
            }
        }
        return mRootView
    }

    private fun initView() {
        mRecyclerView = mRootView?.findViewById(R.id.rv_blue)
        mCommitBtn = mRootView?.findViewById(R.id.btn_commit)
        mDiscoverStatusText = mRootView?.findViewById(R.id.tv_dic_status)
        mDiscoverBtn = mRootView?.findViewById(R.id.btn_discover)
        mLoadImg = mRootView?.findViewById(R.id.iv_load)
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation)

        mRecyclerView?.adapter = mAdapter
        // Inflated with no parent because the adapter attaches it as a footer itself.
        val mFooterView = layoutInflater.inflate(R.layout.footer_blue_tip, null)
        mAdapter.setFooterView(mFooterView)
        // Tapping a row stops any running scan before connecting, so discovery does not run
        // alongside the connection attempt. The outcome comes back through statusChangeListener as
        // action_connect_state.
        mAdapter.setOnItemClickListener { _, _, position ->
            val device = mAdapter.getItem(position)
            if (device != null && PermissionsUtil.checkPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            ) {
                // Marks the cancel as deliberate. cancelDiscovery may overwrite this with whether
                // a scan was actually running.
                isCancelDiscover = true
                cancelDiscovery()
                mBluePrintManager?.connect(BlueDeviceModel(device.address, device.name))
            }
        }
        // Rescan clears both the rows and the address set, so devices found earlier can be listed
        // again. It then restarts the spinner and discovery.
        mDiscoverBtn?.setOnClickListener {
            cancelDiscovery()
            mAdapter.setNewData(null)
            mSearchAddressList.clear()
            doRefreshAni(true)
            discoveryDevice()
        }
        mConnectLayout = mRootView?.findViewById(R.id.layout_connected)
        mConnectedDeviceNameText = mRootView?.findViewById(R.id.tv_device_name)
        mSettingBtn = mRootView?.findViewById(R.id.btn_setting)
        mModelText = mRootView?.findViewById(R.id.tv_model)
        mCopiesText = mRootView?.findViewById(R.id.tv_copies)
        mPaperSizeText = mRootView?.findViewById(R.id.tv_paper_size)

        mConnectedFlagText = mRootView?.findViewById(R.id.tv_connect_flag)
        mDisConnectedFlagText = mRootView?.findViewById(R.id.tv_disconnect_flag)

        mSettingBtn?.setOnClickListener {
            gotoPrintSettingActivity()
        }
        mCommitBtn?.setOnClickListener {
            doCommon()
        }
    }

    /**
     * Drives both the spinner and its label. Passing false puts the label in the retry state,
     * which is also used when the location dialog blocks a scan.
     */
    private fun doRefreshAni(doAni: Boolean) {
        if (doAni) {
            mLoadImg?.startAnimation(mAnimation)
        } else {
            mLoadImg?.clearAnimation()
        }
        mDiscoverStatusText?.text = if (doAni) "正在搜索" else "重新搜索"
    }


    /**
     * Also re-run from onActivityResult after the user enables Bluetooth, so the printer reload
     * and permission check happen again. The 200 ms delay is posted on the current thread's
     * looper.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        Handler().postDelayed({
            getPrinters()
            // With every permission from getBluePermission already held, Bluetooth starts at once.
            // Otherwise it starts only in the request's success callback, and failure does nothing
            // beyond the base call.
            if (PermissionsUtil.checkPermission(context, *PermissionsUtil.getBluePermission())) {
                doBlue()
            } else {
                PermissionsUtil.requestBluetoothPermission(
                    context,
                    object : PermissionsUtil.PermissionsCallback() {
                        override fun success() {
                            super.success()
                            doBlue()
                        }

                        override fun failure() {
                            super.failure()
                        }
                    })
            }
        }, 200)
    }

    /**
     * initBluetooth must run first because it assigns mBluetoothAdapter. If the adapter is null
     * or not enabled, no scan is started.
     */
    internal fun doBlue() {
        initBluetooth()
        if (mBluetoothAdapter?.isEnabled == true) {
            discoveryDevice()
        }
    }

    /**
     * Stops any scan and unregisters the listener, so the manager no longer delivers events to
     * this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelDiscovery()
        mBluePrintManager?.removeStatusChangeListener(statusChangeListener)
    }

    /**
     * Registers the listener before checking the adapter. When Bluetooth is off, the system enable
     * dialog's answer arrives in onActivityResult as REQUEST_ENABLE_BT. When it is on, the stored
     * device and settings are shown immediately.
     */
    private fun initBluetooth() {
        mBluePrintManager?.addStatusChangeListener(statusChangeListener)
        // 初始化本地蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // 如果为空 当前设备不支持蓝牙
        if (mBluetoothAdapter == null) {
            ToastUtil.getInstance().showToast("设备不支持蓝牙")
            return
        }
        // 如果本地蓝牙没有开启，则开启,弹出系统让用户同意对话框
        if (!mBluetoothAdapter!!.isEnabled) {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT)
        } else {
            bindPrinterAndSettingData()
        }
    }
    /**
     * 蓝牙连接回调处理
     */
    private val statusChangeListener = OnCommitListener { message, _ ->
        val intent = (message as BlueEventMessage).data
        doBlueStatusChange(intent)
    }

    private fun doBlueStatusChange(intent: Intent) {
        when (intent.action) {
            "action_connect_state" -> {
                // A missing extra yields -1, which matches no branch, so nothing changes. All
                // three listed states refresh the connection flags. 576 also toasts a failure, and
                // 1152 also reloads printer configs first.
                val state = intent.getIntExtra("state", -1)
                if (state == 144) {
                    setConnectStatus()
                } else if (state == 576) {
                    setConnectStatus()
                    ToastUtil.getInstance().showToast("连接失败！")
                } else if (state == 1152) {
                    getPrinters()
                    setConnectStatus()
                }
            }
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (PermissionsUtil.checkPermission(
                        activity,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                ) {
                    // Devices with no reported name are ignored, and so are all devices while any
                    // of the three permissions is missing.
                    if (device != null && device.getName() != null) {
                        // 排除非打印类设备和BLE蓝牙,未搜索到过的设备添加到列表
                        val deviceClass = device.bluetoothClass
                        // Only the listed major classes are excluded. For example, a device whose
                        // major class is IMAGING passes, as does any class not named here.
                        val deviceClassInt = deviceClass.majorDeviceClass
                        if (deviceClassInt != BluetoothClass.Device.Major.PHONE        //手机
                            && deviceClassInt != BluetoothClass.Device.Major.TOY       //玩具
                            && deviceClassInt != BluetoothClass.Device.Major.COMPUTER  //电脑
                            && deviceClassInt != BluetoothClass.Device.Major.AUDIO_VIDEO  //音频视频
                            && deviceClassInt != BluetoothClass.Device.Major.WEARABLE  //穿戴设备
                        ) {
                            val deviceName: String? = device.getName()
                            if (deviceName != null) {
                                // Names ending in "_BLE" are skipped. For example, "Printer_BLE"
                                // is dropped while "Printer" is kept.
                                if (!deviceName.endsWith("_BLE")) {
                                    //排除重复设备
                                    if (!mSearchAddressList.contains(device.address)) {
                                        mAdapter.addData(device)
                                        mSearchAddressList.add(device.address)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                // Only a scan that ends on its own reports completion and stops the spinner. A
                // deliberate cancel consumes the flag, so the next natural finish is reported
                // again.
                if (!isCancelDiscover) {
                    ToastUtil.getInstance().showToast("搜索完成")
                    doRefreshAni(false)
                }
                isCancelDiscover = false
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // Assumes the host activity is a BaseActivity, so it can dismiss its progress
                // dialog.
                ToastUtil.getInstance().showToast("配对状态")
                (activity as BaseActivity).dismissProgress()
            }
            else -> {}
        }
    }

    /**
     * 已搜索到的设备地址集合
     */
    private val mSearchAddressList = ArrayList<String>()

    private fun discoveryDevice() {
        // On Android 10 and later, with both the GPS and network providers off, a dialog is shown
        // and no scan starts. Its confirm button opens location settings with request code 899,
        // and onActivityResult retries from there.
        if (!isLocServiceEnable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            JhtDialog(activity as Activity?)
                .setType(JhtDialog.TYPE.CONFIRM)
                .setContent("必须开启定位功能才能搜索到蓝牙设备，请打开定位功能")
                .setSureText("开启定位")
                .setOnCancelClickListener { showToast("蓝牙连接需要打开位置信息") }
                .setOnSureClickListener {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        899
                    )
                }
                .show()
            doRefreshAni(false)
            return
        }
        // Only BLUETOOTH_CONNECT is checked here. Without it, neither the spinner nor the scan
        // starts.
        if (PermissionsUtil.checkPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            // 停止搜索设备
            if (mBluetoothAdapter?.isDiscovering == true) {
                // Cancelling first sets isCancelDiscover, so the finished broadcast from the old
                // scan stays silent before the new one begins.
                cancelDiscovery()
            }
            doRefreshAni(true)
            // 开始搜索
            mBluetoothAdapter?.startDiscovery()
        }
    }

    private fun isLocServiceEnable(): Boolean {
        val locationService = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough. For example, network on with GPS off returns true.
        return gps || network
    }


    /**
     * 取消发现设备
     */
    private fun cancelDiscovery() {
        if (mBluetoothAdapter != null && PermissionsUtil.checkPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            // Records whether a scan was running, so only a real cancel suppresses the next
            // finished broadcast. Calling this while idle leaves the flag false.
            isCancelDiscover = mBluetoothAdapter?.isDiscovering == true
            mBluetoothAdapter?.cancelDiscovery()
        }
    }

    fun gotoPrintSettingActivity() {
        // printerId is the current user's uid, and the print type tag serves as both the request
        // type and the source passed to the settings activity.
        val req = PrintConfigRequestModel()
        req.printerId = UserInfoManager.getUId()
        req.type = mPrintTypeEnum.tag
        req.printerType = "蓝牙打印机"
        val source = mPrintTypeEnum.tag
        CompanyPrintModelSetActivity.startActivity(this, req, source)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_ENABLE_BT re-runs startup only when the user accepted. Declining leaves the
        // screen without a scan. 1001 only reloads printer configs. 899 returns from location
        // settings and checks the providers again before scanning.
        when (requestCode) {
            REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_OK) {
                    onLazyLoad()
                }
            }
            1001 -> {
                getPrinters()
            }
            899 -> {
                if (isLocServiceEnable()) {
                    showToast("正在搜索...")
                    discoveryDevice()
                } else {
                    showToast("蓝牙连接需要打开位置信息")
                }
            }
            else -> {}
        }

    }

    private fun getPrinters() {
        showProgress()
        val sourcePage = mPrintTypeEnum.tag
        // On success, the last model whose printerId equals the user's uid becomes mPrinterModel.
        // Any model marked selected stores "blue" for this print type. If the list is empty or
        // nothing is selected, "cloud" is stored instead. For example, two unselected models still
        // update mPrinterModel and the display, then "cloud" is written. An empty list leaves the
        // displayed fields unchanged.
        PrintApi.loadUserBluePrinterAndConfig(sourcePage, object :
            OkHttpCallback<ArrayList<PrinterModel>>() {
            override fun onResponse(
                code: Int,
                pModels: ArrayList<PrinterModel>,
                id: Int,
            ) {
                dismissProgress()
                var used = false
                if (pModels.size > 0) {
                    for (printerM in pModels) {
                        if (printerM.printerId == UserInfoManager.getUId()) {
                            mPrinterModel = printerM
                        }
                        if (printerM.selected) {
                            addPrintSetting(mPrintTypeEnum)
                            used = true
                        }
                    }
                    bindPrinterAndSettingData()
                }
                if (!used) {
                    addPrintSetting(mPrintTypeEnum, "cloud")
                }
            }

            override fun onError(
                code: Int,
                errorMessage: String,
                id: Int,
                okHttpRequest: OkHttpRequest,
            ) {
                super.onError(code, errorMessage, id, okHttpRequest)
                dismissProgress()
                JhtDialog.showError(activity, errorMessage)
            }
        })
    }

    /**
     * Maps SALE to SaleOrder, TAGS to ItemSku, BF_TICKET to BfTicket and PRODUCTION_PROCESSES to
     * ProductionProcesses. Any other print type writes nothing. type defaults to "blue".
     */
    fun addPrintSetting(printTypeEnum: PrintTypeEnum, type: String = "blue") {
        if (printTypeEnum == PrintTypeEnum.SALE) {
            JustSP.getInstance()
                .addJustSetting("SaleOrder", type)
        } else if (printTypeEnum == PrintTypeEnum.TAGS) {
            JustSP.getInstance()
                .addJustSetting("ItemSku", type)
        } else if (printTypeEnum == PrintTypeEnum.BF_TICKET) {
            JustSP.getInstance()
                .addJustSetting("BfTicket", type)
        } else if (printTypeEnum == PrintTypeEnum.PRODUCTION_PROCESSES) {
            JustSP.getInstance()
                .addJustSetting("ProductionProcesses", type)
        }
    }

    /**
     * Set only by getPrinters. While it is null, doCommon refuses to save and the template fields
     * are not filled.
     */
    private var mPrinterModel: PrinterModel? = null

    /**
     * 绑定数据
     */
    private fun bindPrinterAndSettingData() {
        // Shows the device held by the manager, not the list selection. With none, the hint asks
        // the user to pick a printer.
        val device = mBluePrintManager?.blueDevice
        if (device != null) {
            mConnectedDeviceNameText?.text = device.deviceName
        } else {
            mConnectedDeviceNameText?.text = ""
            mConnectedDeviceNameText?.hint = "请选择打印机"
        }

        // Missing settings show "--", or "-" for copies. When mPrinterModel is null, the three
        // texts keep their previous values.
        if (mPrinterModel != null) {
            mModelText?.text = mPrinterModel?.setting?.templateName ?: "--"
            mCopiesText?.text = "${mPrinterModel?.setting?.copies ?: "-"}"
            mPaperSizeText?.text = mPrinterModel?.setting?.paperSize ?: "--"
        }

        setConnectStatus()
    }

    private fun setConnectStatus() {
        val mBlueDevice = mBluePrintManager?.blueDevice
        val mConnectedDevice = mBluePrintManager?.getConnectDevice()
        var isConnected =
            mBlueDevice != null && mConnectedDevice != null && mBlueDevice.macAddress == mConnectedDevice.address

        mConnectedFlagText?.visibility = if (isConnected) View.VISIBLE else View.GONE
        mDisConnectedFlagText?.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    override fun doCommon() {
        super.doCommon()
        if (mPrinterModel != null) {
            // isPrint is false here, so a successful save finishes the host without setting
            // RESULT_OK.
            selectPrinterAndSettings(mPrinterModel!!, false)
        } else {
            ToastUtil.getInstance().showToast("请先配置模板信息")
        }
    }

    private fun getDeviceFlag(device: BluetoothDevice): String {
        return UserInfoManager.getUId()
    }

    /**
     * 绑定打印机、打印机设置
     */
    private fun selectPrinterAndSettings(selectedP: PrinterModel, isPrint: Boolean) {
        // 当前已配对或正在配对中的设备
        val printer =
            mBluePrintManager?.blueDevice

        showProgress()
        // Combines the user's uid, the MAC of the manager's stored device (null when none is
        // chosen), and the template fields from selectedP.setting. colSpan is sent only when
        // non-empty.
        val map = JSONObject()
        map["printerId"] = UserInfoManager.getUId()
        map["androidPrinterId"] = printer?.macAddress
        map["ptId"] = selectedP.setting.ptId
        map["printSetId"] = selectedP.setting.printSetId
        map["copies"] = selectedP.setting.copies
        if (!StringUtil.isEmpty(selectedP.setting.colSpan)) {
            map["colSpan"] = selectedP.setting.colSpan
        }
        map["printerType"] = "蓝牙打印机"
        map["printer"] = selectedP.setting.printName
        map["templateName"] = selectedP.setting.templateName
        map["type"] = mPrintTypeEnum.tag
        // The factoryId and deviceId pair depends on which gateway URL is active: the dev gateway
        // gets "9"/"M421", and any other gets "5"/"GP-M421".
        if (ApiUrlConstant.WANG_GUAN_JHT_URL == ApiUrlConstant.getInstance().WANG_GUAN_DEV) {
            map["factoryId"] = "9"
            map["deviceId"] = "M421"
        } else {
            map["factoryId"] = "5"
            map["deviceId"] = "GP-M421"
        }
        PrintApi.selectPrinterAndSettingsJson(map, object : OkHttpCallback<JSONObject>() {
            override fun onResponse(code: Int, response: JSONObject, id: Int) {
                dismissProgress()
                // A response without "status" only hides the progress. "fail" with a "msg" shows
                // that message. Anything else, including "fail" with no "msg", counts as success:
                // the host is finished and "blue" is stored under the same key addPrintSetting
                // would use.
                if (response.containsKey("status")) {
                    if (response.getString("status") == "fail" &&
                        response.containsKey("msg")
                    ) {
                        ToastUtil.getInstance().showToast(response.getString("msg"))
                    } else {
                        ToastUtil.getInstance().showToast("保存成功")
                        if (isPrint) {
                            activity?.setResult(Activity.RESULT_OK)
                        }
                        activity?.finish()
                        if (mPrintTypeEnum == PrintTypeEnum.SALE) {
                            JustSP.getInstance()
                                .addJustSetting("SaleOrder", "blue")
                        } else if (mPrintTypeEnum == PrintTypeEnum.TAGS) {
                            JustSP.getInstance()
                                .addJustSetting("ItemSku", "blue")
                        } else if (mPrintTypeEnum == PrintTypeEnum.BF_TICKET) {
                            JustSP.getInstance()
                                .addJustSetting("BfTicket", "blue")
                        } else if (mPrintTypeEnum == PrintTypeEnum.PRODUCTION_PROCESSES) {
                            JustSP.getInstance()
                                .addJustSetting("ProductionProcesses", "blue")
                        }
                    }
                }

            }

            override fun onError(
                code: Int,
                errorMessage: String,
                id: Int,
                okHttpRequest: OkHttpRequest,
            ) {
                // Shows the server's error message in a dialog, then hides the progress indicator.
                super.onError(code, errorMessage, id, okHttpRequest)
                JhtDialog.showError(activity, errorMessage)
                dismissProgress()
            }
        })
    }
}
