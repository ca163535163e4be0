/*
 * Binds a mixed list of three row kinds on the reporting screen: colour headers, size rows with a
 * quantity field, and loss-type rows beneath each size. Click and text listeners are small
 * consumer and watcher objects that call back into this adapter through the activity's RowActions
 * methods. Dialogs, toasts and the shared row list come from the activity. Positions are found
 * with activity.mShowList.indexOf. Size and loss rows share per-size loss lists, kept in
 * activity.mSkuLossHm by size id. Editing a quantity or auto-filling needs a selected process on
 * the activity, otherwise the adapter shows a toast and stops.
 */
package com.welsara.jhtfactory.activity.bf

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel
import com.welsara.midappmodule.model.response.bf.LossReportModel

class BaoGongRvAdapter(
    val activity: BaoGongActivity,//用于打开dialog等需要FragmentManager操作
    support: BaoGongRvTypeSupport,
    data: ArrayList<Any>
) : BaseRecyclerViewAdapter<Any>(support, data), BaoGongActivity.RowActions {

    /**
     * Last quantity field that gained focus, from either a size row or a loss row; closeKeyboard
     * hides the keyboard for it.
     */
    private var mFocusEt: EditText? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, t: Any, position: Int) {
        // Any other row type binds nothing.
        when (t) {
            is CardItemsByColorModel -> {
                itemTitle(holder, t, position)
            }
            is CardItemDetailModel -> {
                itemSku(holder, t, position)
            }
            is LossReportModel -> {
                itemLoss(holder, t, position)
            }
        }
    }

    /**
     * item-报废类型
     */
    private fun itemLoss(holder: BaseViewHolder, t: LossReportModel, position: Int) {
        val mNameTv = holder.getView<TextView>(R.id.loss_name_tv)
        mNameTv.text = t.lossTypeName

        val mNumberEt = holder.getView<EditText>(R.id.loss_number_edit_et)
        holder.getView<ImageView>(R.id.loss_number_edit_sub_iv).preventMultipointNo().subscribe(
            LossDecrementConsumer(this, t, mNumberEt)
        )

        // The stored lossQty string is shown as is, with no check against a limit.
        mNumberEt.setText(t.lossQty)
        mNumberEt.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                mFocusEt = view as EditText
            }
        }
        val skuTextListener = LossQtyWatcher(activity, holder)
        // A recycled view still carries the watcher from its previous binding in its tag. It is
        // removed here so each field keeps exactly one watcher. Without this, typing would also
        // update the rows this view showed before. The tag must hold only a TextWatcher, or the
        // cast fails.
        if (mNumberEt.tag != null) {
            val textWatcher = mNumberEt.tag as TextWatcher
            mNumberEt.removeTextChangedListener(textWatcher)
        }
        mNumberEt.tag = skuTextListener
        mNumberEt.addTextChangedListener(skuTextListener)

        holder.getView<ImageView>(R.id.loss_number_edit_add_iv).preventMultipointNo().subscribe(
            LossIncrementConsumer(this, t, mNumberEt)
        )

        //删除报废
        holder.getView<View>(R.id.loss_del_ll).preventMultipoint().subscribe(
            LossDeleteConsumer(this, t)
        )
    }

    /**
     * 显示报废类型删除弹窗
     */
    override fun showDFDelLoss(t: LossReportModel) {
        DFIosStyleHint.showNow(activity.supportFragmentManager, "确定删除该报废类型吗？", "取消",
            "<font color='#F95757'>删除</font>", object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    // Without a parent size id the row cannot be taken out of its size's list, so
                    // nothing is deleted.
                    if (t.localSkuId.isNullOrEmpty()) {
                        activity.showToast("错误数据，请重试")
                        return
                    }
                    //先解除关联恢复旧位置，因为要用到旧位置删除
                    val indexOf =
                        activity.mShowList.indexOf(t)//所在的集合中的位置，不是RV的位置
                    // Takes the row out of its size's loss list, which may be the same list object
                    // as that size's localLossItem. The size row's selected state therefore
                    // follows on its next bind.
                    activity.mSkuLossHm[t.localSkuId]?.remove(t)
                    //原始数据删除
                    activity.mShowList.remove(t)
                    //通知界面删除
                    activity.mRecyclerView.adapter?.notifyItemRemoved(indexOf)
                    //更改current、和底部按钮，position范围从删除位置的前一个开始
                    activity.mRecyclerView.adapter?.notifyItemRangeChanged(indexOf - 1, activity.mShowList.size)
                }
            })
    }

    /**
     * item-尺码
     */
    @SuppressLint("SetTextI18n")
    private fun itemSku(holder: BaseViewHolder, t: CardItemDetailModel, position: Int) {
        //动态获取在当前工序下的数量

        //当前一报工序单
        val selectProDf = activity.selectProcessDFModelAsModel()
        //当前工序是否可以添加报废类型
        val isNoLossReason = selectProDf?.linkLossTypes.isNullOrEmpty()

        val mSizeTv = holder.getView<TextView>(R.id.sku_name_tv)
        //尺码
        mSizeTv.text = t.size

        //交货数
        val mDeliveryCountTv = holder.getView<TextView>(R.id.sku_number_info_all_qty_tv)
        mDeliveryCountTv.text = t.qty

        //具体显示的字符串
        val numberStr = StringBuilder()
        // Fills numberStr with this process's reported and loss counts and returns the remaining
        // quantity cap. It also reports whether the loss label should be shown.
        val (maxNumberI, showLoss) = getMaxNumberI(t, isNoLossReason, numberStr)
        val mNumberInfoMaxTv = holder.getView<TextView>(R.id.sku_number_info_qty_str_tv)
        //显示的文字，是否有报废
        mNumberInfoMaxTv.text = if (showLoss) "已报良品/报废 " else "已报良品 "

        // An empty buffer means no report entry exists for the current process, so zero is shown
        // as "0", or as "0/0" when losses apply.
        if (numberStr.isEmpty()) {
            numberStr.append("0")
            if (!isNoLossReason) numberStr.append("/0")//不显示报废的不加
        }
        //已报，已报加报废
        val mNumberInfoTv = holder.getView<TextView>(R.id.sku_number_info_qty_tv)
        mNumberInfoTv.text = numberStr

        val mNumberEt = holder.getView<EditText>(R.id.sku_number_edit_et)
        holder.getView<ImageView>(R.id.sku_number_edit_sub_iv).preventMultipointNo().subscribe(
            SkuDecrementConsumer(this, activity, t, mNumberEt)
        )

        mNumberEt.setText(t.fillQty)
        mNumberEt.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                mFocusEt = view as EditText
                // Focus alone triggers the check. The field was just stored in mFocusEt, so
                // closeKeyboard hides the keyboard for this same field.
                if (activity.mSelectProcessDFModel == null) {
                    //没有选择报工工序，提示并关闭键盘
                    activity.showToast("请先选择报工工序")
                    closeKeyboard()
                }
            }
        }

        val skuTextListener = SkuQtyWatcher(activity, holder, this, isNoLossReason, mNumberEt)
        if (mNumberEt.tag != null) {
            val textWatcher = mNumberEt.tag as TextWatcher
            mNumberEt.removeTextChangedListener(textWatcher)
        }
        mNumberEt.tag = skuTextListener
        mNumberEt.addTextChangedListener(skuTextListener)

        // The cap is captured at bind time, so it changes only when the row is bound again.
        holder.getView<ImageView>(R.id.sku_number_edit_add_iv).preventMultipointNo().subscribe(
            SkuIncrementConsumer(this, activity, t, maxNumberI, mNumberEt)
        )

        //报废
        val mOptionLay = holder.getView<LinearLayout>(R.id.loss_option_ll)
        // Hidden when the process has no loss types. Shown as selected while this size already has
        // at least one loss row.
        mOptionLay.setNewVisibility(if (isNoLossReason) View.GONE else View.VISIBLE)
        mOptionLay.isSelected = t.localLossItem.isNotEmpty()
        mOptionLay.preventMultipoint(activity).subscribe(
            SkuLossConsumer(this, holder, t, position)
        )
    }

    /**
     * 计算最大值
     * @param t 数量明细
     * @param isNoLossReason 是否没有报废原因，为true则没有报废原因
     * @param numberStr 返回的值，buffer
     */
    override fun getMaxNumberI(
        t: CardItemDetailModel,
        isNoLossReason: Boolean,
        numberStr: StringBuilder
    ): Pair<Int, Boolean> {

        //需要动态计算这尺码在这工序的可填数量
        //maxNum如果是-1，表示没有最大值，可以填写正无穷
        //maxNum如果>0，表示计算，用交货数量-已经填写的总和
        //这里计算的时候，就直接用cardItem里的,计算后直接给
        //如果为空，也表示没有最大值
        val it = t.maxReportQty ?: 0
        // A missing maxReportQty or -1 means no limit, so Int.MAX_VALUE is used. Any other value
        // is the cap as given.
        val maxNum = if ((t.maxReportQty ?: -1) == -1) Int.MAX_VALUE else it
        //有报废原因时默认显示报废
        var showLoss = !isNoLossReason

        //保存已报数量
        val reportInfo = t.reportInfos
        // Stays at the full cap when no report entry matches the current process id.
        var sumAll: Int = maxNum
        if (!reportInfo.isNullOrEmpty()) {
            //有reportInfo数据
            //在当前一级报工界面的工序id
            val pcpId = activity.selectProcessDFModelAsModel()?.pcpId

            //本工序的报工单数据
            val thisProcessInfo = reportInfo.firstOrNull { it.pcpId == pcpId }

            //找到了报工单对应的,已经报了多少
            thisProcessInfo?.let {
                //追加已报数量和报废数量
                numberStr.append(it.reportQty ?: "0")//已报
                // Example: with loss reasons present, reportQty "20" and lossQty "5" build "20/5".
                // When there are no loss reasons and the loss parses to 0, only "20" is shown.
                if (!(isNoLossReason && it.lossQty.parseInt() == 0)) {
                    //本层需要报废，或者下层有报废数量，是需要添加/0过去的
                    numberStr.append("/")
                    numberStr.append(it.lossQty ?: "0")//报废
                    showLoss = true
                }

                //还能填写上限=最大可报-良品报数量-报废数量
                val sub = maxNum - it.reportQty.parseInt() - it.lossQty.parseInt()
                // Example: cap 50, reported 20, loss 5 gives 25. Cap 50, reported 40, loss 15
                // gives -5, which is clamped to 0.
                sumAll = if (sub >= 0) sub else 0
            }
            //没找到则上限保持最大值
        }

        //还可以填写多少
        return Pair(sumAll, showLoss)
    }

    /**
     * 显示可以添加的报废类型
     */
    override fun showDFLoss(holder: BaseViewHolder, t: CardItemDetailModel, position: Int) {
        //当前具有的报废类型
        val skuLossHm = activity.mSkuLossHm
        // When the map has no entry for this size, the model's own localLossItem becomes the
        // entry. The map and the model then share one list. skuId must not be null here.
        val skuLossItem = skuLossHm[t.skuId] ?: t.localLossItem.apply {
            skuLossHm[t.skuId!!] = this
        }

        //当前一报工序单
        val selectProDf = activity.selectProcessDFModelAsModel()

        val list = ArrayList<DFModelBeanImpl>()

        // Only loss types whose lossTypeId is not already on this size are offered. Each one is
        // copied, so the chosen rows do not share objects with the process's loss list.
        selectProDf?.lossInfoDetail?.let { itList ->
            //当前一级报工界面里没有的可添加的
            val canAddList = itList.filter { itLoss ->
                //遍历每一个loss原因id判断本地存储的loss集合
                !skuLossItem.any { thisLossItem ->
                    //用每一个loss哥们在集合里找，有没有
                    thisLossItem.lossTypeId == itLoss.lossTypeId
                }
            }.map { loss -> loss.copy() }//复制

            //复制后的实体类
            canAddList.forEach { copyLoss ->
                list.add(
                    DFModelBeanImpl(
                        copyLoss.lossTypeName, copyLoss.lossTypeId, model = copyLoss
                    )
                )
            }
        }

        // Returns before opening the dialog when every loss type is already added or none exist.
        if (list.isEmpty()) {
            activity.showToast("没有新的报废类型可以添加")
            return
        }
        DFMulModelBottom.show(
            activity.supportFragmentManager, "选择报废类型", list
        ) { modelBeanList ->
            val sizeByColorIndex = activity.mShowList.indexOf(t) + skuLossItem.size
            //获取需要插入的位置，如果新的已经是尾部则插入-1也是尾部
            var modelBeanIndex = sizeByColorIndex
            // If that row is the last in the list, the new rows are appended to the end instead.
            if (modelBeanIndex == activity.mShowList.size - 1) {
                modelBeanIndex = -1
            }
            modelBeanList.forEach { modelBean ->
                //多选的，modeBean中的
                val loss = modelBean.model as LossReportModel
                loss.localSkuId = t.skuId
                skuLossItem.add(loss)

                if (modelBeanIndex == -1) {
                    activity.mShowList.add(loss)
                } else {
                    // Pre-increment puts each chosen loss right after the one inserted before it.
                    // Continuing the example, the rows land at 7, 8 and so on.
                    activity.mShowList.add(++modelBeanIndex, loss)
                }
            }

            //通知界面新增，记得加上RV中插入的position
            activity.mRecyclerView.adapter?.notifyItemRangeInserted(
                sizeByColorIndex + 1, modelBeanList.size
            )
            //更改current、和底部按钮
            activity.mRecyclerView.adapter?.notifyItemRangeChanged(
                sizeByColorIndex, activity.mShowList.size-sizeByColorIndex
            )
        }
    }

    /**
     * item-橙标题
     */
    @SuppressLint("SetTextI18n")
    private fun itemTitle(holder: BaseViewHolder, t: CardItemsByColorModel, position: Int) {
        holder.getView<ImageView>(R.id.iid_iv).glideIntoAsBitmapPath(
            activity,
            t.pic,
            2
        )
        val mIidColorTv = holder.getView<TextView>(R.id.iid_color_tv)
        mIidColorTv.text = t.color
        val mIidNumberTv = holder.getView<TextView>(R.id.iid_number_tv)
        mIidNumberTv.text = t.totalQty

        // The auto-fill button forwards to autoFillNumber with this header's model.
        holder.getView<TextView>(R.id.auto_fill_tv).preventMultipoint(activity).subscribe(
            TitleAutoFillConsumer(this, holder, t, position)
        )
    }

    /**
     * 一键自动填充
     */
    override fun autoFillNumber(holder: BaseViewHolder, t: CardItemsByColorModel, position: Int) {
        //当前一报工序单
        val selectProDf = activity.mSelectProcessDFModel
        // Without a selected process nothing is filled, since the remaining quantities depend on
        // the process id.
        if (selectProDf == null) {
            activity.showToast("请先选择报工工序")
            return
        }

        var firstCardItemDetailModel: CardItemDetailModel? = null
        var lastCardItemDetailModel: CardItemDetailModel? = null
        //遍历颜色下的尺码，填写上xx（交货数-已报-报废）
        t.detail?.forEach { cardItemDetailModel ->
            //qty 交货情况，可以直接填写在输入框， qty取数量


            //保存已报数量
            val reportInfo = cardItemDetailModel.reportInfos
            // Fill equals delivered qty minus this process's reported and loss counts, never below
            // 0. Example: qty "30", reported 12, loss 3 fills "15". With no entry for the process,
            // the full qty is used.
            if (!reportInfo.isNullOrEmpty()) {
                //有reportInfo数据
                //在当前一级报工界面的工序id
                val pcpId = activity.selectProcessDFModelAsModel()?.pcpId

                //本工序的报工单数据
                val thisProcessInfo = reportInfo.firstOrNull { it.pcpId == pcpId }

                //找到了报工单对应的,已经报了多少
                val count = thisProcessInfo?.let {
                    //把已报+报废汇总
                    it.reportQty.parseInt() + it.lossQty.parseInt()
                } ?: 0

                //qty 交货情况，可以直接填写在输入框，
                val nowCount = cardItemDetailModel.qty.parseInt()//当前数量
                //数量减去已报判断如果 >=0，就赋值填写
                val sumAll = nowCount - count

                cardItemDetailModel.fillQty = if (sumAll >= 0) sumAll.toString() else "0"
            } else {
                //qty 交货情况，可以直接填写在输入框，
                cardItemDetailModel.fillQty = cardItemDetailModel.qty ?: "0"
            }


            //获取其实设置的position以及最大的
            if (firstCardItemDetailModel == null) {
                firstCardItemDetailModel = cardItemDetailModel
            } else {
                lastCardItemDetailModel = cardItemDetailModel
            }
        }

        //赋值成功了，刷新界面
        firstCardItemDetailModel?.let {
            //需要刷新的RV position
            var firstPosition = activity.mShowList.indexOf(it)//所在的集合中的位置
            // Example: first size at index 3 and last at index 9 refresh 7 rows. A colour with a
            // single size has no last and refreshes one row.
            lastCardItemDetailModel?.let { last ->
                //更改current、和底部按钮
                val lastPosition = activity.mShowList.indexOf(last)
                activity.mRecyclerView.adapter?.notifyItemRangeChanged(
                    firstPosition, lastPosition - firstPosition + 1
                )
            } ?: run {
                activity.mRecyclerView.adapter?.notifyItemChanged(firstPosition)
            }
        }
    }

    /**
     * 关闭焦点
     */
    override fun closeKeyboard() {
        //最后一个的焦点
        mFocusEt?.let {
            // Does nothing until some quantity field has gained focus.
            CommonUtils.closeKeyboard(activity, it)
        }
    }
}
