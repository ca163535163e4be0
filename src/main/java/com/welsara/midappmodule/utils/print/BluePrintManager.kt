/*
 * Drives one Bluetooth label printer. It remembers the chosen device, opens its port on a
 * background pool and sends TSC label commands built from text. The lazy singleton restores the
 * last saved device from JustSP and subscribes to RxBus BlueEventMessage events. Connection-state
 * events update the progress HUD, save the device on success and print any text held in
 * mPrintText. A print request passes through checkPrintStatusOk; when the printer is not yet
 * connected, the text is cached, connect is called and the text is sent once the success state
 * arrives.
 */
package com.welsara.midappmodule.utils.print

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Base64

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.midappmodule.activity.print.BlueDeviceModel
import com.welsara.midappmodule.activity.print.OnCommitListener
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.progressdialog.WisdomProgressHUD
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.printer.command.LabelCommand

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class BluePrintManager {
    /**
     * Key under which the last successfully connected device is stored as JSON in JustSP;
     * initDevice reads it back.
     */
    private var BLUE_DEVICE = "blue_device"
    private var mPrintManager: DeviceConnFactoryManager? = null
    private var mBlueDeviceModel: BlueDeviceModel? = null
    private var threadPool: ThreadPool? = null
    private val CONN_STATE_DISCONN = 0x007
    private val PRINTER_COMMAND_ERROR = 0x008
    private val CONN_PRINTER = 0x12
    /**
     * Number of times sendLabel runs for one job; print sets it from the request and doBluePrint
     * puts it back to 1 after a TSC job.
     */
    private var copies = 1
    /**
     * Index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(); it stays 0 here, and
     * state events carrying another id skip the not-connected toast.
     */
    private var id = 0
    var mPrintTypeEnum = PrintTypeEnum.SALE
    var mPrintText = ""//打印数据缓存，在连接成功后立即打印
    val blueDevice: BlueDeviceModel?
        get() = mBlueDeviceModel

    /**
     * Called once from the instance getter; events are handled on the main thread, and the second
     * lambda receives stream errors without acting on them.
     */
    fun initRxBus() {
        RxBus.get().toObservable(BlueEventMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { `object` ->
                for (listener in statusChangeArray){
                    listener.onCommit(`object`, "")
                }
                when(`object`.action){
                    "android.bluetooth.device.action.FOUND" -> {
                        return@Consumer
                    }
                    "android.bluetooth.adapter.action.DISCOVERY_FINISHED" -> {
                        return@Consumer
                    }
                    "android.bluetooth.device.action.ACL_DISCONNECTED" -> {
                        showToast("蓝牙断开连接，请检查")
                        // Dropping mPrintManager makes the next printManager access build a fresh
                        // manager for the same MAC.
                        clear()

                        return@Consumer
                    }
                    "action_connect_state" -> {
                        val data = `object`.data
                        val state = data.getIntExtra("state", -1)
                        val id: Int = data.getIntExtra("id", -1)

                        // The state is read from the intent's "state" extra and defaults to -1
                        // when absent, which matches no branch, so nothing happens.
                        when(state){
                            144 ->{
                                // The not-connected toast and HUD dismissal happen only when the
                                // event's id equals this manager's id.
                                if(this@BluePrintManager.id == id){
                                    showToast("蓝牙未连接，请检查")
                                    WisdomProgressHUD.dismiss()
                                }
                            }
                            288 ->{
                                WisdomProgressHUD.start_onApplication(4,BaseApp.app,"蓝牙正在连接...")
                            }
                            1152 ->{
                                WisdomProgressHUD.dismiss()
                                // Text cached by checkPrintStatusOk while disconnected is printed
                                // here; doBluePrint clears mPrintText after a TSC job, so a later
                                // success event does not print it again.
                                if(mPrintText.length>0){
                                    doBluePrint(mPrintText)
                                }
                                showToast("蓝牙连接成功")
                                // Saving on success means the next process start restores this
                                // device through initDevice.
                                JustSP.getInstance().addJustSetting(
                                    BLUE_DEVICE,JSON.toJSONString(mBlueDeviceModel)
                                )

                            }
                            576 ->{
                                // Re-reads the saved device, so mBlueDeviceModel falls back to the
                                // last device that connected successfully, if one was stored.
                                initDevice()
                                showToast("蓝牙连接失败")
                                WisdomProgressHUD.dismiss()
                            }
                        }

                        return@Consumer
                    }
                    "action_query_printer_state" -> {
                        showToast("打印出问题了")
                        return@Consumer
                    }
                }
            }, { throwable -> })
    }
    fun clear(){
        DeviceConnFactoryManager.closeAllPort()
        mPrintManager = null
    }

    /**
     * Built lazily for id with the current model's MAC. It stays null while no device model is
     * known, and callers read null as "no printer chosen".
     */
    private val printManager: DeviceConnFactoryManager?
        get() {
            if (mPrintManager == null && mBlueDeviceModel != null) {
                mPrintManager = DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH) //设置连接方式
                    .setMacAddress(mBlueDeviceModel?.macAddress)
                    .build()
            }
            return mPrintManager
        }

    /**
     * A null argument reuses the current model. When Bluetooth permission is missing it is
     * requested first, and the port is opened only from the success callback; on failure nothing
     * is opened.
     */
    fun connect(blueDeviceModel: BlueDeviceModel?) {
        if (null != blueDeviceModel) {
            mBlueDeviceModel = blueDeviceModel
        }
        if (mBlueDeviceModel == null) {
            showToast("请选择蓝牙打印机")
            return
        }
        if (printManager == null) return


        if (!PermissionsUtil.checkPermission(BaseApp.app, *PermissionsUtil.getBluePermission())) {
            PermissionsUtil.requestBluetoothPermission(ActivityUtils.getCurrentActivity(),
                object : PermissionsUtil.PermissionsCallback() {
                    override fun success() {
                        super.success()
                        // Refreshes the MAC because the model may have changed after the manager
                        // was built.
                        mPrintManager?.macAddress= mBlueDeviceModel?.macAddress
                        threadPool = ThreadPool.getInstantiation()
                        threadPool?.addTask {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort()
                        }
                    }

                    override fun failure() {
                        super.failure()

                    }
                })
        }else{
            mPrintManager?.macAddress= mBlueDeviceModel?.macAddress
            threadPool = ThreadPool.getInstantiation()
            threadPool?.addTask {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort()
            }
        }
    }


    /**
     * Proceeds only when checkPrintStatusOk passes. The pool task prints copies labels only when
     * the connected printer uses the TSC command set; otherwise it posts PRINTER_COMMAND_ERROR to
     * mHandler, so the toast is shown from the handler's looper and not from the pool thread.
     */
    fun doBluePrint(printText: String) {
        if (checkPrintStatusOk(printText)) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].isBlueConnected
            ) {
            }
            threadPool = ThreadPool.getInstantiation()
            threadPool?.addTask(Runnable {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].connState) {
                    val typePrinter =
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].currentPrinterCommand
                    if (typePrinter === PrinterCommand.TSC) {
                        for (i in 0 until copies) {
                            sendLabel(printText)
                        }
                        copies = 1
                        // Clearing the cache stops the connection-success branch from resending
                        // the same text.
                        mPrintText = ""
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget()
                    }
                }
            })
        }
    }

    /**
     * Checks run in this order: adapter present, adapter enabled, device known, port connected.
     * Each failed check has a side effect before returning false (toast, enable request, printer
     * chooser, or caching the text and connecting). It returns true only when every check passes.
     */
    private fun checkPrintStatusOk(printText: String): Boolean {
           val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            showToast("设备不支持蓝牙")
            return false
        }
        if (!bluetoothAdapter.isEnabled) {
            showToast("请打开蓝牙后，再重新操作打印")
            if (!PermissionsUtil.checkPermission(BaseApp.app, *PermissionsUtil.getBluePermission())) {
                PermissionsUtil.requestBluetoothPermission(ActivityUtils.getCurrentActivity(),
                    object : PermissionsUtil.PermissionsCallback() {
                        override fun success() {
                            super.success()
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            ActivityUtils.getCurrentActivity()?.startActivity(enableBtIntent)
                        }

                        override fun failure() {
                            super.failure()

                        }
                    })
            }else{
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                ActivityUtils.getCurrentActivity()?.startActivity(enableBtIntent)
            }
            // Returns false even after asking to enable Bluetooth, so the user has to start the
            // print again.
            return false
        }
        if (printManager == null) {
            gotoPrintersActivity()
            return false
        }
        if (!DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].connState
        ) {
            // Cached so the connection-success branch of initRxBus can print it.
            mPrintText = printText
            connect(null)
            return false
        }
        return true
    }

    private fun gotoPrintersActivity() {
        /**
         * 跳转至连接打印机界面
         */
        showToast("请选择蓝牙打印机")
        val currentActivity = ActivityUtils.getCurrentActivity()
        if (currentActivity != null) {
            // The activity is loaded by class name and receives the current print type so the
            // chooser knows what was being printed.
            val t = Intent(currentActivity, Class.forName("com.welsara.midappmodule.activity.print.ChoosePrinterActivity"))
            t.putExtra("printTypeEnum", mPrintTypeEnum)
            currentActivity.startActivity(t)
        }
    }

    /**
     * Splits on CRLF, skips empty lines, removes every backslash and re-appends CRLF. Lines
     * starting with QRCODE are encoded as UTF_8 and all others as GB2312. For example,
     * "A\B\r\n\r\nQRCODE x" gives "AB\r\n" in GB2312, skips the empty middle line and gives
     * "QRCODE x\r\n" in UTF_8. A sound command is then appended before sending.
     */
    fun sendLabel(printText: String) {
        val tsc = LabelCommand()
        val strArr = printText.split("\r\n")
        for (i in strArr.indices) {
            if (strArr[i].isNotEmpty()) {
                if (strArr[i].startsWith("QRCODE")) {
                    val lastStr = strArr[i].replace("\\", "")
                    tsc.addStrToCommand("$lastStr\r\n", "UTF_8")
                } else {
                    val lastStr = strArr[i].replace("\\", "")
                    tsc.addStrToCommand("$lastStr\r\n", "GB2312")
                }
            }
        }
        tsc.addSound(2, 100)
        val datas = tsc.command
        // If no manager exists in slot id, nothing is sent and the status is not updated.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) return
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
            .sendDataImmediately(datas)
        updatePrintStatus("已发送")
    }
    private fun updatePrintStatus(status:String){
        if(autoId.length>0){

        }
    }

    private fun showToast(toast: String?) {
        ToastUtil.getInstance().showToast(toast)
    }
    /**
     * Keeps the autoId of the last request that had one; a later request without the key leaves
     * the old value in place.
     */
    private var autoId = ""
    fun print(jsonObject: JSONObject){
        if(jsonObject.containsKey("autoId")) {
            autoId = jsonObject.getString("autoId")
        }
        if(jsonObject.containsKey("printCmd")) {
            // Kotlin's String(ByteArray) decodes the Base64 bytes as UTF-8 before sendLabel
            // re-encodes each line.
            var printCmd = String(Base64.decode(jsonObject.getString("printCmd"),Base64.DEFAULT))
            // getIntValue gives 0 when copies is absent, so a missing count becomes 1. Example:
            // copies 3 sends the label three times.
            copies = jsonObject.getIntValue("copies")
            if(copies == 0){
                copies=1
            }
            doBluePrint(printCmd)
        }
    }
    private val statusChangeArray = ArrayList<OnCommitListener>()
    fun addStatusChangeListener(onStatusChangeListener: OnCommitListener){
        // Duplicates are ignored, so each listener receives each event only once.
        if(!statusChangeArray.contains(onStatusChangeListener)){
            statusChangeArray.add(onStatusChangeListener)
        }
    }
    fun removeStatusChangeListener(onStatusChangeListener: OnCommitListener){
        if(statusChangeArray.contains(onStatusChangeListener)){
            statusChangeArray.remove(onStatusChangeListener)
        }
    }
    /**
     * Returns a device only when printManager exists and the factory's Bluetooth manager has a
     * non-empty MAC and is connected; otherwise it returns null.
     */
    fun getConnectDevice():BluetoothDevice?{
        if(printManager != null){
            val blueDeviceConnFactoryManager = DeviceConnFactoryManager.getBlueDeviceConnFactoryManager()
            if(blueDeviceConnFactoryManager != null) {
                val macAddress = blueDeviceConnFactoryManager.macAddress
                if(macAddress.isNotEmpty() && blueDeviceConnFactoryManager.connState){
                    return      BluetoothAdapter.getDefaultAdapter()
                        .getRemoteDevice(blueDeviceConnFactoryManager.macAddress)  //得到一个蓝牙对象

                }
            }
        }
        return null
    }
    companion object {
        private var dataManager: BluePrintManager? = null
        @JvmStatic
        val instance: BluePrintManager?

            get() {
                // Double-checked creation. initDevice must run after dataManager is assigned
                // because it writes through dataManager, and before initRxBus so the saved device
                // is loaded before events are handled.
                if (null != dataManager) return dataManager
                synchronized(BluePrintManager::class.java) {
                    if (null != dataManager) return dataManager
                    dataManager = BluePrintManager()
                    initDevice()
                    dataManager?.initRxBus()
                }
                return dataManager
            }

        private fun initDevice() {
            val blueDeviceCache = JustSP.getInstance().getJustSetting(dataManager?.BLUE_DEVICE)
            // The stored setting is asserted non-null; an empty value leaves mBlueDeviceModel
            // unchanged.
            if (blueDeviceCache!!.isNotEmpty()) {
                dataManager?.mBlueDeviceModel = JSONObject.parseObject(blueDeviceCache, BlueDeviceModel::class.java)
            }
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the instance;
     * messages posted from pool tasks are handled there.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CONN_STATE_DISCONN ->                     if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].connState) {
                        return
                    }
                else -> {
                }
            }
            // CONN_STATE_DISCONN closes the port for id, and the two error codes show toasts. Any
            // other code builds a WiFi manager for the same id and opens it on threadPool, so
            // threadPool must already have been set by connect or doBluePrint.
            when (msg.what) {
                CONN_STATE_DISCONN ->                     DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(
                    id
                )
                PRINTER_COMMAND_ERROR -> showToast("请选择正确的打印机指令")
                CONN_PRINTER -> showToast("请先连接打印机")
                else -> {
                    DeviceConnFactoryManager.Build()
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                        .setIp("192.168.2.227")
                        .setId(id)
                        .setPort(9100)
                        .build()
                    threadPool!!.addTask {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort()
                    }
                }
            }
        }
    }


}
