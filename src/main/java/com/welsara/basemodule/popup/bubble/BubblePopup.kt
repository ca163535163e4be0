package com.welsara.basemodule.popup.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.R
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport

/**
 * A bubble listing options next to an anchor view. A tap on a row hands the pick to the item
 * callback and closes the bubble. Rows use the model's resLayoutId, or bm_bubble_item_pop whose
 * tv shows the name.
 */
class BubblePopup private constructor(context: Context, list: List<BubblePopupModel>) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.bm_bubble_item_pop_p, null),
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    private val mList = ArrayList(list)
    private var mTextCallback: BubblePopupCallback? = null
    private var mModelCallback: BubblePopupModelCallback? = null

    private val mAdapter = object : BaseRecyclerViewAdapter<BubblePopupModel>(object : MultiTypeSupport<BubblePopupModel> {
        override fun getLayoutId(item: BubblePopupModel?, position: Int): Int =
            item?.resLayoutId ?: R.layout.bm_bubble_item_pop
    }, mList, NoDataTypeEnum.NULL) {
        override fun convert(holder: BaseViewHolder, t: BubblePopupModel, position: Int) {
            val callback = mModelCallback
            if (callback is BubblePopupUiCallback) callback.refreshItemView(holder.itemView, t)
            else holder.itemView.findViewById<TextView?>(R.id.tv)?.text = t.name
            holder.itemView.setOnClickListener {
                mTextCallback?.click(t.name ?: t.id)
                mModelCallback?.click(t)
                dismiss()
            }
            holder.itemView.setOnLongClickListener {
                val consumed = mTextCallback?.longClick(t.name ?: t.id) == true
                if (consumed) dismiss()
                consumed
            }
        }
    }

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    fun setItemClick(callback: BubblePopupCallback): BubblePopup {
        mTextCallback = callback
        return this
    }

    fun setItemClick(callback: BubblePopupModelCallback): BubblePopup {
        mModelCallback = callback
        mAdapter.notifyDataSetChanged()
        return this
    }

    /**
     * Replaces the rows; a showing bubble updates in place.
     */
    fun changData(list: List<BubblePopupModel>) {
        mList.clear()
        mList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the bubble by anchor: yGravity (YGravity) places it above, below or level with the
     * anchor, xGravity (XGravity) beside or aligned with it; x and y shift it further.
     */
    fun showAs(anchor: View, @YGravity yGravity: Int, @XGravity xGravity: Int, x: Int, y: Int) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown puts the bubble.
        val xOff = when (xGravity) {
            XGravity.CENTER -> (anchor.width - w) / 2
            XGravity.LEFT -> -w
            XGravity.RIGHT -> anchor.width
            XGravity.ALIGN_RIGHT -> anchor.width - w
            else -> 0
        }
        val yOff = when (yGravity) {
            YGravity.ABOVE -> -(anchor.height + h)
            YGravity.CENTER -> -(anchor.height + h) / 2
            YGravity.ALIGN_TOP -> -anchor.height
            YGravity.ALIGN_BOTTOM -> -h
            else -> 0
        }
        showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, list: List<String>): BubblePopup =
            BubblePopup(context, list.map { BubblePopupModel(it, it) })

        @JvmStatic
        fun createCustomView(context: Context, list: List<BubblePopupModel>): BubblePopup =
            BubblePopup(context, list)
    }
}
