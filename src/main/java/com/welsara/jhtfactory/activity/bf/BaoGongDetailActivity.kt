/*
 * Shows one work report's detail screen, where a report can be viewed, edited, approved or edited
 * and approved, and then submitted back to the server. onCreate reads the mode from the intent and
 * calls netDetail. netDetail loads the report and the factory loss-type list, then flattens the
 * report into mShowList: each color header is followed by its sku rows, and each sku row by its
 * loss rows. The RecyclerView adapter renders and edits those rows in place. Each sku's loss list
 * is the same list object in the sku model and in mSkuLossHm, so a row added or removed in one
 * shows in the other. netEnsure reads the sku models back into request parameters, and the left
 * and right bottom buttons move between the four modes.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHint
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel
import com.welsara.midappmodule.model.response.bf.LossReportModel
import com.welsara.midappmodule.model.response.bf.ReportInfoDetailModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Edit mode is BAO_GONG_DETAIL_MODIFY or BAO_GONG_REVIEW_MODIFY. In those modes the rows show edit
 * controls instead of static numbers, and isEditShowStyle is re-read on every bind, so a mode
 * switch followed by notifyDataSetChanged redraws every row.
 */
@Deprecated("3.0版本废弃")
class BaoGongDetailActivity : BaseActivity() {
    //-----------------------------------------------------------------Companion start
    companion object {
        /**
         * activity startActivity
         */
        const val BAO_GONG_DETAIL = 1//报工详情
        const val BAO_GONG_DETAIL_MODIFY = 2//修改报工
        const val BAO_GONG_REVIEW = 3//审核
        const val BAO_GONG_REVIEW_MODIFY = 4//审核修改报工
        /**
         * Request code the caller's onActivityResult gets back. It comes with RESULT_OK only after
         * netEnsure succeeds, just before finish.
         */
        const val REQUEST_CODE = 10011
        /**
         * Passes the mode, pcId and ppnIds as extras. They are read back here by onCreate and by
         * the lazy mPutPcId and mPutPpnIds.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            showType: Int,
            pcId: String?,
            ppnIds: ArrayList<String>?,
        ) {
            val intent = Intent(activity, BaoGongDetailActivity::class.java).apply {
                putExtra("showType", showType)
                putExtra("pcId", pcId)
                putExtra("ppnIds", ppnIds)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
    //-----------------------------------------------------------------Companion end
    //-----------------------------------------------------------------属性 start
    private var mPutShowType = BAO_GONG_DETAIL//详情展示模式(BAO_GONG_DETAIL,BAO_GONG_DETAIL_MODIFY,BAO_GONG_REVIEW,BAO_GONG_REVIEW_MODIFY)
    /**
     * Read from the intent on first access, which is the first netDetail call.
     */
    private val mPutPcId by lazy { intent.getStringExtra("pcId") }
    private val mPutPpnIds by lazy { intent.getStringArrayListExtra("ppnIds") }

    /**
     * 正在编辑模式
     */
    internal val isEditShowStyle get() = mPutShowType == BAO_GONG_DETAIL_MODIFY || mPutShowType == BAO_GONG_REVIEW_MODIFY

    /**
     * Last loaded report. It is null until netDetail succeeds, and netEnsure does nothing while it
     * is null.
     */
    private var mModel: ReportInfoDetailModel? = null

    //-----------------------------------------------------------------属性 end
    //-----------------------------------------------------------------view start
    private val mContextLl by lazy { findViewById<LinearLayout>(R.id.context_ll) }
    private val mBottomLl by lazy { findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mLeftTv by lazy { findViewById<TextView>(R.id.left_tv) }
    private val mRightTv by lazy { findViewById<TextView>(R.id.right_tv) }
    private val mProcessNameTv by lazy { findViewById<TextView>(R.id.process_name_tv) }
    private val mProcessStatusTv by lazy { findViewById<TextView>(R.id.process_status_tv) }
    private val mDetailIidTv by lazy { findViewById<TextView>(R.id.detail_iid_tv) }
    private val mDetailDateTv by lazy { findViewById<TextView>(R.id.detail_date_tv) }
    private val mDetailWorkerTv by lazy { findViewById<TextView>(R.id.detail_worker_tv) }
    private val mDetailSalaryTv by lazy { findViewById<TextView>(R.id.detail_salary_tv) }
    internal val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    //多选报废类型
    internal val mLossList = ArrayList<LossReportModel>()

    //本地标记保存 key:sku
    internal val mSkuLossHm = LinkedHashMap<String, ArrayList<LossReportModel>>()

    //报工适配集合
    internal val mShowList = ArrayList<Any>()

    //-----------------------------------------------------------------view end
    //-----------------------------------------------------------------onMyCreate start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_bao_gong_detail)
        // Falls back to BAO_GONG_DETAIL when the extra is missing. It must be set before
        // refreshTitleAndBottomUi so the bottom buttons match the mode.
        mPutShowType = intent.getIntExtra("showType", BAO_GONG_DETAIL)
        refreshTitleAndBottomUi()
        initEvent()
        // The adapter is attached before netDetail so that refreshUi's notifyDataSetChanged has an
        // adapter to refresh once data arrives.
        initRv()
        netDetail()
    }

    //-----------------------------------------------------------------onMyCreate end
    //-----------------------------------------------------------------data start
    /**
     * 报工详情请求
     */
    private fun netDetail(showType: Int? = null) {
        // Requests the report detail first. The loss-type request runs only after it succeeds,
        // because the filter needs the report's linkLossTypes.
        showProgress()
        val maybe = BfApi.getReportInfoDetail(mPutPcId, mPutPpnIds)//报工详情--->报废类型
            .flatMap { reportInfo ->
                ConfigApi.getFactoryBasicConfigLossType()
                    .other2Main()
                    .map { lossTypeList ->
                        //筛选当前task的报废类型
                        mLossList.clear()
                        // Only loss types whose fbcId appears in linkLossTypes are kept. When
                        // linkLossTypes is null, contains yields null, the equality test with true
                        // fails, and mLossList stays empty, which hides every sku's loss button.
                        val linkTypes = reportInfo.linkLossTypes
                        lossTypeList.filter { model -> linkTypes?.contains(model.fbcId) == true }
                            .mapTo(mLossList) { model ->
                                LossReportModel(
                                    model.fbcId.orEmpty(),
                                    model.name.orEmpty()
                                )
                            }
                        // Passes the report through unchanged. The map step exists only for its
                        // side effect of refilling mLossList.
                        reportInfo
                    }
            }.autoDispose2MainE(this)//绑定主线程,绑定activity生命周期
            .map { reportInfo ->
                val list = ArrayList<Any>()
                //按颜色分组，依次加入颜色、sku、报废项
                reportInfo.reportDetail?.forEach { model ->
                    list.add(model)
                    model.detail?.forEach { skuModel ->
                        //在创建参数的时候绑定的属性
                        skuModel.ppnId = skuModel.currentReportInfo?.ppnId ?: ""//ppnId
                        skuModel.fillQty = skuModel.currentReportInfo?.pcpQty ?: "0"//填充数量
                        val lossReports = skuModel.currentReportInfo?.lossReportDetail ?: arrayListOf()//报废集合数据处理
                        lossReports.forEach { it.localSkuId = skuModel.skuId }
                        // The same list object goes into localLossItem and mSkuLossHm, so
                        // deletions through the map and additions in showDFLoss both change what
                        // netEnsure later sums.
                        skuModel.localLossItem = lossReports
                        // A null skuId throws here. Inside the Rx map that ends in the error
                        // callback, which shows the message dialog instead of the list.
                        mSkuLossHm[skuModel.skuId!!] = lossReports
                        list.add(skuModel)
                        // Loss rows go straight after their sku, and showDFLoss and the delete
                        // dialog rely on that order to find insert positions.
                        list.addAll(lossReports)
                    }
                }
                // Builds the list off mShowList and swaps it in only on success, so a failed
                // reload leaves the current rows and edits in place.
                Pair(reportInfo, list)
            }
        maybe
            .subscribe(
                { pair ->//结束
                    dismissProgress()
                    // A mode passed in switches only after the reload arrives, so the cancel
                    // buttons discard local edits and the old mode together.
                    if (showType != null) {//变换显示模式
                        mPutShowType = showType
                        refreshTitleAndBottomUi()
                    }
                    // Replaces the contents of mShowList rather than the list itself, because the
                    // adapter was built over this same list instance.
                    mModel = pair.first//数据填充
                    mShowList.clear()
                    mShowList.addAll(pair.second)
                    refreshUi()
                },
                { error ->//失败
                    dismissProgress()
                    // Failures from either request, or from the flattening step, end here, and the
                    // screen keeps whatever it showed before.
                    DFIosStyleHint.showIKnow(
                        supportFragmentManager,
                        error.message
                    )
                }
            )
    }

    //刷新界面
    private fun refreshUi() {
        // The content layout is made visible here once data has arrived.
        mContextLl.setNewVisibility(View.VISIBLE)
        mProcessNameTv.text = (mModel?.strPcId ?: "") + "  " + (mModel?.processName ?: "")
        // A report waiting for review gets an orange status and the bottom action bar. Any other
        // report hides the bar, so a reviewed report shows no left or right buttons.
        if (mModel?.isWaitReview() == true) {
            mProcessStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentorange_2dr)
            mBottomLl.setNewVisibility(View.VISIBLE)//底部可用
            mProcessStatusTv.text = "待审核"
        } else {
            mProcessStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentgreen_2dr)
            mBottomLl.setNewVisibility(View.GONE)//底部隐藏
            mProcessStatusTv.text = "已审核"
            // The status badge is also hidden entirely when isNoReview reports true.
            mProcessStatusTv.setNewVisibility(if (mModel?.isNoReview() == true) View.GONE else View.VISIBLE)
        }
        mDetailIidTv.text = mModel?.iId
        (mModel?.reportTime ?: "").run {
            // Keeps at most the last eight characters of reportTime; a 19-character value keeps
            // characters 12 to 19, a 5-character value stays whole.
            mDetailDateTv.text = if (length > 8) substring(length - 8) else this
        }
        mDetailWorkerTv.text = mModel?.workerName
        mDetailSalaryTv.text = mModel?.salary

        // Rebinds every row, since header text and mode-dependent controls may both have changed.
        mRv.adapter?.notifyDataSetChanged()
    }
    //-----------------------------------------------------------------data end
    //-----------------------------------------------------------------rv start
    /**
     * 初始化数据
     */
    private fun initRv() {
        // Multi-type adapter over mShowList. The item's class picks the layout, and convert sends
        // each item to the matching bind method.
        val reportDetailAdapter = object : BaseRecyclerViewAdapter<Any>(
            object : MultiTypeSupport<Any> {
                // Null and unknown item types fall back to the color-header layout, while convert
                // binds nothing for unknown types.
                override fun getLayoutId(item: Any?, position: Int): Int {
                    return when {
                        item == null -> R.layout.appm_item_bao_gong_detail_title
                        item is CardItemsByColorModel -> R.layout.appm_item_bao_gong_detail_title
                        item is CardItemDetailModel -> R.layout.appm_item_bao_gong_detail_sku
                        item is LossReportModel -> R.layout.appm_item_bao_gong_detail_loss
                        else -> R.layout.appm_item_bao_gong_detail_title
                    }
                }
            }, mShowList
        ) {
            override fun convert(holder: BaseViewHolder, t: Any, position: Int) {
                when (t) {
                    //布局一
                    is CardItemsByColorModel -> itemTitle(holder, t, position)
                    //布局二
                    is CardItemDetailModel -> itemSku(holder, t, position)
                    //布局三
                    is LossReportModel -> itemLoss(holder, t, position)
                    else -> {}
                }
            }

            private fun itemLoss(
                holder: BaseViewHolder,
                t: LossReportModel,
                position: Int
            ) {
                // Static and edit sub-layouts share one row, and only the one matching the current
                // mode is visible.
                val isEditStyle = isEditShowStyle
                holder.getView<View>(R.id.loss_show_ll)
                    .setNewVisibility(if (isEditStyle) View.GONE else View.VISIBLE)
                holder.getView<View>(R.id.loss_esm)
                    .setNewVisibility(if (isEditStyle) View.VISIBLE else View.GONE)
                //静态展示
                holder.getView<TextView>(R.id.loss_show_name_tv).text = t.lossTypeName
                holder.getView<TextView>(R.id.loss_show_value_tv).text = t.lossQty
                //编辑展示
                holder.getView<TextView>(R.id.loss_name_tv).text = t.lossTypeName
                val editEt = holder.getView<EditText>(R.id.loss_number_edit_et)
                //减号
                holder.getView<View>(R.id.loss_number_edit_sub_iv).preventMultipointNo()
                    .subscribe {
                        closeKeyboard()
                        // At one or below, minus asks to delete the loss row instead of going to
                        // zero. A value of 3 becomes 2, while 1 opens the delete dialog.
                        val tValue = t.lossQty.parseInt()
                        if (tValue <= 1) {
                            showDFDelLoss(t)
                        } else {
                            editEt.setText((tValue - 1).toString())
                        }
                    }
                // The model's value is written into the field before this bind's watcher is
                // attached, so the set itself is not recorded by the new watcher.
                editEt.setText(t.lossQty)
                // Remembers which field last had focus so closeKeyboard can hide the keyboard from
                // it.
                editEt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        mFocusEt = v as EditText
                    }
                }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val number = s.toString()
                        val numberI = number.parseInt()
                        //找到数据
                        (mShowList[holder.bindingAdapterPosition] as LossReportModel).run {
                            // The row is looked up by bindingAdapterPosition when the text
                            // changes, not by the t bound earlier, so a recycled field writes into
                            // the item currently shown there. An empty field is stored as an empty
                            // string and anything else as the parsed number's string form.
                            lossQty = if (number.isEmpty()) "" else numberI.toString()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                }
                // The watcher is kept in the view's tag so the previous bind's watcher is removed
                // before a new one is added. Without this, a recycled field would collect watchers
                // that all fire on each keystroke.
                editEt.tag?.let { editEt.removeTextChangedListener(it as TextWatcher) }
                editEt.tag = watcher
                editEt.addTextChangedListener(watcher)
                //加号
                holder.getView<View>(R.id.loss_number_edit_add_iv).preventMultipointNo()
                    .subscribe {
                        closeKeyboard()
                        // Plus has no upper limit for loss quantities; it only adds one to the
                        // stored value.
                        val tValue = t.lossQty.parseInt()
                        val editValue = tValue + 1
                        editEt.setText(editValue.toString())
                    }
                //删除
                holder.getView<View>(R.id.loss_del_ll).preventMultipoint()
                    .subscribe {
                        closeKeyboard()
                        showDFDelLoss(t)
                    }
            }

            // Confirms, then removes the loss row from both the sku's loss list and mShowList.
            // Because the sku model shares that list, the deleted loss also drops out of
            // netEnsure's sums.
            fun showDFDelLoss(t: LossReportModel) {
                DFIosStyleHint.showNow(
                    supportFragmentManager,
                    "确定删除该报废类型吗？",
                    "取消",
                    "<font color='#F95757'>删除</font>",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            // localSkuId is set for every loss row built in netDetail or
                            // showDFLoss. A row without it is only reported with a toast, not
                            // removed.
                            if (!t.localSkuId.isNullOrEmpty()) {
                                // The position is taken before removal so the removed-item
                                // notification points at where the row used to be.
                                val indexOf = mShowList.indexOf(t)
                                val lossIs = mSkuLossHm[t.localSkuId!!]
                                lossIs?.remove(t)
                                mShowList.remove(t)
                                mRv.adapter?.notifyItemRemoved(indexOf)
                                // Rebinds from the row before the removed one to the end so rows
                                // below pick up their shifted positions.
                                mRv.adapter?.notifyItemRangeChanged(indexOf - 1, mShowList.size)
                            } else {
                                showToast("错误数据，请重试")
                            }
                        }
                    })
            }

            /**
             * 报工详情，sku项
             * 布局二
             */
            private fun itemSku(holder: BaseViewHolder, t: CardItemDetailModel, position: Int) {
                // With no loss types for this report, the loss button is hidden and the
                // reported-quantity text drops the loss part.
                val isNoLossReason = mLossList.isEmpty()//无报废列表
                val isEditStyle = isEditShowStyle
                holder.getView<View>(R.id.sku_number_show_ll)
                    .setNewVisibility(if (isEditStyle) View.GONE else View.VISIBLE)
                holder.getView<View>(R.id.sku_number_edit_ll)
                    .setNewVisibility(if (isEditStyle) View.VISIBLE else View.GONE)
                //展示模式
                holder.getView<TextView>(R.id.sku_number_show_number_tv).text = t.fillQty
                holder.getView<TextView>(R.id.sku_name_tv).text = t.size
                holder.getView<TextView>(R.id.sku_number_info_all_qty_tv).text = t.qty
                val numberBuilder = StringBuilder()//已报数量构造
                // maxNumber here is fixed at bind time and used by the plus button below; the
                // watcher recomputes it on each change.
                val (maxNumber, isHasLoss) = t.getMaxNumberI(isNoLossReason, numberBuilder)//获取可报数量/是否不存在看是否报废
                // With no earlier report record the builder stays empty, so the text becomes "0",
                // or "0/0" when loss types exist.
                if (numberBuilder.isEmpty()) {//为空 都是0
                    numberBuilder.append("0")
                    if (!isNoLossReason) numberBuilder.append("/0")
                }
                holder.getView<TextView>(R.id.sku_number_info_qty_str_tv)//设置前缀头
                    .text = if (isHasLoss) "已报良品/报废 " else "已报良品 "
                holder.getView<TextView>(R.id.sku_number_info_qty_tv)//设置后面数量
                    .text = numberBuilder
                //减号
                val editEt = holder.getView<EditText>(R.id.sku_number_edit_et)
                holder.getView<View>(R.id.sku_number_edit_sub_iv).preventMultipointNo()
                    .subscribe {
                        closeKeyboard()
                        val tFill = t.fillQty.parseInt()
                        // Minus stops at zero; a fill of 0 ignores the click.
                        if (tFill <= 0) return@subscribe
                        editEt.setText((tFill - 1).toString())
                    }
                // The fill value is written before the new watcher is attached, as in the loss
                // row.
                editEt.setText(t.fillQty)
                editEt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        mFocusEt = v as EditText
                    }
                }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        //找到数据
                        (mShowList[holder.bindingAdapterPosition] as CardItemDetailModel).run {
                            val numberBuilder = StringBuilder()//已报数量构造
                            // Recomputes the limit from the sku currently at this position, so it
                            // stays in step with recycled rows.
                            val (maxNumber, _) = getMaxNumberI(isNoLossReason, numberBuilder)//可报数量
                            val number = s?.toString() ?: ""
                            val numberI = number.parseInt()
                            // An over-limit entry is not stored. Instead the field is reset to the
                            // limit, which re-enters this watcher with the limit and stores that.
                            // With a limit of 5, typing 8 shows the toast and the field becomes 5.
                            if (numberI > maxNumber) {
                                showToast("报工数量，不能超过可报数量$maxNumber")
                                val maxNumberStr = maxNumber.toString()
                                editEt.setText(maxNumberStr)
                                editEt.setSelection(maxNumberStr.length)
                                return
                            }
                            // Empty text is stored as an empty string so the user can clear the
                            // field; netEnsure then treats that sku as having nothing filled in.
                            fillQty = if (number.isEmpty()) "" else numberI.toString()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                }
                // Same watcher swap through the view tag as in the loss row.
                editEt.tag?.let { editEt.removeTextChangedListener(it as TextWatcher) }
                editEt.tag = watcher
                editEt.addTextChangedListener(watcher)
                //加号
                holder.getView<View>(R.id.sku_number_edit_add_iv).preventMultipointNo()
                    .subscribe {
                        closeKeyboard()
                        val tFill = t.fillQty.parseInt()
                        // Compares against the limit computed when the row was bound. Any value
                        // the plus button pushes past the limit is clamped back by the watcher.
                        if (tFill > maxNumber) {//最大可填充数量
                            showToast("报工数量，不能超过可报数量$maxNumber")
                            return@subscribe
                        }
                        val editValue = tFill + 1
                        editEt.setText(editValue.toString())
                    }
                //报废按钮
                holder.getView<LinearLayout>(R.id.loss_option_ll).apply {
                    setNewVisibility(
                        if (isEditStyle && !isNoLossReason) View.VISIBLE else View.GONE
                    )
                    // Selected state marks skus that already have at least one loss row.
                    isSelected = !t.localLossItem.isNullOrEmpty()
                    preventMultipoint(this@BaoGongDetailActivity)
                        .subscribe {
                            showDFLoss(holder, t, position)
                        }
                }
            }

            /**
             * 获取可填充最大数量 以及 已报与报废字符串，或是否存在报废
             */
            fun CardItemDetailModel.getMaxNumberI(
                isNoLossReason: Boolean,
                numberStr: StringBuilder
            ): Pair<Int, Boolean> {
                // A null or -1 maxReportQty means no limit and becomes Int.MAX_VALUE. Any other
                // value is the starting limit.
                val maxDefNumber = maxReportQty ?: -1
                var maxNumber = if (maxDefNumber == -1) {
                    Int.MAX_VALUE
                } else {
                    maxReportQty ?: 0
                }
                // The loss part is shown whenever loss types exist. It is also forced on below
                // when the earlier record has a nonzero loss.
                var isHasLoss = !isNoLossReason
                val rQty = reportInfos
                if (!rQty.isNullOrEmpty()) {
                    //只取第一条已报记录
                    rQty.first().let { model ->
                        numberStr.append(model.reportQty ?: "0")
                        // Only the first report record is used. With maxReportQty 10 and a first
                        // record of reportQty "3" and lossQty "2", the text is "3/2" and the limit
                        // is 10-3-2=5.
                        if (!isNoLossReason || model.lossQty.parseInt() != 0) {
                            numberStr.append("/").append(model.lossQty ?: "0")
                            isHasLoss = true
                        }
                        // The remaining quantity never goes below zero, so a first record already
                        // over the limit leaves 0.
                        maxNumber = maxNumber - model.reportQty.parseInt() - model.lossQty.parseInt()
                        if (maxNumber < 0) maxNumber = 0
                    }
                }
                // Returns the remaining limit and whether the text includes a loss part; the
                // StringBuilder is filled as a side effect.
                return Pair(maxNumber, isHasLoss)
            }

            // Holds the EditText that last gained focus in any row, shared by every row's buttons.
            private var mFocusEt: EditText? = null
            fun showDFLoss(holder: BaseViewHolder, t: CardItemDetailModel, position: Int) {
                // Uses the map's list, or, when the map has no entry for this sku, the model's own
                // list, which it then stores, so both stay the same object.
                val lossItems = mSkuLossHm[t.skuId!!] ?: t.localLossItem.also {
                    mSkuLossHm[t.skuId!!] = it
                }
                //未选择的报废类型
                val removeList = ArrayList<LossReportModel>()
                // Offers only the report's loss types that this sku does not have yet, matched by
                // lossTypeId.
                mLossList.forEach { modelM ->
                    var isExist = false
                    lossItems.forEach { modelN ->
                        if (modelN.lossTypeId == modelM.lossTypeId) {
                            isExist = true
                        }
                    }
                    if (!isExist) {
                        removeList.add(modelM)
                    }
                }
                //去掉已经选择的
                val dfList = removeList.mapTo(ArrayList()) { model ->
                    DFModelBeanImpl(
                        model.lossTypeName,
                        model.lossTypeId,
                        model = model.copy()
                    )
                }
                // When every type is already present, a toast is shown instead of an empty picker.
                if (dfList.isEmpty()) {
                    showToast("没有新的报废类型可以添加")
                    return
                }
                // Each offered entry carries a copy of the type model, so rows added to a sku are
                // separate objects from the entries in mLossList.
                DFMulModelBottom.show(
                    supportFragmentManager,
                    "选择报废类型",
                    dfList
                ) { clickList ->
                    val indexOf = mShowList.indexOf(t) + lossItems.size
                    // indexOf points at the sku's last existing loss row, or at the sku itself
                    // when it has none. For [header, S1, L1, S2] and S1 with one loss, it is 2,
                    // and the new rows are inserted from position 3, before S2.
                    var insertIndex = indexOf
                    // When that row is the last in the list, new rows are appended instead of
                    // inserted by index.
                    if (indexOf == mShowList.size - 1) {
                        insertIndex = -1
                    }
                    clickList.forEach {
                        (it.model as LossReportModel).let { lossModel ->
                            lossModel.localSkuId = t.skuId
                            //加入sku报废列表
                            lossItems.add(lossModel)
                            //加入展示列表
                            if (insertIndex == -1) {
                                mShowList.add(lossModel)
                            } else {
                                insertIndex++
                                mShowList.add(insertIndex, lossModel)
                            }
                        }
                    }
                    // The inserted rows start right after the sku's old last row.
                    mRv.adapter?.notifyItemRangeInserted(indexOf + 1, clickList.size)
                    // Rebinds from that row to the end so rows after the insertion get their new
                    // positions.
                    mRv.adapter?.notifyItemRangeChanged(indexOf, mShowList.size - indexOf)
                }
            }

            // Does nothing until some field in the list has gained focus.
            fun closeKeyboard() {
                mFocusEt?.run {
                    CommonUtils.closeKeyboard(this@BaoGongDetailActivity, this)
                }
            }

            /**
             * 报工详情，标题
             * 布局一
             */
            private fun itemTitle(
                holder: BaseViewHolder,
                t: CardItemsByColorModel,
                position: Int
            ) {
                val isEditStyle = isEditShowStyle
                // Loads the color's picture into the header image.
                holder.getView<ImageView>(R.id.iid_iv).glideIntoAsBitmapPath(
                    this@BaoGongDetailActivity,
                    t.pic,
                    2
                )
                holder.getView<TextView>(R.id.iid_color_tv).text = t.color
                holder.getView<TextView>(R.id.iid_number_tv).text = t.totalQty
                // The one-tap fill button is shown only in edit modes.
                holder.getView<TextView>(R.id.auto_fill_tv).apply { //自动填充数量
                    setNewVisibility(if (isEditStyle) View.VISIBLE else View.GONE)
                    preventMultipoint(this@BaoGongDetailActivity)
                        .subscribe {
                            autoFillNumber(holder, t, position)
                        }
                }
            }

            /**
             * 一键填充点击
             */
            fun autoFillNumber(holder: BaseViewHolder, t: CardItemsByColorModel, position: Int) {
                // After the loop, lastModel holds the color's first sku and firstModel its last
                // one, which together bound the rows to refresh.
                var lastModel: CardItemDetailModel? = null
                var firstModel: CardItemDetailModel? = null
                t.detail?.forEach { model ->
                    val reportQty = model.reportInfos
                    if (reportQty.isNullOrEmpty().not()) {
                        val reportNumber = reportQty?.run {
                            iterator().run {
                                var sumOf = 0
                                while (hasNext()) {
                                    val next = next()
                                    // Only the first report record counts, so the loop always
                                    // breaks after one pass.
                                    sumOf = next.reportQty.parseInt() + next.lossQty.parseInt()
                                    break
                                }
                                sumOf
                            }
                        } ?: 0
                        // Fill is the ordered quantity minus what the first record already
                        // reported and lost, floored at zero. An order of 20 with a first record
                        // of 5 reported and 1 lost fills 14. A sku with no records gets its full
                        // qty.
                        val lastValue = model.qty.parseInt() - reportNumber
                        model.fillQty = (if (lastValue >= 0) lastValue else 0).toString()
                    } else {
                        model.fillQty = model.qty ?: "0"
                    }
                    if (lastModel == null) {
                        lastModel = model
                    } else {
                        firstModel = model
                    }
                }
                // Only the span from the first sku to the last sku of this color is rebound, which
                // also covers the loss rows between them.
                lastModel?.let {
                    val indexOf = mShowList.indexOf(it)
                    if (firstModel == null) {
                        mRv.adapter?.notifyItemChanged(indexOf)
                    } else {
                        val firstIndex = mShowList.indexOf(firstModel!!)
                        // Size of that span, counting both end rows.
                        val sub = firstIndex - indexOf + 1
                        mRv.adapter?.notifyItemRangeChanged(indexOf, sub)
                    }
                }
            }
        }
        mRv.adapter = reportDetailAdapter
    }
    //-----------------------------------------------------------------rv end
    //-----------------------------------------------------------------event start
    /**
     * 事件初始化
     */
    private fun initEvent() {
        // Left button: cancel in the modify modes, which reloads from the server and returns to
        // the matching read-only mode, or switch to edit in review mode.
        mLeftTv.preventMultipoint(this).subscribe {
            when (mPutShowType) {
                BAO_GONG_DETAIL_MODIFY -> {
                    netDetail(BAO_GONG_DETAIL)
                }
                // Entering review edit is local only, with no reload, so the current values become
                // editable as they are.
                BAO_GONG_REVIEW -> {
                    mPutShowType = BAO_GONG_REVIEW_MODIFY
                    refreshTitleAndBottomUi()
                    mRv.adapter?.notifyDataSetChanged()
                }
                BAO_GONG_REVIEW_MODIFY -> {
                    netDetail(BAO_GONG_REVIEW)
                }
                else -> {}
            }
        }
        // Right button: enter edit from detail, save in the modify modes, or approve in review
        // mode.
        mRightTv.preventMultipoint(this).subscribe {
            when (mPutShowType) {
                BAO_GONG_DETAIL -> {//详情--->修改
                    mPutShowType = BAO_GONG_DETAIL_MODIFY
                    refreshTitleAndBottomUi()
                    mRv.adapter?.notifyDataSetChanged()
                }
                BAO_GONG_DETAIL_MODIFY -> {
                    netEnsure()
                }
                // Approval skips the quantity check, so it submits without the over-limit
                // confirmation dialog.
                BAO_GONG_REVIEW -> {
                    netEnsure(false)//通过审核
                }
                BAO_GONG_REVIEW_MODIFY -> {//修改并审核
                    netEnsure()
                }
                else -> {}
            }
        }
    }

    /**
     * 修改&审核
     * @param isJudge 是否校验本次数量超出最大任务数
     */
    private fun netEnsure(isJudge: Boolean = true) {
        // Nothing can be submitted until netDetail has loaded a report.
        if (mModel == null) return
        //请求报工审核修改
        Maybe.just("").observeOn(Schedulers.computation())
            .map { _ ->
                val map = LinkedHashMap<String, Any>()
                // isEnsureMore stays true while every over-limit sku has an unlimited maxReportQty
                // of -1, and hintList collects one HTML line per over-limit sku.
                var isEnsureMore = true
                val hintList = ArrayList<String>()
                map["pcId"] = mModel?.pcId ?: ""
                map["pcpId"] = mModel?.pcpId ?: ""
                // The review flag is true in both review modes and false when the report is only
                // being edited.
                map["review"] = mPutShowType == BAO_GONG_REVIEW || mPutShowType == BAO_GONG_REVIEW_MODIFY
                val reportInfos = ArrayList<Any>()
                map["reportInfos"] = reportInfos
                mModel?.run {
                    reportDetail?.forEach {
                        it.detail?.run {
                            if (isNotEmpty()) {
                                forEach { sku ->
                                    val fillNumber = sku.fillQty.parseInt()
                                    val lossNumber =
                                        sku.localLossItem.sumOf { lossModel -> lossModel.lossQty.parseInt() }
                                    // A sku goes into the request only when its fill or its loss
                                    // total is above zero; skus with nothing entered are left out.
                                    if (fillNumber > 0 || lossNumber > 0) {//不保存负数
                                        //-----------业务数据校验
                                        //参数填充
                                        val itemMap = LinkedHashMap<String, Any>()
                                        reportInfos.add(itemMap)
                                        itemMap["ppnId"] = sku.ppnId ?: ""
                                        itemMap["pciId"] = sku.pciId ?: ""
                                        itemMap["pcpQty"] = sku.fillQty ?: ""
                                        // lossQty is the sum of the sku's loss rows, and the rows
                                        // themselves are sent as lossReportDetail.
                                        itemMap["lossQty"] =
                                            sku.localLossItem.sumOf { lossModel -> lossModel.lossQty.parseInt() }
                                        itemMap["lossReportDetail"] = sku.localLossItem
                                        //修改确认弹框
                                        if (isJudge) {
                                            //首次报工                      =  下达数量  -  (  总报废  +    正常报工  )
                                            var maxValue = sku.qty.parseInt() - (
                                                    sku.reportInfos?.iterator()?.run {
                                                        var sumOf = 0
                                                        while (hasNext()) {
                                                            val next = next()
                                                            sumOf = next.reportQty.parseInt() + next.lossQty.parseInt()
                                                            break
                                                        }
                                                        sumOf
                                                    } ?: 0
                                                    )
                                            // The limit is qty minus the first record's reported
                                            // plus lost amounts, floored at zero. With qty 10, a
                                            // first record of 4 and 1, and a new fill of 6 with no
                                            // loss, 6 > 5 adds a hint.
                                            if (maxValue < 0) maxValue = 0//当前可填充数量
                                            if (fillNumber + lossNumber > maxValue) {
                                                // An over-limit sku with a real limit stops
                                                // confirmation. A sku whose limit is -1 still adds a
                                                // hint but leaves confirmation allowed.
                                                if (sku.maxReportQty != -1) isEnsureMore = false//多报
                                                hintList.add(
                                                    "${sku.propertiesValue}，本次良品 <b><font color='#507CF7'>${fillNumber}</font></b>、报废 <b><font color='#FF5F5F'>${lossNumber}</font></b>，大于最大任务数 <b><font color='#262A2E'>${maxValue}</font></b>"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown inside the map, so the error callback shows this message and no request
                // is sent.
                if (reportInfos.isEmpty()) {
                    throw ServerException(-99999, "请填写修改数量")
                }
                // The Triple carries the parameters, whether confirmation is allowed, and the hint
                // lines.
                Triple(map, isEnsureMore, hintList)
            }
            .flatMap { paramsPair ->//报工审核修改
                if (paramsPair.third.isEmpty()) {//没有需要确认的
                    // Sends the request only when no sku went over its limit.
                    BfApi.reviewReport(paramsPair.first)
                } else {
                    // Otherwise the Triple goes downstream unchanged, and the subscriber tells it
                    // apart from a server result by its type.
                    Maybe.just(paramsPair)
                }
            }.autoDispose2MainE(this)
            .subscribe(
                { paramsOrModel ->
                    dismissProgress()
                    // An over-limit result opens the confirmation dialog instead of finishing the
                    // screen.
                    if (paramsOrModel is Triple<*, *, *>) {
                        showDFLossHint(paramsOrModel.second as Boolean, paramsOrModel.third as ArrayList<String>)
                        return@subscribe
                    }
                    // Tells the caller started through startActivityForResult that the report
                    // changed.
                    setResult(Activity.RESULT_OK)
                    val toastTip = when (mPutShowType) {
                        BAO_GONG_REVIEW -> "审核成功"
                        BAO_GONG_REVIEW_MODIFY -> "修改并审核成功"
                        BAO_GONG_DETAIL_MODIFY -> "修改报工成功"
                        else -> "成功"
                    }
                    ToastUtil.getInstance().showSuccess(toastTip)
                    finish()
                },
                { error ->
                    dismissProgress()
                    DFIosStyleHint.showIKnow(
                        supportFragmentManager,
                        error.message
                    )
                }
            )
    }

    /**
     * Lists the over-limit skus. Confirming calls netEnsure(false), which rebuilds the parameters
     * from the current models without the limit check and submits them.
     */
    private fun showDFLossHint(isEnsureMore: Boolean, list: ArrayList<String>) {
        // When any over-limit sku has a real limit, the right button label is passed as an empty
        // string.
        val rightStr = (if (isEnsureMore) "确认" else "")
        val title = when (mPutShowType) {
            BAO_GONG_REVIEW_MODIFY -> "修改并审核"
            BAO_GONG_DETAIL_MODIFY -> "修改报工"
            else -> "提交报工"
        }
        // The title wording follows the current mode, so review edit and plain edit get different
        // prompts.
        DFCreateBaoGongLossHint.showNow(
            supportFragmentManager,
            "请确认是否${title}？",
            list,
            "取消",
            rightStr,
            object : DFCreateBaoGongLossHint.Callback {
                override fun rightClick() {
                    netEnsure(false)
                }
            }
        )
    }
    //-----------------------------------------------------------------event end
    //-----------------------------------------------------------------other start
    /**
     * 修改标题以及底部
     */
    private fun refreshTitleAndBottomUi() {
        // Sets the screen title and the two bottom buttons for the current mode. It is called on
        // create and after every mode change, before the rows are rebound.
        when (mPutShowType) {
            BAO_GONG_DETAIL -> {
                initTitleLayout("详情")
                mLeftTv.setNewVisibility(View.GONE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.text = "修改报工"
            }
            BAO_GONG_DETAIL_MODIFY -> {
                initTitleLayout("详情")
                mLeftTv.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mLeftTv.text = "取消"
                mRightTv.text = "保存修改"
            }
            BAO_GONG_REVIEW -> {
                initTitleLayout("详情")
                mLeftTv.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mLeftTv.text = "修改"
                mRightTv.text = "审核通过"
            }
            BAO_GONG_REVIEW_MODIFY -> {
                initTitleLayout("修改报工")
                mLeftTv.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mLeftTv.text = "取消"
                mRightTv.text = "修改并审核"
            }
        }
    }
    //-----------------------------------------------------------------other end
}
