/*
 * Submits print jobs to the backend through PrintApi and acts on the reply. A JSON msg flagged as
 * base64 goes to BluePrintManager for Bluetooth printing; any other String msg is handled as a
 * cloud job, and the msg text and status field choose between a success toast, the printer chooser
 * or an error dialog. The public helpers build a parameter map and funnel into the three-argument
 * print, which stamps the type tag and optional subType onto that map. The route taken is saved
 * per print type through JustSP as "blue" or "cloud". The current activity must be a BaseActivity.
 */
package com.welsara.midappmodule.utils.print

import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.google.gson.internal.LinkedTreeMap
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.SoundUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.JustSP
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The enum fixed here supplies the request type tag, the chooser extra and the JustSP setting key.
 */
class PrintManager(private val mPrintTypeEnum: PrintTypeEnum) {

    val printTypeEnum: PrintTypeEnum
        get() = mPrintTypeEnum

    /**
     * 打印报废单
     */
    fun printBfTicketP(fromCoId: String?, ids: ArrayList<String>, success: (() -> Unit)? = null) {
        val obj = LinkedHashMap<String, Any>()
        obj["IdType"] = "pcbIds"
        obj["ids"] = ids
        obj["fromCoId"] = fromCoId ?: ""
        print(obj, success = success)
    }

    /**
     * 打印报废单
     */
    fun printBfTicket(fromCoId: String?, reprotType: String, ids: ArrayList<String>, success: (() -> Unit)? = null) {
        // Sends the same payload shape as printProductionProcesses: ids with IdType "report" plus
        // fromCoId.
        val obj = LinkedHashMap<String, Any>()
        obj["IdType"] = "report"
        obj["ids"] = ids
        obj["fromCoId"] = fromCoId ?: ""
        print(obj, success = success)
    }

    /**
     * 生产过程记录
     */
    fun printProductionProcesses(
        fromCoId: String?,
        reprotType: String,
        ids: ArrayList<String>,
        success: (() -> Unit)? = null
    ) {
        val obj = LinkedHashMap<String, Any>()
        obj["IdType"] = "report"
        obj["ids"] = ids
        obj["fromCoId"] = fromCoId ?: ""
        print(obj, success = success)
    }

    /**
     * 打印标签
     * @param paramsObject 标签需要的参数
     */
    fun printSkusAndFactoryBf(paramsObject: LinkedHashMap<String, Any>?, success: (() -> Unit)? = null) {
        print(paramsObject, subType = "factory_bf", success = success)
    }

    /**
     * Passes an explicit null subType, so no subType key is added.
     */
    fun print(paramsObject: LinkedHashMap<String, Any>?, success: (() -> Unit)? = null) {
        print(paramsObject, null, success)
    }

    /**
     *打印小票和标签
     * @param paramsObject 打印参数
     */
    fun print(
        paramsObject: LinkedHashMap<String, Any>?,
        subType: String? = null,
        success: (() -> Unit)? = null
    ) {
        // A null map returns at once: no progress, no request, no callback.
        paramsObject ?: return
        // Writes into the caller's map, so a reused map keeps the type and subType from earlier
        // calls.
        paramsObject["type"] = printTypeEnum.tag
        if (subType.isNullOrEmpty().not()) paramsObject["subType"] = subType!!
        // The as cast throws if the current activity is not a BaseActivity, before any request
        // starts.
        val baseActivity = ActivityUtils.getCurrentActivity() as BaseActivity
        baseActivity.showProgress()
        PrintApi.print(paramsObject).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                baseActivity.dismissProgress()
                // A reply that is not a LinkedTreeMap, or whose msg is not a String, only closes
                // the progress.
                if (it is LinkedTreeMap<*, *>) {
                    val obj = it["msg"] ?: let {
                        showError("打印失败!")
                        return@subscribe
                    }
                    //蓝牙打印 obj为json
                    if (obj is String) {
                        // Set just before the Bluetooth handoff, so an exception thrown during
                        // that handoff ends the handler instead of falling through into cloud
                        // handling.
                        var printIsError = false
                        // Only msg text starting with "{" is parsed. For example,
                        // {"printCmd":…,"isBase64Data":true} goes to Bluetooth and records "blue",
                        // while the same JSON with isBase64Data false falls through to cloud
                        // handling.
                        if (obj.startsWith("{")) {
                            try {
                                val jsonObj = JSONObject.parseObject(obj)
                                if (jsonObj.containsKey("printCmd")) {
                                    if (jsonObj.getBoolean("isBase64Data")) {
                                        //可能是json字符串 也可能是蓝牙内容
                                        printIsError = true
                                        BluePrintManager.instance?.mPrintTypeEnum = printTypeEnum
                                        BluePrintManager.instance?.print(jsonObj)
                                        addPrintSetting(printTypeEnum)
                                        return@subscribe
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (printIsError) return@subscribe
                            }
                        }
                        // Recorded before the error checks, so a failed cloud reply also saves
                        // "cloud".
                        addPrintSetting(printTypeEnum, "cloud")

                        //打印错误处理
                        if (obj.contains("请先配置打印")) {
                            baseActivity.showToast("请先配置打印")
                            showPrintersDialog()
                            return@subscribe
                        }

                        //handle callback
                        val status = (it["status"] as? String) ?: ""
                        if (status == "faild-config-print") {
                            baseActivity.showToast("请先配置打印")
                            showPrintersDialog()
                        } else if (status == "success") {
                            baseActivity.showToast("打印数据已提交")
                            success?.invoke()
                        } else showError("打印失败!")
                    }
                }
            }, {
                baseActivity.dismissProgress()
                val message = it.message
                // The failure path matches the same configuration hint in the throwable message; a
                // null message shows an empty error dialog.
                if (message?.contains("请先配置打印") == true) {
                    baseActivity.showToast("请先配置打印")
                    showPrintersDialog()
                    return@subscribe
                }
                showError(message ?: "")
            })

    }

    fun showPrintersDialog() {
        try {
            val context = ActivityUtils.getCurrentActivity()
            // The chooser activity is resolved by class name, and a ClassNotFoundException is only
            // logged.
            val intent = Intent(context, Class.forName("com.welsara.midappmodule.activity.print.ChoosePrinterActivity"))
            intent.putExtra("printTypeEnum", printTypeEnum)
            context?.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    internal fun showError(msg: String) {

        // Plays the error sound and then shows the dialog on the current BaseActivity.
        SoundUtil.getInstance().playAir()
        val baseActivity = ActivityUtils.getCurrentActivity() as BaseActivity
        val fragmentManager = baseActivity.supportFragmentManager
        DFIosStyleHint.showIKnow(fragmentManager, msg)
    }

    /**
     * Types other than these four save nothing; callers omit type for Bluetooth, which gives
     * "blue".
     */
    fun addPrintSetting(printTypeEnum: PrintTypeEnum, type: String = "blue") {
        if (printTypeEnum == PrintTypeEnum.SALE)  JustSP.getInstance().addJustSetting("SaleOrder", type)
        else if (printTypeEnum == PrintTypeEnum.TAGS) JustSP.getInstance().addJustSetting("ItemSku", type)
        else if (printTypeEnum == PrintTypeEnum.BF_TICKET) JustSP.getInstance().addJustSetting("BfTicket", type)
        else if (printTypeEnum == PrintTypeEnum.PRODUCTION_PROCESSES) JustSP.getInstance().addJustSetting("ProductionProcesses", type)

    }

    companion object{
        fun getSkuModel(skuId: String?, qty: String?) : LinkedHashMap<String, String>? {
            // Returns null when skuId is null or qty compares equal to "0"; otherwise copies comes
            // from NumberUtils.abs(qty).
            if (skuId == null || NumberUtils.compareTo(qty, "0") == 0) {
                return null
            }
            return linkedMapOf("skuId" to skuId, "copies" to NumberUtils.abs(qty))
        }

    }
}
