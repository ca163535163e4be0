/*
 * Bottom dialog shown during AI receiving when a work order's warehouse differs, listing each
 * document number beside its warehouse. The companion builds it, stores the rows as a serializable
 * argument and shows it at once. The fragment reads the rows back lazily and binds them to a
 * striped RecyclerView, using red text for flagged rows. The close icon and the acknowledge button
 * both just dismiss it.
 */
package com.welsara.jhtfactory.activity.product.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

/**
 * AI 智能收货的时候，工单与仓库不一致时，提示页面
 */
class DFAiProductionWarehouseDiffHint : DFBase() {

    companion object {
        /**
         * @param fm
         * @param list Triple first/摄入单据号  second/是否标红显示 third/意图单据仓库
         */
        fun showNow(fm: FragmentManager, list: ArrayList<Triple<String, Boolean, String>>) {
            val dialog = DFAiProductionWarehouseDiffHint()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            dialog.arguments = bundle
            // showNow commits the transaction immediately, so the dialog is attached before this
            // call returns.
            dialog.showNow(fm, "DFAiProductionWarehouseDiffHint")
        }
    }

    /**
     * Falls back to an empty list when the argument is missing or is not an ArrayList; the cast
     * does not check element types.
     */
    private val mPutList by lazy {
        arguments?.getSerializable("list") as? ArrayList<Triple<String, Boolean, String>>
            ?: arrayListOf()
    }
    /**
     * These views use requireView, which throws if they are first read before the fragment has a
     * view.
     */
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mRv by lazy { requireView().findViewById<MaxHeightRecyclerView>(R.id.rv) }
    private val mIKnowTv by lazy { requireView().findViewById<TextView>(R.id.i_know_tv)}

    override fun initView(view: View) {
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mIKnowTv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mRv.adapter = object : BaseRecyclerViewAdapter<Triple<String, Boolean, String>>(
            R.layout.appm_item_df_ai_production_warehouse_diff_hint,
            mPutList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: Triple<String, Boolean, String>,
                position: Int
            ) {
                // Alternates row backgrounds by position: index 0 is white, 1 is tinted #D5F7F3, 2
                // is white again, and so on.
                holder.getView<View>(R.id.item_ll).let {
                    (it as LinearLayout).setBackgroundColor(if (position % 2 == 0) Color.WHITE else Color.parseColor("#D5F7F3"))
                }

                holder.getView<View>(R.id.item_order_tv).let {
                    (it as TextView).text = t.first
                    // The Triple's Boolean selects red text for flagged rows and the base text
                    // color otherwise.
                    it.setTextColor(it.resources.getColor(if (t.second) com.welsara.basemodule.R.color.accent_red else com.welsara.basemodule.R.color.basic_one))
                }

                holder.getView<View>(R.id.item_order_warehouse_tv).let {
                    (it as TextView).text = t.third
                }
            }
        }
    }

    override fun createView(): Int {
        return R.layout.appm_df_ai_prodution_warehouse_diff_hint
    }

    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }
}
