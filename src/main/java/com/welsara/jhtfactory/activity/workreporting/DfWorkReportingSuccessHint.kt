/*
 * Shows a caller-supplied list of (type, text) rows in a dialog, with no request of its own.
 * showNow serializes the list into the arguments. initView reads the list lazily and hands it to a
 * multi-type adapter, whose layout choice and binding both switch on the pair's first value. The
 * close icon and the acknowledge button both dismiss the dialog.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R

/**
 * 报工成功提示，使用弹窗中的列表展示数据
 */
class DfWorkReportingSuccessHint : DFBase() {
    /**
     * This is read on first use in initView. A missing "list" argument makes the cast throw, and
     * because the cast is unchecked, the element types are not verified.
     */
    private val mPutShowList by lazy { arguments?.getSerializable("list") as ArrayList<Pair<Int,String>> }

    override fun createView() = R.layout.appm_df_work_reporting_success_hint

    //region View

    //关闭
    private val mCloseIv: View by lazy { requireView().findViewById(R.id.close_iv) }
    //列表内容
    private val mRv: MaxHeightRecyclerView by lazy { requireView().findViewById(R.id.rv) }
    //已知晓
    private val mIKnowTv: TextView by lazy { requireView().findViewById(R.id.i_know_tv) }

    //endregion

    override fun initView(view: View) {
        // Both buttons dismiss the same way; dismissAllowingStateLoss does not throw if the host's
        // state has already been saved.
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mIKnowTv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Unlike in the detail dialog, type 22 has its own layout here; a null entry or any other
        // unknown type uses the type 1 layout.
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<Int,String>>(object : MultiTypeSupport<Pair<Int,String>>{
            override fun getLayoutId(entity: Pair<Int,String>?, position: Int): Int {
                return when(entity?.first ?: 1) {
                    1 -> R.layout.appm_item_df_work_reporting_success_hint_1
                    2 -> R.layout.appm_item_df_work_reporting_success_hint_2
                    3 -> R.layout.appm_item_df_work_reporting_success_hint_3
                    22 -> R.layout.appm_item_df_work_reporting_success_hint_22
                    else -> R.layout.appm_item_df_work_reporting_success_hint_1
                }
            }
        }, mPutShowList) {
            // Type 3 text is parsed as HTML, while the other types are set as plain text; unknown
            // types bind nothing.
            override fun convert(holder: BaseViewHolder, t: Pair<Int, String>, position: Int) {
                val type = t.first
                val model = t.second
                when(type) {
                    1 -> showTitle(holder, model)
                    2 -> showProgress(holder, model)
                    3 -> showItem(holder, model)
                    22 -> showSku(holder, model)
                    else -> {}
                }
            }

            private fun showItem(holder: BaseViewHolder, model: String) {
                holder.getView<TextView>(R.id.name_tv).text = Html.fromHtml(model)
            }

            private fun showSku(holder: BaseViewHolder, model: String) {
                holder.getView<TextView>(R.id.sku_name_tv).text = model
            }

            private fun showProgress(holder: BaseViewHolder, model: String) {
                holder.getView<TextView>(R.id.process_name_tv).text = model
            }

            private fun showTitle(holder: BaseViewHolder, model: String) {
                holder.getView<TextView>(R.id.title_name_tv).text = model
            }
        }
    }

    /**
     * Window placement is handed to setBottomParams from DFBase.
     */
    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }

    companion object {
        /**
         * The list is stored as a Serializable, which works because Kotlin's Pair is serializable.
         * The tag names the fragment for the manager.
         */
        fun showNow(fm: FragmentManager, list: ArrayList<Pair<Int,String>>) {
            val df = DfWorkReportingSuccessHint()
            df.arguments = Bundle().apply {
                putSerializable("list",list)
            }
            df.show(fm,"DfWorkReportingSuccessHint")
        }
    }
}
