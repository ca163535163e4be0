/*
 * Binds a mixed list of rows for a report detail screen: colour header rows, SKU quantity rows,
 * loss rows, and one remark row and one picture row. Each row switches between a read-only and an
 * editable layout according to activity.isEditShowStyle(). Loss rows also need mHasLossPower to be
 * editable. The shared state lives on the activity: mShowList holds the adapter's rows, mLossList
 * the header loss entries, mSkuLossHm the per-SKU loss lists keyed by fisId, and mPicList the
 * pictures. Adding losses inserts rows into mShowList right after the SKU and its existing losses,
 * then notifies the RecyclerView.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.DFWorkReportingLog
import com.welsara.midappmodule.model.model.TempModel
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ColorModel
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3RemarkModel
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

/**
 * Rows are typed as Any; the layout support object is handed to the base adapter, and convert
 * picks the binder from the row's runtime class.
 */
internal class BaoGongDetail3ItemAdapter(
    private val activity: BaoGongDetail3Activity,
    baoGongDetail3ActivityInitRv4: BaoGongDetail3LayoutSupport,
    list: ArrayList<Any>
) :
    BaseRecyclerViewAdapter<Any>(baoGongDetail3ActivityInitRv4, list) {

    override fun convert(holder: BaseViewHolder, t: Any, position: Int) {
        // Any row type not listed here binds nothing, and the same goes for a TempModel whose key
        // is neither "remark" nor "pic".
        when (t) {
            is ReportInfoDetail3ColorModel -> {
                itemTitle(holder, t, position)
            }

            is ReportInfoDetail3ItemModel -> {
                itemSku(holder, t, position)
            }

            is LossReport3Model -> {
                itemLoss(holder, t, position)
            }

            is TempModel -> {
                if (t.key == "remark") {
                    itemRemark(holder, t, position)
                } else if (t.key == "pic") {
                    itemPic(holder, t, position)
                }
            }
        }
    }

    /**
     * The pictures come from activity.mPicList, not from the TempModel, so this row always shows
     * the activity's current list. The callback is built with the same edit flag.
     */
    private fun itemPic(holder: BaseViewHolder, t: TempModel, position: Int) {
        val uploadPic = holder.getView<UploadPicView>(R.id.pic_upload)
        val showType = activity.isEditShowStyle()
        // Editing shows the add cell and delete icons (type 0); otherwise pictures are only shown (type 1).
        uploadPic.setShowType(if (showType) 0 else 1)
        uploadPic.setCallback(BaoGongDetail3PicCallback(activity, showType))
        uploadPic.updateShowUi(activity.mPicList)
    }

    /**
     * The value is cast without a check, so a TempModel keyed "remark" must carry an ArrayList of
     * remark models. A new inner adapter is created on every bind.
     */
    private fun itemRemark(holder: BaseViewHolder, temp: TempModel, position: Int) {
        val list = temp.value as ArrayList<ReportInfoDetail3RemarkModel>

        val remarkRv = holder.getView<RecyclerView>(R.id.remark_rv)
        // Recycled views keep their decorations, so it is only added when none exists; adding it
        // on every bind would stack the spacing.
        if (remarkRv.itemDecorationCount == 0) remarkRv.addItemDecoration(UniversalItemDecoration(2.dp2px()))
        remarkRv.adapter = BaoGongDetail3RemarkAdapter(list, R.layout.appm_item_bao_gong_detail_remark3_item)
    }

    private fun itemLoss(holder: BaseViewHolder, t: LossReport3Model, position: Int) {
        // The editable layout needs both edit mode and loss permission; if either is missing, the
        // read-only row is shown.
        val showType = activity.isEditShowStyle() && activity.mHasLossPower
        holder.getView<View>(R.id.loss_show_ll).setNewVisibility(if (showType) View.GONE else View.VISIBLE)
        holder.getView<View>(R.id.loss_esm).setNewVisibility(if (showType) View.VISIBLE else View.GONE)

        holder.getView<TextView>(R.id.loss_show_name_tv).text = t.name
        holder.getView<TextView>(R.id.loss_show_type_tv).text = "${t.getLossTypeStr()}："
        holder.getView<TextView>(R.id.loss_show_value_tv).apply {
            text = t.qty.formatNumber(4)
            // The value is coloured by loss type, and the editable field below uses the same
            // colour.
            setTextColor(resources.getColor(t.getLossTypeColor()))
        }

        holder.getView<TextView>(R.id.loss_name_tv).text = t.name
        holder.getView<TextView>(R.id.loss_type_tv).text = "${t.getLossTypeStr()}"

        val numberEdit = holder.getView<EditText>(R.id.loss_number_edit_et).apply {
            addTextChangedListenerOnce(R.id.loss_number_edit_et) { FloatTextWatcher(8, 4) }
        }

        // The minus handler gets this adapter, the model and the field, so it can change the
        // model's quantity and the text together.
        holder.getView<View>(R.id.loss_number_edit_sub_iv).preventMultipointNo()
            .subscribe(BaoGongDetail3LossMinusConsumer(this, t, numberEdit))

        numberEdit.setText(t.qty.formatNumber(4))
        numberEdit.setTextColor(numberEdit.resources.getColor(t.getLossTypeColor()))

        // Remembers the last focused field so closeKeyboard knows which view to hide the keyboard
        // from.
        numberEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mFocusEt = v as EditText
            }
        }
        // The watcher from an earlier bind is kept in the view's tag and detached here. Without
        // this, a recycled field would build up watchers bound to stale rows.
        if (numberEdit.tag != null) {
            numberEdit.removeTextChangedListener(numberEdit.tag as TextWatcher)
        }
        val ioTextWatcher = BaoGongDetail3LossTextWatcher(
            activity, holder, numberEdit
        )
        numberEdit.tag = ioTextWatcher
        numberEdit.addTextChangedListener(ioTextWatcher)

        holder.getView<View>(R.id.loss_number_edit_add_iv).preventMultipointNo()
            .subscribe(BaoGongDetail3LossPlusConsumer(this, t, numberEdit))
        holder.getView<View>(R.id.loss_del_ll).preventMultipoint()
            .subscribe(BaoGongDetail3LossDeleteConsumer(this, t))
    }

    /**
     * Only asks for confirmation; the actual removal is done by BaoGongDetail3DelLossCallback with
     * this model and the activity.
     */
    internal fun showDFDelLoss(t: LossReport3Model) {
        DFIosStyleHint.showNow(
            activity.supportFragmentManager,
            "确定删除该报废类型吗？",
            "取消",
            "<font color='#F95757'>删除</font>",
            BaoGongDetail3DelLossCallback(t, activity)
        )
    }

    /**
     * Shows either the read-only quantity or the stepper editor. It also builds the history
     * summary and, in edit mode with loss permission, the two loss-option buttons.
     */
    private fun itemSku(holder: BaseViewHolder, t: ReportInfoDetail3ItemModel, position: Int) {
        val showType = activity.isEditShowStyle()
        // 不可编辑
        holder.getView<View>(R.id.sku_number_show_ll).setNewVisibility(
            if (showType) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        holder.getView<View>(R.id.sku_number_edit_ll).setNewVisibility(
            if (showType) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        holder.getView<TextView>(R.id.sku_number_show_number_tv).text =
            t.reportQty.formatNumber(4)
        holder.getView<TextView>(R.id.sku_name_tv).text =
            t.propertiesValue?.replaceFirst("${t.color};", "") ?: "--"

        // The reported-good and task counts are always listed; loss and repair appear only when
        // non-zero. For example, with loss 0 and repair 3 there are three entries, joined by two
        // spaces.
        val skuInfoList = mutableListOf<String>().apply {
            add("已报良品${t.historyReportQty.formatNumber(4)}")
            if (NumberUtils.compareTo(t.historyLossQty, "0") != 0) {
                add("报废${t.historyLossQty.formatNumber(4)}")
            }
            if (NumberUtils.compareTo(t.historyRepairQty, "0") != 0) {
                add("返修${t.historyRepairQty.formatNumber(4)}")
            }
            add("任务数${t.taskQty.formatNumber(4)}")
        }.toList()
        holder.getView<TextView>(R.id.sku_number_info_tv).apply {
            text = skuInfoList.joinToString("  ")
            setOnClickListener {
                // The spec text joins propertiesValue, suiteType and cuttingPieces with ";". Empty
                // strings become null through ifEmpty and are dropped by listOfNotNull, so no
                // empty segments appear.
                DFWorkReportingLog.showBaoGongDetailLog(
                    activity.supportFragmentManager, activity.mProcessNameTv.text.toString(),
                    listOfNotNull(
                        t.propertiesValue,
                        activity.mModel?.suiteType?.ifEmpty { null },
                        activity.mModel?.cuttingPieces?.ifEmpty { null },
                    ).joinToString(";"),
                    t
                )
            }
        }

        val numberEdit = holder.getView<EditText>(R.id.sku_number_edit_et).apply {
            addTextChangedListenerOnce(R.id.sku_number_edit_et) { FloatTextWatcher(8, 4) }
        }

        holder.getView<View>(R.id.sku_number_edit_sub_iv).preventMultipointNo()
            .subscribe(BaoGongDetail3SkuMinusConsumer(this, t, numberEdit))

        numberEdit.setText(t.reportQty.formatNumber(4))
        // Blue while the allowed maximum is at least the entered quantity, red once the entry goes
        // over it. For example, max 10 with entry 12 turns red.
        numberEdit.setTextColor(
            if (NumberUtils.compareTo(
                    t.localMaxCanReportQty, t.reportQty
                ) >= 0
            ) {
                numberEdit.resources.getColor(com.welsara.basemodule.R.color.accent_blue)
            } else {
                numberEdit.resources.getColor(com.welsara.basemodule.R.color.accent_red)
            }
        )
        numberEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mFocusEt = v as EditText
            }
        }
        // Same watcher swap as in itemLoss: the previous watcher is taken from the tag and
        // detached before a fresh one is attached.
        if (numberEdit.tag != null) {
            numberEdit.removeTextChangedListener(numberEdit.tag as TextWatcher)
        }
        val ioTextWatcher = BaoGongDetail3SkuTextWatcher(
            activity, holder, numberEdit
        )
        numberEdit.tag = ioTextWatcher
        numberEdit.addTextChangedListener(ioTextWatcher)

        holder.getView<View>(R.id.sku_number_edit_add_iv).preventMultipointNo()
            .subscribe(BaoGongDetail3SkuPlusConsumer(this, t, activity, numberEdit))

        // sku loss
        holder.getView<View>(R.id.loss_option_ll)
            .setNewVisibility(if (showType && activity.mHasLossPower) View.VISIBLE else View.GONE)
        // 报废处理
        val headLossMap = activity.mLossList.groupBy { it.type }
        // Groups this SKU's attached loss entries by type. The two buttons below compare its type
        // "2" and type "0" groups with the header's groups.
        val skuLossMap = t.attachReportInfos?.groupBy { it.type } ?: emptyMap()
        holder.getView<View>(R.id.loss_option_record_tv).apply {
            val skuRecord = skuLossMap["2"]
            val headRecord = headLossMap["2"]
            // 需要全部添加完
            alpha = if (skuRecord?.size == (headRecord?.takeIf { it.isNotEmpty() }?.size ?: 1)) {
                0.4f
            } else {
                1f
            }
            // Selected as soon as at least one entry of this type is attached.
            isSelected = !skuRecord.isNullOrEmpty()
        }.preventMultipoint(activity).subscribe(
            BaoGongDetail3SkuLoss2Consumer(this, holder, t, position)
        )
        holder.getView<View>(R.id.loss_option_loss_tv).apply {
            val skuLoss = skuLossMap["0"]
            val headLoss = headLossMap["0"]
            // 需要全部添加完
            alpha = if (skuLoss?.size == (headLoss?.takeIf { it.isNotEmpty() }?.size ?: 1)) {
                0.4f
            } else {
                1f
            }
            isSelected = !skuLoss.isNullOrEmpty()
        }.preventMultipoint(activity).subscribe(
            BaoGongDetail3SkuLoss0Consumer(this, holder, t, position)
        )
    }

    internal fun showDFLoss(
        holder: BaseViewHolder,
        t: ReportInfoDetail3ItemModel,
        position: Int,
        type: String
    ) {
        // Uses the cached list for this SKU, or else seeds the map with attachReportInfos (or a
        // new list). From then on the map and later additions share that list instance. Seeding
        // needs a non-null fisId.
        val ehmSkuLossList = activity.mSkuLossHm[t.fisId]
            ?: (t.attachReportInfos ?: arrayListOf()).also {
                activity.mSkuLossHm[t.fisId!!] = it
            }
        val ehmSkuLossMap = ehmSkuLossList.groupBy { it.type }

        val ehmSkuPartLossList = ehmSkuLossMap[type]
        val needCreate = ehmSkuPartLossList.isNullOrEmpty()

        val headLossMap = activity.mLossList.groupBy { it.type }
        val headPartLossList = headLossMap[type] ?: emptyList()
        val headPartLossSize = headPartLossList.size

        // 1、需要创建+只有一个，直接新增
        // 2、需要创建+没有（兜底手动输入），默认新增
        if (needCreate) {
            // The header entry is copied so that setting localOnlyId on the SKU's entry leaves the
            // header list untouched.
            if (headPartLossSize == 1) {
                // 将数据拷贝一份
                headPartLossList[0].copy().let {
                    doAddLossItem(ehmSkuLossList, t, arrayListOf(it))
                }
                return
            } else if (headPartLossSize == 0) {
                // With no header entry of this type, a blank entry of that type is added, to be
                // filled in by hand.
                val createLossReport = LossReport3Model(
                    "", "", type, isPrint = false
                )
                doAddLossItem(ehmSkuLossList, t, arrayListOf(createLossReport))
                return
            }
        }

        // 3、不需要创建（有可能没有），并且没有，不需要处理
        if (headPartLossSize == 0) {
            return
        }

        // 4、不需要创建+有多个，多选
        val addList = arrayListOf<DFModelBeanImpl>()
        val removeList = arrayListOf<DFModelBeanImpl>()
        headPartLossList.forEach {
            // isRemove is true when no attached entry matches by type and id. Only those rows can
            // be picked; already attached ones go to removeList. A null attachReportInfos gives
            // false for every row.
            val isRemove = t.attachReportInfos?.any { headLoss ->
                headLoss.type == it.type && headLoss.id == it.id
            } == false
            DFModelBeanImpl(
                "${it.name}(${it.getLossTypeStr()})", it.id, model = it.copy(),
                enable = isRemove
            ).let { itMulDialogModel ->
                if (!isRemove) {
                    removeList.add(itMulDialogModel)
                }
                addList.add(itMulDialogModel)
            }
        }

        // The rows picked in the dialog are turned back into their LossReport3Model copies and
        // appended as one batch.
        DFMulModelBottom.show(
            activity.supportFragmentManager,
            "请选择${LossReport3Model.getLossTypeStr(type)}类型", addList,
            removeList, "", "取消", "确定"
        ) {
            val clickList = it.map { impl ->
                impl.model as LossReport3Model
            }
            doAddLossItem(ehmSkuLossList, t, arrayListOf(*clickList.toTypedArray()))
        }
    }

    /**
     * The new rows go right after the SKU's existing loss rows. insertIndex is the SKU's index
     * plus its current loss count, read before anything is added. For example, a SKU at 5 with 2
     * losses gives 7, and two new rows land at 8 and 9.
     */
    private fun doAddLossItem(
        oldLossList: ArrayList<LossReport3Model>, t: ReportInfoDetail3ItemModel,
        clickList: ArrayList<LossReport3Model>
    ) {
        val insertIndex = activity.mShowList.indexOf(t) + oldLossList.size
        // When insertIndex is the last index, the rows are appended instead. This gives the same
        // positions as inserting at insertIndex + 1 onward.
        val index = if (insertIndex == activity.mShowList.size - 1) {
            -1
        } else {
            insertIndex
        }
        clickList.forEachIndexed { index2, ioLossReport3Model ->
            // 和 sku 绑定
            ioLossReport3Model.localOnlyId = t.fisId
            // 添加到原数组
            oldLossList.add(ioLossReport3Model)

            // 取中间值，添加到对应通栏数据的哪个位置
            if (index == -1) {
                activity.mShowList.add(ioLossReport3Model)
            } else {
                activity.mShowList.add(index + index2 + 1, ioLossReport3Model)
            }
        }
        // The inserted range starts after the SKU's previous last loss row.
        activity.mRv.adapter?.notifyItemRangeInserted(insertIndex + 1, clickList.size)
        // The full-range change rebinds every row, so handlers that captured positions and the SKU
        // button states are refreshed.
        activity.mRv.adapter?.notifyItemRangeChanged(0, activity.mShowList.size)
    }

    /**
     * The auto-fill button only shows in edit mode; its handler gets this adapter, the holder, the
     * model and the position.
     */
    private fun itemTitle(holder: BaseViewHolder, t: ReportInfoDetail3ColorModel, position: Int) {
        val editStyle = activity.isEditShowStyle()
        holder.getView<ImageView>(R.id.iid_iv).glideIntoAsBitmapPath(
            activity, t.pic, 2
        )
        holder.getView<TextView>(R.id.iid_color_tv).text = t.color
        holder.getView<TextView>(R.id.iid_number_tv).text = t.totalQty.formatNumber()

        holder.getView<View>(R.id.auto_fill_tv).apply {
            setNewVisibility(if (editStyle) View.VISIBLE else View.GONE)
        }.preventMultipoint(activity).subscribe(
            BaoGongDetail3TitleConsumer(this, holder, t, position)
        )
    }

    /**
     * 自动填充，根据 sku 是否有上限来判断，上限依次使用
     */
    internal fun autoFillNumber(
        holder: BaseViewHolder,
        t: ReportInfoDetail3ColorModel,
        position: Int
    ) {
        // For each SKU: start from localMaxCanReportQty, subtract the qty of each attached
        // loss-type entry, cap at localMaxReportQty, and store the result as reportQty. For
        // example, 10 minus losses 2 and 1 gives 7, and a cap of 5 brings it to 5.
        var startPosition: ReportInfoDetail3ItemModel? = null
        var endPosition: ReportInfoDetail3ItemModel? = null
        t.detail?.forEach {
            // 不管有没有上限，默认一样要减掉的就是 "报废"
            var oldCanReportNumber = it.localMaxCanReportQty
            it.attachReportInfos?.forEach { ioLossReport3Model ->
                if (ioLossReport3Model.isLossType()) {
                    oldCanReportNumber =
                        NumberUtils.sub(oldCanReportNumber, ioLossReport3Model.qty)
                }
            }
            if (oldCanReportNumber > it.localMaxReportQty) {
                oldCanReportNumber = it.localMaxReportQty
            }
            it.reportQty = oldCanReportNumber.toString()
            // 获取第一个
            if (startPosition == null) {
                startPosition = it
                // Acts as continue: the first SKU is stored as the start and never becomes the
                // end, so endPosition stays null when there is only one SKU.
                return@forEach
            }
            // 获取最后一个
            endPosition = it
        }

        // 1个直接更新，多个则按范围更新
        if (startPosition != null) {
            val startPosition2 = activity.mShowList.indexOf(startPosition)
            if (endPosition == null) {
                activity.mRv.adapter?.notifyItemChanged(startPosition2)
            } else {
                activity.mRv.adapter?.notifyItemRangeChanged(
                    startPosition2,
                    activity.mShowList.indexOf(endPosition) - startPosition2 + 1
                )
            }
        }
    }

    /**
     * Holds the field that last got focus, from either a SKU row or a loss row. closeKeyboard does
     * nothing until some field has been focused.
     */
    private var mFocusEt: EditText? = null
    internal fun closeKeyboard() {
        mFocusEt ?: return
        CommonUtils.closeKeyboard(activity, mFocusEt!!)
    }
}
