package com.welsara.basemodule.widget.rv.w

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.R
import com.welsara.basemodule.constant.NoDataTypeEnum

/**
 * Adapter over itemList (the entityList given), one row per item, bound in convert. The row
 * layout is layoutId, or the one multiTypeSupport picks per item; the view type is that layout id.
 * While the list is empty a single placeholder row (bm_f_no_data) shows noDataType's hint, unless
 * noDataType is NULL.
 */
abstract class BaseRecyclerViewAdapter<T> private constructor(
    @LayoutRes private val layoutId: Int,
    private val multiTypeSupport: MultiTypeSupport<T>?,
    private var mItemList: List<T>?,
    private val noDataType: NoDataTypeEnum,
) : RecyclerView.Adapter<BaseViewHolder>() {

    constructor(@LayoutRes layoutId: Int, entityList: List<T>?, noDataType: NoDataTypeEnum = NoDataTypeEnum.NO_DATA)
            : this(layoutId, null, entityList, noDataType)

    constructor(multiTypeSupport: MultiTypeSupport<T>, entityList: List<T>?, noDataType: NoDataTypeEnum = NoDataTypeEnum.NO_DATA)
            : this(0, multiTypeSupport, entityList, noDataType)

    val itemList: List<T>?
        get() = mItemList

    /**
     * Shows list from now on; the caller notifies the change.
     */
    fun setItemList(list: List<T>?) {
        mItemList = list
    }

    abstract fun convert(holder: BaseViewHolder, t: T, position: Int)

    /**
     * Partial rebind with the payloads of a notifyItemChanged; by default nothing is redrawn.
     */
    open fun convert(holder: BaseViewHolder, t: T, payloads: MutableList<Any>) {}

    private fun isNoData() = itemList.isNullOrEmpty() && noDataType != NoDataTypeEnum.NULL

    override fun getItemCount(): Int = if (isNoData()) 1 else itemList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        if (isNoData()) return R.layout.bm_f_no_data
        return multiTypeSupport?.getLayoutId(itemList?.get(position), position) ?: layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isNoData()) {
            holder.itemView.findViewById<TextView?>(R.id.tv)?.text = noDataType.hintStr
            noDataType.imageResourceId?.let { holder.itemView.findViewById<ImageView?>(R.id.iv)?.setImageResource(it) }
            return
        }
        convert(holder, itemList!![position], position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || isNoData()) onBindViewHolder(holder, position)
        else convert(holder, itemList!![position], payloads)
    }
}
