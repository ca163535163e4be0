/*
 * Binds each process-order row: the selection marker, id, status styling, picture, item fields,
 * delivery date and two action buttons. Every bind reads shared state from the fragment (mIsEdit,
 * mSelectSet, mPutType and the batch mode checks), so rows must be bound again after any of these
 * change. Which action buttons appear depends on the order status, the fragment's mPutType and the
 * two powers read from MainActivity.permissionModel. Clicks go back to the fragment through
 * ShowImageClick, SelectOrOpenClick, MoreClick and OptionClick, each built with the fragment and
 * the item.
 */
package com.welsara.jhtfactory.activity.processorder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel

/**
 * Keeps the fragment so each bind can read its edit, selection and put-type state and pass it on
 * to the click handlers.
 */
class ProcessOrderListAdapter(val fragment: ProcessOrderListFragment, layoutId: Int, mDatas: ArrayList<ProcessOrdersListModel>) : BaseRecyclerViewAdapter<ProcessOrdersListModel>(layoutId, mDatas) {

    /**
     * Runs on every bind of a reused row, so the views are set again here rather than keeping the
     * previous item's values.
     */
    override fun convert(holder: BaseViewHolder, item: ProcessOrdersListModel, layoutPosition: Int) {
        val selectIv = holder.getView<ImageView>(R.id.select_iv)
        selectIv.setNewVisibility(if (fragment.mIsEdit) View.VISIBLE else View.GONE)
        // The marker is enabled only when the row's status fits the active batch mode: "生产中" rows
        // in batch-finished mode and "未接单" rows in batch-confirmed mode. Every other combination
        // leaves it disabled.
        if (fragment.isBatchFinished() && item.processOrderStatus == "生产中") {
            selectIv.isEnabled = true
        } else if (fragment.isBatchConfirmed() && item.processOrderStatus == "未接单") {
            selectIv.isEnabled = true
        } else {
            selectIv.isEnabled = false
        }
        // Selection lives in the fragment's mSelectSet, keyed by ppiId, not in the item, so it
        // stays across rebinds.
        selectIv.isSelected = fragment.mSelectSet.contains(item.ppiId)

        val idTv = holder.getView<TextView>(R.id.id_tv)
        // Shows ppiId alone when pcId is null or empty, and otherwise joins the two with a dash.
        // For example, ppiId "A1" with pcId "2" gives "A1-2", and a null ppiId with pcId "2" gives
        // "-2".
        idTv.text = (item.ppiId ?: "") + if (item.pcId.isNullOrEmpty()) "" else "-${item.pcId}"

        val statusTv = holder.getView<TextView>(R.id.status_tv)
        statusTv.text = item.processOrderStatus ?: ""
        // Text color and background both come from the item's status helpers, so they change along
        // with the status text.
        statusTv.setTextColor(statusTv.resources.getColor(item.getStatusTvColor()))
        statusTv.setBackgroundResource(item.getStatusBg())

        val iidPicIv = holder.getView<ImageView>(R.id.iid_pic_iv)
        // A null pic is passed as an empty path.
        iidPicIv.glideIntoAsBitmapPath(fragment, item.pic ?: "", 4)
        iidPicIv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(ShowImageClick(fragment, item))

        val iidTv = holder.getView<TextView>(R.id.iid_tv)
        iidTv.text = item.iId ?: ""

        val iidNameTv = holder.getView<TextView>(R.id.iid_name_tv)
        iidNameTv.text = item.iName ?: ""

        val supplierTv = holder.getView<TextView>(R.id.supplier_tv)
        supplierTv.text = item.supplierName ?: ""

        val deliveryDateTv = holder.getView<TextView>(R.id.delivery_date_tv)
        // Keeps at most the first 10 characters; a shorter value is shown whole.
        val delDate = item.deliveryLeadTimeInfo?.deliveryLeadTime?.take(10) ?: ""
        deliveryDateTv.text = delDate

        val dateIv = holder.getView<ImageView>(R.id.date_iv)
        // The drawable is cleared when there is no delivery-date image, so a reused row does not
        // keep the previous item's icon.
        if (item.getDeliveryDatePng() != null) {
            dateIv.setImageResource(item.getDeliveryDatePng()!!)
        } else {
            dateIv.setImageDrawable(null)
        }

        val dateTv = holder.getView<TextView>(R.id.date_tv)
        dateTv.setTextColor(dateTv.resources.getColor(item.getDeliveryDateTvColor()))
        dateTv.text = item.getDeliveryDateStr() + item.getDeliveryDateTip()

        // A row tap toggles selection in edit mode and opens the detail otherwise.
        holder.itemView.preventMultipointNo(fragment.viewLifecycleOwner).subscribe(SelectOrOpenClick(fragment, selectIv, item))

        val moreTv = holder.getView<TextView>(R.id.more_tv)
        // Tags are cleared first so a reused row does not carry over the previous item's action.
        // Each branch below that shows a button sets a new tag and hands that button to its click
        // handler.
        moreTv.tag = null
        val optionTv = holder.getView<TextView>(R.id.option_tv)
        optionTv.tag = null
        if (item.processOrderStatus == "未接单") {
            // Each power counts as false when permissionModel or its flag is null, which hides the
            // buttons that need it.
            val poAcceptRejectPower = MainActivity.permissionModel?.hasPoAcceptRejectPower == true
            val poCancelPower = MainActivity.permissionModel?.hasPoCancelPower == true
            if (fragment.mPutType == "自产工序单") {
                // With both powers one "更多" button passes "拒单/作废" and lets the fragment offer
                // both; each button hands its tag to the fragment.
                if (poAcceptRejectPower && poCancelPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "更多"
                    moreTv.tag = "拒单/作废"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else if (poAcceptRejectPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "拒单"
                    moreTv.tag = "拒单"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else if (poCancelPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "作废"
                    moreTv.tag = "作废"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else {
                    moreTv.setNewVisibility(View.GONE)
                }

                // The "接单" button depends only on the accept/reject power, whichever label the
                // more button got above.
                if (poAcceptRejectPower) {
                    optionTv.setNewVisibility(View.VISIBLE)
                    optionTv.text = "接单"
                    optionTv.tag = "接单"
                    optionTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(OptionClick(fragment, item, optionTv))
                } else {
                    optionTv.setNewVisibility(View.GONE)
                }
            } else if (fragment.mPutType == "外发工序单") {
                // For "外发工序单" only cancelling is offered, so the accept button stays hidden
                // whatever powers are held.
                if (poCancelPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "作废"
                    moreTv.tag = "作废"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else {
                    moreTv.setNewVisibility(View.GONE)
                }
                optionTv.setNewVisibility(View.GONE)
            } else if (fragment.mPutType == "接收工序单") {
                // For "接收工序单" both buttons depend on the accept/reject power: with it, "拒单" and
                // "接单" both show, and without it neither shows.
                if (poAcceptRejectPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "拒单"
                    moreTv.tag = "拒单"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else {
                    moreTv.setNewVisibility(View.GONE)
                }

                if (poAcceptRejectPower) {
                    optionTv.setNewVisibility(View.VISIBLE)
                    optionTv.text = "接单"
                    optionTv.tag = "接单"
                    optionTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(OptionClick(fragment, item, optionTv))
                } else {
                    optionTv.setNewVisibility(View.GONE)
                }
            }
        } else if (item.processOrderStatus == "生产中") {
            // In this status the cancel power plays no part, and the accept/reject power is read
            // only in the branches that need it.
            if (fragment.mPutType == "自产工序单") {
                val poAcceptRejectPower = MainActivity.permissionModel?.hasPoAcceptRejectPower == true
                if (poAcceptRejectPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "取消接单"
                    moreTv.tag = "取消接单"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else {
                    moreTv.setNewVisibility(View.GONE)
                }

                // "去报工" shows on every "自产工序单" row in this status, with no power check.
                optionTv.setNewVisibility(View.VISIBLE)
                optionTv.text = "去报工"
                optionTv.tag = "去报工"
                optionTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(OptionClick(fragment, item, optionTv))
            } else if (fragment.mPutType == "外发工序单") {
                moreTv.setNewVisibility(View.GONE)
                optionTv.setNewVisibility(View.GONE)
            } else if (fragment.mPutType == "接收工序单") {
                // Only "取消接单" is offered here, and only with the accept/reject power.
                val poAcceptRejectPower = MainActivity.permissionModel?.hasPoAcceptRejectPower == true
                if (poAcceptRejectPower) {
                    moreTv.setNewVisibility(View.VISIBLE)
                    moreTv.text = "取消接单"
                    moreTv.tag = "取消接单"
                    moreTv.preventMultipoint(fragment.viewLifecycleOwner).subscribe(MoreClick(fragment, item, moreTv))
                } else {
                    moreTv.setNewVisibility(View.GONE)
                }

                optionTv.setNewVisibility(View.GONE)
            }
        } else {
            // Any other status, including null, hides both buttons.
            moreTv.setNewVisibility(View.GONE)
            optionTv.setNewVisibility(View.GONE)
        }
    }
}
