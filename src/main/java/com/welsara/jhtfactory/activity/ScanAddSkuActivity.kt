/*
 * A scan screen that turns camera or typed codes into CardItem entries and hands them back to the
 * calling screen when it finishes. onScanEnter routes each code either to getSkus, a product
 * lookup through getFactoryItemSku, or through doScanBf to getBfSku, a ticket lookup through
 * getBfLinkInfo. Both lookups end in bindSku, which stores the item in mSkuMap (keyed by skuId,
 * quantities added up) or mBfSkuMap (keyed by pcbId) and shows it. Camera scanning is paused for
 * each code, and the handler, posted with a delay after every outcome, refocuses input and resumes
 * it. finish packs the collected data into the activity result.
 */
package com.welsara.jhtfactory.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.ScanSwitchActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DfInputIntText
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.parseBoolean
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.dialog.ScanSetDialog
import com.welsara.jhtfactory.dialog.SkuQtyDialog
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.production.BfSkuCardsModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * The views and fields used here but not declared in this class, such as mHintText, mInputEdit,
 * mBigScanImg, mIsCameraScan and getCameraScan, come from ScanSwitchActivity.
 */
class ScanAddSkuActivity : ScanSwitchActivity() {


    private val mGoodsImg: ImageView by lazy { findViewById(R.id.iv_goods) }
    private val mBfLayout: View by lazy { findViewById(R.id.layout_bf) }
    private val mNoTv: TextView by lazy { findViewById(R.id.tv_no) }
    private val mIIdTv: TextView by lazy { findViewById(R.id.tv_i_id) }
    private val mSpecTv: TextView by lazy { findViewById(R.id.tv_spec) }
    private val mNameTv: TextView by lazy { findViewById(R.id.tv_name) }
    private val mQtyEdit: EditText by lazy { findViewById(R.id.ed_qty) }
    private val mSkuLayout: View by lazy { findViewById(R.id.layout_sku) }
    private val mQtyTypeBtn: View by lazy { findViewById(R.id.btn_qty_type) }
    private val mQtyTypeText: TextView by lazy { findViewById(R.id.tv_qty_type) }
    private val mFeiPiaoInputBtn: android.widget.TextView by lazy { findViewById<android.widget.TextView>(com.welsara.jhtfactory.R.id.btn_feipiao_input) }
    /**
     * Set in initUI when a non-empty skuIdArray was passed; it restricts scans to those ids, turns
     * off the ticket paths and changes the result format in finish.
     */
    private var isFromSjlrPage = false
    /**
     * Overwritten by every accepted ticket, so only the last ticket's supplier is returned, and
     * only when it is non-empty.
     */
    private var mScanBfSupplierId:String?=null
    private val fpId: String? by lazy { intent.getStringExtra("fpId") }
    private val fpniId: String? by lazy { intent.getStringExtra("fpniId") }
    /**
     * Keyed by pcbId; each inner map holds the "scan" or "input" code and an "isChild" flag. It is
     * seeded from the caller so tickets added earlier count as duplicates, and it is returned
     * updated; a missing or mistyped extra falls back to an empty map.
     */
    private val mScanBfMap by lazy { intent.getSerializableExtra("scanBfMap") as? HashMap<String, HashMap<String, String>> ?: HashMap() }
    /**
     * When true, doScanBf rejects every ticket, whether scanned or typed.
     */
    private val isTotalRecord: Boolean by lazy { intent.getBooleanExtra("isTotalRecord", false) }

    //已选商品列表
    private var mSkuMap = linkedMapOf<String, CardItem>()

    /**
     * One item per ticket pcbId; a repeat of the same ticket is rejected in getBfSku before it
     * reaches bindSku.
     */
    private var mBfSkuMap = linkedMapOf<String, CardItem>()

    //生产单子卡
    private var mPcIdsMap = HashMap<String, ArrayList<BfSkuCardsModel>>()

    private val skuIdArray:ArrayList<String>? by lazy { intent.getStringArrayListExtra("skuIdArray") }

    private var scanSetDialog: ScanSetDialog? = null
    /**
     * JustSP setting keys read by bindQTyTypeData.
     */
    private val FIXED_QTY_KEY = "fixed_qty_key"
    private val QTY_TYPE_KEY = "qty_type_key"
    /**
     * Quantity added per product scan; -1 means the quantity is asked for with SkuQtyDialog.
     */
    private var mFixedScanQty = 1
    /**
     * Increments on every bindSku call and is stamped on new items, so finish can sort the result
     * list in the order the items were added.
     */
    var sort = 0

    companion object {
        const val REQUEST_CODE = 10010

        /**
         * Entry for the ticket flow: the activity starts only if the camera permission request
         * reports success, and the caller gets the result under REQUEST_CODE.
         */
        fun startActivity(
            context: BaseActivity,
            fpId: String? = "",
            fpniId: String? = "",
            isTotalRecord: Boolean? = false,
            scanBfMap: HashMap<String, HashMap<String, String>>
        ) {
            PermissionsUtil.requestCameraPermission(context, object : PermissionsUtil.PermissionsCallback() {
                override fun success() {
                    super.success()
                    val intent = Intent(context, ScanAddSkuActivity::class.java)
                    intent.putExtra("fpId", fpId)
                    intent.putExtra("fpniId", fpniId)
                    intent.putExtra("isTotalRecord", isTotalRecord)
                    intent.putExtra("scanBfMap", scanBfMap)
                    context.startActivityForResult(intent, REQUEST_CODE)
                }
            })
        }
        /**
         * Entry for the limited product flow: a non-empty skuIdArray switches the screen to accept
         * only those codes and to return a skuId-to-quantity map.
         */
        fun startActivity(context: BaseActivity, skuIdArray: ArrayList<String>? = null) {
            PermissionsUtil.requestCameraPermission(context, object : PermissionsUtil.PermissionsCallback() {
                override fun success() {
                    super.success()
                    val intent = Intent(context, ScanAddSkuActivity::class.java)
                    intent.putExtra("skuIdArray", skuIdArray)
                    context.startActivityForResult(intent, REQUEST_CODE)
                }
            })
        }
    }

    override fun initUI() {
        super.initUI()
        // A null or empty array leaves the screen in the normal mode.
        if ((skuIdArray?.size ?: 0)>0){
            isFromSjlrPage = true
        }
        mQtyEdit.visibility = View.VISIBLE
        bindQTyTypeData()
        mQtyTypeBtn.setOnClickListener { showScanSetDialog() }
        // The field's tag holds the CardItem on display. Edits are written to its checkQty only
        // while the field has focus, so the setText in bindSku, which runs after clearFocus, is
        // not echoed back.
        mQtyEdit.addTextChangedListener(object : FloatTextWatcher(5, 4) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val sku = mQtyEdit.tag as? CardItem
                if (mQtyEdit.isFocused && sku != null) {
                    sku.checkQty = mQtyEdit.text.toString()
                }
            }
        })
        mFeiPiaoInputBtn.setOnClickListener {
            showDfInput()
        }
        if (isFromSjlrPage){
            mHintText.setText("请扫描商品编码")
        }else{
            // smartInputScanMode selects the code types: 0 accepts both, 1 only product codes and
            // 2 only tickets, matching the routing in doScanResult.
            if (MainActivity.permissionModel?.smartInputScanMode==0){
                mHintText.setText("请扫描商品编码或菲票码")
            }else if (MainActivity.permissionModel?.smartInputScanMode==1){
                mHintText.setText("请扫描商品编码")
            }else if (MainActivity.permissionModel?.smartInputScanMode==2){
                mHintText.setText("请扫描菲票码")
            }
        }
        // Manual ticket entry is hidden in product-only mode and in the limited mode.
        mFeiPiaoInputBtn.visibility = if (MainActivity.permissionModel?.smartInputScanMode==1 || isFromSjlrPage) View.GONE else View.VISIBLE
    }

    /**
     * Every delayed message sent here ends one scan cycle: it refocuses the text input when the
     * big scan image is visible and resumes the continuous camera scan paused in
     * onScanResultCallback or showDfInput.
     */
    val handler =object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mBigScanImg.visibility == View.VISIBLE) {
                mInputEdit.requestFocus()
            }
            if (mIsCameraScan) {
                getCameraScan()?.resumeContinuouslyScan()
            }
        }
    }

    /**
     * 检测扫描的是即商品编码还是菲票码
     */
    override fun onScanEnter(scanText: String) {
        // In the limited mode, codes outside skuIdArray are refused and scanning resumes after 500
        // ms.
        if (isFromSjlrPage){
            if (skuIdArray?.contains(scanText) == false){
                showToast("当前商品不在此生产单，请重新扫描")
                handler.sendEmptyMessageDelayed(0, 500)
                return
            }
            getSkus(scanText)
        }else{
            doScanResult(scanText)
        }
    }

    private fun doScanResult(scanText: String?){
        // A code containing "-CBTICKET-" always takes the ticket path, whatever the mode.
        if (scanText?.contains("-CBTICKET-") == true){
            doScanBf(scanText)
            return
        }
        //不判断
        if (MainActivity.permissionModel?.smartInputScanMode==0){
            getSkus(scanText)
            return
        }

        if (MainActivity.permissionModel?.smartInputScanMode==1){
            getSkus(scanText)
            return
        }
        //菲票码
        if (MainActivity.permissionModel?.smartInputScanMode==2){
            doScanBf(scanText)
        }
    }

    /**
     * isFromScanSku only changes the not-found messages, and isInput picks whether the code is
     * stored and checked under "input" or "scan".
     */
    private fun doScanBf(scanText: String?,isFromScanSku:Boolean = false,isInput:Boolean = false){
        //总数录入模式
        if (isTotalRecord){
            JhtDialog.showTipConfirm(this, "当前节点为“总数录入”模式，不允许扫描菲票报数！"){
                handler.sendEmptyMessageDelayed(0, 500)
            }
            return
        }
        getBfSku(scanText,isFromScanSku,isInput)
    }

    /**
     * Pausing first means one code is handled at a time until the handler resumes scanning.
     */
    override fun onScanResultCallback(originalValue: String): Boolean {
        getCameraScan()?.pauseContinuouslyScan()
        onScanEnter(originalValue)
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.camera_scan_add_sku
    }


    private fun getBfSku(code: String?, isFromScanSku:Boolean = false, isInput:Boolean = false) {
        // The local duplicate check compares only the key that matches how the code was entered,
        // so a typed code that was first scanned passes here; the later pcbId check against the
        // server answer still catches it.
        if (mScanBfMap.isNotEmpty()) {
            for ((k,v) in mScanBfMap) {
                if (isInput){
                    if (v["input"] == code){
                        DFIosStyleHint.showIKnow(supportFragmentManager, "菲票「$k」已添加，请勿重复添加！", null, object : DFIosStyleHint.Callback {
                            override fun rightClick() {
                                handler.sendEmptyMessageDelayed(0, 500)
                            }
                        },false)
                        return
                    }
                }else{
                    if (v["scan"] == code){
                        DFIosStyleHint.showIKnow(supportFragmentManager, "菲票「$k」已添加，请勿重复添加！", null, object : DFIosStyleHint.Callback {
                            override fun rightClick() {
                                handler.sendEmptyMessageDelayed(0, 500)
                            }
                        },false)
                        return
                    }
                }
            }
        }

        showProgress()
        ProductManageApi.getBfLinkInfo(code ?: "", fpniId ?: "").autoDispose2MainE(this).subscribe({
            dismissProgress()
            val items = it?.items
            val pcbId = it?.pcbId ?: ""
            if ((items != null) && (items.isNotEmpty())) {
                // The server's pcbId, not the raw code, decides whether this ticket is already
                // present.
                if (!mScanBfMap.containsKey(it?.pcbId)) {
                    // Parent and child tickets cannot be mixed: the new ticket's flag is compared
                    // with the first stored entry. For example, a stored "isChild" of "true" and a
                    // new isChildBf of false is rejected.
                    if (mScanBfMap.isNotEmpty()) {
                        val isChild = it?.isChildBf ?: false
                        val isCurrentChild = mScanBfMap.values.first()["isChild"].parseBoolean()
                        if (isChild != isCurrentChild) {
                            DFIosStyleHint.showIKnow(
                                supportFragmentManager,
                                "同一次智能数据录入不允许既有母菲票又有子菲票",
                                null,
                                object : DFIosStyleHint.Callback {
                                    override fun rightClick() {
                                        handler.sendEmptyMessageDelayed(0, 500)
                                    }
                                },false
                            )
                            return@subscribe
                        }
                    }

                    // The ticket must belong to the fpId this screen was opened with.
                    if (!it?.fpId.equals(fpId)) {
                        DFIosStyleHint.showIKnow(supportFragmentManager, "扫描的菲票与当前所选进程不一致", null, object : DFIosStyleHint.Callback {
                            override fun rightClick() {
                                handler.sendEmptyMessageDelayed(0, 500)
                            }
                        },false)
                        return@subscribe
                    }
                    // The ticket is recorded only after both checks pass, so rejected tickets
                    // leave no entry behind.
                    val map = mScanBfMap.getOrPut(pcbId) { HashMap() }
                    if (isInput){
                        map["input"] = code ?: ""
                    }else{
                        map["scan"] = code ?: ""
                    }
                    // Stored as the text "true" or "false", which parseBoolean reads back in the
                    // check above.
                    map["isChild"] = (it?.isChildBf ?: false).toString()
                    mScanBfSupplierId = it?.supplierId
                    val cards = it?.cards
                    val pcbId = it?.pcbId
                    if (cards != null && pcbId != null) {
                        mPcIdsMap[pcbId] = cards
                    }
                    // Only the first returned item is bound, with its qty defaulting to "0".
                    val sku = items[0]
                    val qty = items.firstOrNull()?.qty ?: "0"
                    bindSku(sku, qty, it?.pcbId, it?.suiteType)
                    // A success waits 1500 ms before scanning resumes, against 500 ms after a
                    // confirmed error dialog.
                    handler.sendEmptyMessageDelayed(0, 1500)
                    return@subscribe
                }else{
                    DFIosStyleHint.showIKnow(
                        supportFragmentManager,
                        "菲票「${it?.pcbId}」已添加，请勿重复添加！",
                        null,
                        object : DFIosStyleHint.Callback {
                            override fun rightClick() {
                                handler.sendEmptyMessageDelayed(0, 500)
                            }
                        },false
                    )
                }
            }//判断是否是扫描商品编码的时候的逻辑
            else{
                // An empty item list is reported differently when the code came from the mode-0
                // product fallback.
                if (isFromScanSku){
                    showToast("未查询到商品数据或有效菲票码")
                }else{
                    showToast("请扫描有效码")
                }
                handler.sendEmptyMessageDelayed(0, 1500)
            }
        }, {
            dismissProgress()
            // For the product fallback a combined not-found message replaces the server error
            // text.
            val tips = if (isFromScanSku){
                "未查询到商品数据或有效菲票码"
            }else{
                it.message
            }
            DFIosStyleHint.showIKnow(supportFragmentManager, tips, null, object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    handler.sendEmptyMessageDelayed(0, 500)
                }
            },false)
        })
    }

    private fun getSkus(skuCode: String?) {
        // A product already in mSkuMap is reused without a network call and gets the fixed
        // quantity added again.
        if (mSkuMap.containsKey(skuCode)) {
            val sku = mSkuMap[skuCode]!!
            if (mFixedScanQty == -1) {
                showSkuQtyDialog(sku)
                return
            }
            bindSku(sku, mFixedScanQty.toString())
            handler.sendEmptyMessageDelayed(0, 1500)
            return
        }
        showProgress()
        ProductManageApi.getFactoryItemSku(skuCode ?: "").autoDispose2MainE(this).subscribe({
            dismissProgress()
            if (!it.isNullOrEmpty()) {
                // With a quantity of -1 the dialog takes over, and its dismiss listener resumes
                // scanning, so the direct post below is skipped.
                if (mFixedScanQty == -1) {
                    showSkuQtyDialog(it[0]!!)
                    return@subscribe
                }
                bindSku(it[0]!!, mFixedScanQty.toString())
            } else {
                // In mode 0 an unknown product code is retried as a ticket, with isFromScanSku set
                // for the messages.
                if (MainActivity.permissionModel?.smartInputScanMode==0){
                    doScanBf(skuCode, true)
                    return@subscribe
                }
                showToast("未查询到商品数据")
            }
            handler.sendEmptyMessageDelayed(0, 1500)
        }, {
            dismissProgress()
            DFIosStyleHint.showIKnow(supportFragmentManager, it.message, null, object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    handler.sendEmptyMessageDelayed(0, 500)
                }
            },false)
        })
    }

    /**
     * 绑定选中的商品
     */
    private fun bindSku(sku: CardItem, checkQty: String, pcbId: String? = null, suitName: String? = null) {
        // Items without a skuId are dropped with no message, and scanning is resumed only by the
        // caller's own delayed post.
        val skuId = sku.skuId ?: return
        // A ticket item replaces any entry for its pcbId, takes the given quantity through
        // StringUtil.filterEndZero and gets the suite type appended as otherMsg.
        if (StringUtil.isNotEmpty(pcbId)) {
            sku.sort = sort
            sku.pcbId = pcbId
            if (StringUtil.isNotEmpty(suitName)) {
                sku.otherMsg = "/$suitName"
            }
            sku.checkQty = StringUtil.filterEndZero(checkQty)
            mBfSkuMap[pcbId!!] = sku
        } else {

            // A repeated product keeps its first map entry and sort value, and the new quantity is
            // combined into it with NumberUtils.add; the displayed sku mirrors that total.
            if (mSkuMap.containsKey(skuId)) {
                val fitSku = mSkuMap[skuId]
                fitSku?.checkQty = NumberUtils.add(fitSku?.checkQty, checkQty)
                sku.checkQty = fitSku?.checkQty
            } else {
                mSkuMap[skuId] = sku
                sku.checkQty = StringUtil.filterEndZero(checkQty)
                sku.sort = sort
            }
        }
        mBfLayout.visibility = if (StringUtil.isNotEmpty(pcbId)) View.VISIBLE else View.GONE
        mNoTv.text = pcbId
        mQtyEdit.clearFocus()
        mSkuLayout.visibility = View.VISIBLE
        // For products the tag points at the stored map entry, so manual edits in the quantity
        // field change the entry that finish returns.
        mQtyEdit.tag = if (StringUtil.isNotEmpty(pcbId)) sku else mSkuMap[skuId] ?: sku
        mQtyEdit.setText(sku.checkQty)
        mNameTv.text = sku.name
        mIIdTv.text = sku.iId
        mSpecTv.text = sku.propertiesValue
        ImageLoaderManager.loadRounderCornerImage(this@ScanAddSkuActivity, sku.pic, mGoodsImg, 4)
        // sort rises even when an existing product is only updated. For example, product A (sort
        // 0), ticket T (sort 1) and then A again leaves A at 0 and the counter at 3.
        sort++
        showToast("添加成功")
    }

    private fun showScanSetDialog() {
        // The dialog is created once and reused; each dismissal rereads the quantity settings.
        if (scanSetDialog == null) {
            scanSetDialog = ScanSetDialog(this@ScanAddSkuActivity).apply {
                setOnDismissListener { bindQTyTypeData() }
            }
        }
        scanSetDialog?.show()
    }

    private fun bindQTyTypeData() {
        val qtyType = JustSP.getInstance().getJustSetting(QTY_TYPE_KEY)
        // Any stored type other than empty or "固定数量" means "ask each time" (-1); otherwise the
        // fixed quantity setting is used, defaulting to "1".
        val qty = if (!StringUtil.isEmpty(qtyType) && qtyType != "固定数量") {
            mQtyTypeText.text = "自选数量"
            "-1"
        } else {
            val defQty = JustSP.getInstance().getJustSetting(FIXED_QTY_KEY, "1")
            mQtyTypeText.text = "固定数量  $defQty"
            defQty
        }
        mFixedScanQty = StringUtil.toInt(qty)
    }

    private fun showSkuQtyDialog(sku: CardItem) {
        // The commit listener calls the activity's bindSku with the entered quantity, while
        // bindSku(sku) inside apply is the dialog's own method that shows the product.
        SkuQtyDialog(this)?.apply {
            setOnDismissListener {
                handler.sendEmptyMessageDelayed(0, 500)
            }
            setOnCommitListener {
                this@ScanAddSkuActivity.bindSku(sku, it!!)
            }
            bindSku(sku)
            show()
        }
    }

    override fun finish() {
        //有已选商品或菲票时带回结果
        if (mSkuMap.isNotEmpty() || mBfSkuMap.isNotEmpty()) {
            var selectList = arrayListOf<CardItem>()
            var map = hashMapOf<String, String>()
            mSkuMap.values.forEach {
                // The limited mode returns only product quantities, keyed by skuId with "0" for a
                // missing value; ticket items are not returned.
                if (isFromSjlrPage){
                    it.skuId?.let { it1 -> map[it1] = it.checkQty ?:"0" }
                }else{
                    selectList.add(it)
                }

            }
            val intent = Intent()
            if (!isFromSjlrPage){
                // filter is used only for its side effect: add returns true for an ArrayList, so
                // every ticket item is appended.
                mBfSkuMap.values.filter { selectList.add(it) }
                // Sorting ascending by sort restores the order the items were added across both
                // maps. For example, a ticket with sort 0 comes before a product with sort 2.
                selectList.sortWith(Comparator { p0, p1 -> p0.sort!! - p1.sort!! })
                intent.putExtra("selectList",selectList)
                intent.putExtra("pcIdsMap", mPcIdsMap)
                intent.putExtra("scanBfMap", mScanBfMap)
                if (StringUtil.isNotEmpty(mScanBfSupplierId)){
                    intent.putExtra("supplierId", mScanBfSupplierId)
                }
            }else{
                intent.putExtra("skuQtyMap", map)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }


    /**
     * 输入弹窗
     */
    private fun showDfInput(){

        // Scanning stays paused while the dialog is open; cancelling resumes it through the
        // handler, and confirming sends the text through doScanBf marked as typed input, while
        // empty text only shows a toast.
        getCameraScan()?.pauseContinuouslyScan()

        DfInputIntText.showNow(
            this.supportFragmentManager,
            "输入菲票号报工",null,null,100,
            "取消","确定",object : DfInputIntText.Callback{
                override fun leftClick() {
                    handler.sendEmptyMessageDelayed(0, 500)
                }

                override fun rightClick(data: String): Boolean {
                    if (data.length==0){
                        ToastUtil.getInstance().showToast("请输入菲票号")
                        return false
                    }
                    doScanBf(data,false,true)
                    return true
                }
            }
        )
    }
}
