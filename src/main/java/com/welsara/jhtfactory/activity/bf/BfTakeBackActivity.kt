/*
 * Records how many pieces of one bf record have come back from an outside processing factory and
 * saves that count. The launching intent's WeiWaiModel fills the header fields, and its sellers
 * list becomes the factory picker. Choosing a seller looks up the matching moInfos entry, which
 * sets the sent-out and returned counts, the outstanding limit maxQty, the prefilled quantity and
 * moId. Commit needs a non-empty moId and a non-zero quantity, and it asks for confirmation above
 * maxQty before it posts. The records dialog can replace the model directly or trigger a reload by
 * localCode, and both paths rerun initData.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFTakeBackRecords
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.BfModel
import com.welsara.midappmodule.model.request.TakeBackRequestModel
import com.welsara.midappmodule.model.response.WeiWaiModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.production.ProductionCardApi

class BfTakeBackActivity : BaseActivity() {

    companion object {
        /**
         * Does nothing when context is null; the model travels as the parcelable extra "model" and
         * may be absent.
         */
        fun startActivity(context: Context?, model: WeiWaiModel? = null) {
            if (context == null) {
                return
            }
            val intent = Intent(context, BfTakeBackActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }
    }

    /**
     * Read once from the intent; when it is null, initData leaves mModel null and the records
     * button only shows a toast.
     */
    private val mPutModel: WeiWaiModel? by lazy {
        intent.getParcelableExtra("model")
    }

    private val mRecordsTv: TextView by lazy {
        findViewById(com.welsara.basemodule.R.id.btn_two)
    }
    private val mCommitBtn: View by lazy {
        findViewById(R.id.btn_commit)
    }

    private val mChooseFactoryBtn: View by lazy {
        findViewById(R.id.layout_choose_factory)
    }

    private val mQtyEdit: EditText by lazy {
        findViewById(R.id.ed_qty)
    }

    /**
     * Replaced whenever the records dialog returns a model or a reload succeeds.
     */
    private var mModel: WeiWaiModel? = null
    /**
     * Holds the poId of the bound moInfos entry; it stays empty until a seller with a matching
     * entry is bound, and doCommit refuses to save while it is empty.
     */
    private var moId = ""

    /**
     * Outstanding count of the bound entry (sent out minus returned), which may be negative.
     */
    private var maxQty = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bf_take_back)
        updateKeyboardEnable()
        mRecordsTv.setNewVisibility(View.VISIBLE)
        mRecordsTv.text = "收回记录"
        mRecordsTv.textSize = 14f
        mRecordsTv.setTextColor(mRecordsTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
        initView()
    }

    private fun initView() {
        initTitleLayout("委外收回菲票")
        mRecordsTv.preventMultipoint(this).subscribe {
            CommonUtils.closeKeyboard(this, mQtyEdit)
            showDFTakeBackRecords()
        }
        initData(mPutModel)
        mChooseFactoryBtn.setOnClickListener {
            showChooseFactoryDialog()
        }
        mCommitBtn.setOnClickListener {
            CommonUtils.closeKeyboard(this, mQtyEdit)
            doCommit()
        }
    }

    /**
     * Can run more than once, so it must rebuild the picker and rebind against the new moInfos
     * rather than keep stale figures.
     */
    private fun initData(model: WeiWaiModel?) {
        mModel = model
        setText(R.id.tv_bf_no, model?.bfId)
        setText(R.id.tv_produce_no, model?.strPcId)
        setText(R.id.tv_i_id, model?.iId)
        setText(R.id.tv_spec, model?.propertiesValue)
        setText(R.id.tv_suite, model?.suiteType)

        val size = model?.sellers?.size ?: 0
        // The picker is only offered for two or more sellers, because a single seller is bound
        // automatically below.
        mChooseFactoryBtn.visibility = if (size > 1) View.VISIBLE else View.GONE

        // rebuilt on every reload so the factory list holds no duplicates
        mGroupList.clear()
        model?.sellers?.forEach {
            mGroupList.add(
                DFModelBeanImpl(it.item2, it.item1)
            )
        }

        val size1 = model?.sellers?.size ?: 0
        if (size1 == 1) {
            val model2 = model?.sellers?.get(0) ?: return
            mSelectGroupModel = DFModelBeanImpl(model2.item2, model2.item1)
            bindBackData(mSelectGroupModel!!.id)
        } else {
            mSelectGroupModel?.let {
                bindBackData(it.id)
            }
        }
    }

    private var mSelectGroupModel: DFModelBeanImpl? = null

    private fun showDFTakeBackRecords() {
        if (mModel == null) {
            showToast("请重新获取当前界面数据！")
            return
        }
        if (mSelectGroupModel == null) {
            showToast("请先选择加工厂")
            return
        }
        DFTakeBackRecords.showNow(
            this,
            supportFragmentManager,
            mModel?.localCode,
            mSelectGroupModel?.id
        ) {
            // The dialog hands back either a model or null, and netDetail treats these two cases
            // differently.
            netDetail(it)
        }
    }

    /**
     * A non-null model is used as is; null means fetch again by the current localCode. On failure
     * mModel and the screen keep their old values.
     */
    private fun netDetail(weiWaiModel: WeiWaiModel?) {
        val current = mModel ?: return
        if (weiWaiModel != null) {
            mModel = weiWaiModel
            initData(mModel)
            return
        }
        showProgress()
        BfApi.getBfInfo(current.localCode)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mModel = it
                initData(mModel)
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    private fun doCommit() {
        if (moId.isEmpty()) {
            showToast("请选择加工厂")
            return
        }
        val s = mQtyEdit.text.toString()
        val qty = StringUtil.toInt(s)
        if (qty == 0) {
            showToast("请输入本次收回数量")
            return
        }

        // With maxQty 70, an entry of 80 needs confirmation in the dialog, while 70 is saved
        // straight away.
        if (s.toInt() > maxQty) {
            JhtDialog(this)
                .setType(JhtDialog.TYPE.CONFIRM)
                .setContent("「往期收回+本次收回」将大于外发数量，请确定本期收回数无误")
                .setSureText("无误，确认收回")
                .setOnSureClickListener {
                    saveTakeBackNum()
                }
                .show()
        } else {
            saveTakeBackNum()
        }
    }

    /**
     * The request carries moId, pcId and a single BfModel holding the bf id and the quantity text
     * exactly as typed.
     */
    private fun saveTakeBackNum() {
        showProgress()
        val model =
            TakeBackRequestModel(moId, mModel?.pcId, "菲票", arrayListOf(BfModel(mModel?.bfId, mQtyEdit.text.toString())))
        ProductionCardApi.saveTakeBackNum(model)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                BfTakeBackSuccessActivity.startActivity(this, mQtyEdit.text.toString())
                // Finishing here means Back from the success screen does not return to this form.
                finish()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * Uses the first moInfos entry whose sellerId matches. When moInfos is missing or has no
     * match, the earlier fields, maxQty and moId stay as they were.
     */
    private fun bindBackData(sellerId: String?) {
        val moInfos = mModel?.moInfos ?: return
        val find = moInfos.find {
            it.sellerId == sellerId
        } ?: return

        setText(R.id.tv_factory, find.seller)
        setText(R.id.tv_factory2, find.seller)
        setText(R.id.tv_process, find.processsText)
        setText(R.id.tv_qty_out, find.outQty.getInt())
        setText(R.id.tv_qty_backed, find.backQty.getInt())

        // For example, outQty "100.0" and backQty "30" give 100 - 30 = 70, and 70 is prefilled; a
        // negative result leaves the field empty.
        maxQty = find.outQty.getInt().toInt() - find.backQty.getInt().toInt()
        mQtyEdit.setText(if (maxQty < 0) "" else maxQty.toString())
        moId = find.poId ?: ""
    }

    /**
     * Cuts off everything from the first dot, so "12.50" becomes "12"; null or empty gives "0".
     * The text is not checked to be numeric.
     */
    private fun String?.getInt(): String {
        if (this.isNullOrEmpty()) {
            return "0"
        }
        if (this.contains(".")) {
            return this.split(".")[0]
        }
        return this
    }

    private fun showChooseFactoryDialog() {
        DFModelBottom.show(
            supportFragmentManager,
            "请先选择外发收回的加工厂",
            mGroupList,
            mSelectGroupModel
        ) {
            // The choice is kept so that initData can rebind it after a reload.
            mSelectGroupModel = it
            bindBackData(it.id)
        }
    }

    /**
     * Filled from the model's sellers by initData, which clears it first on every load.
     */
    private val mGroupList = ArrayList<DFModelBeanImpl>()
}
