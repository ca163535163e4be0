/*
 * Shows the report detail for one ticket or one process order as a list inside a dialog. showNow
 * puts the two ids in the arguments. initView builds the title from them, binds an adapter to
 * mShowList and posts netData. netData fetches the process statistics and flattens them into
 * (type, text) rows. On success it refills mShowList and redraws, while a loading dialog covers
 * the request.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.netservice.report.ReportApi

/**
 * 查看报工明细，使用弹窗中的列表展示数据
 */
class DfWorkReportingDetailUserLog : DFBase() {
    /**
     * A missing argument, or a null stored by showNow, becomes an empty string, so emptiness is
     * the only "not given" test used below.
     */
    private val mPutPcbId by lazy { (arguments?.getString("pcbId") ?: "") }
    private val mPutLinkPpiId by lazy { (arguments?.getString("linkPpiId") ?: "") }

    override fun createView() = R.layout.appm_df_work_reporting_detail_user_log

    //region View

    //标题文字
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    //关闭
    private val mCloseIv: View by lazy { requireView().findViewById(R.id.close_iv) }
    //列表内容
    private val mRv: MaxHeightRecyclerView by lazy { requireView().findViewById(R.id.rv) }
    //已知晓
    private val mIKnowTv: TextView by lazy { requireView().findViewById(R.id.i_know_tv) }

    //endregion

    //列表内容
    private val mShowList = ArrayList<Pair<Int,String>>()

    override fun initView(view: View) {
        // pcbId wins when both ids are set; the process order id appears in the title only when
        // pcbId is empty.
        mTitleTv.text = if (mPutPcbId.isNotEmpty()) {
            "菲票 $mPutPcbId 报工明细"
        } else {
            "工序单 $mPutLinkPpiId 报工明细"
        }

        // dismissAllowingStateLoss does not throw if the host's state has already been saved; the
        // acknowledge button below dismisses the same way.
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mIKnowTv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The row layout is chosen by the pair's first value: 1 for a process header, 2 for a
        // worker name, 3 for a quantities line. A null entry or any other type falls back to the
        // type 1 layout.
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<Int,String>>(object : MultiTypeSupport<Pair<Int,String>>{
            override fun getLayoutId(entity: Pair<Int,String>?, position: Int): Int {
                return when(entity?.first ?: 1) {
                    1 -> R.layout.appm_item_df_work_reporting_detail_user_log1
                    2 -> R.layout.appm_item_df_work_reporting_detail_user_log2
                    3 -> R.layout.appm_item_df_work_reporting_detail_user_log3
                    else -> R.layout.appm_item_df_work_reporting_detail_user_log1
                }
            }
        }, mShowList) {
            // Binds the text to the view of the chosen layout; unknown types leave the row as
            // inflated.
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

            // Type 3 text is HTML built in netData, so it is parsed rather than set as plain text.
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

        // Posting to the view's queue starts the request after initView returns rather than during
        // it.
        mRv.post {
            netData()
        }
    }

    private fun netData() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        // An id that was not given is sent as null instead of as a one-element list.
        ReportApi
            .getReportProcessStatistic(
                if (mPutPcbId.isNotEmpty()) arrayListOf(mPutPcbId) else null,
                if (mPutLinkPpiId.isNotEmpty()) arrayListOf(mPutLinkPpiId) else null
            )
            .map {
                // The output is flat: for each statistic one type 1 row, then for each worker a
                // type 2 row followed by at most one type 3 row.
                val list = ArrayList<Pair<Int, String>>()
                for (statistic in it) {
                    list.add(Pair(1,"${statistic.processName}(${statistic.fpniName})"))

                    for (it2 in statistic.items) {
                        list.add(Pair(2, "${it2.workerName}"))
                        val sb = StringBuilder()
                        // Quantities are numeric strings compared against "0", so zero or negative
                        // amounts add no segment. Example: a qty of "5" plus one loss entry with a
                        // null name and a qty of "2" gives the good-count segment with 5, then two
                        // spaces, then the default loss label with 2.
                        if (NumberUtils.compareTo(it2.qty, "0") > 0) {
                            sb.append("良品 <b><font color='#507CF7'>${it2.qty.formatNumber()}</font></b>")
                        }
                        // Each attached entry is tested as loss, then repair, then record; an
                        // entry that matches none of these adds nothing.
                        for (attach in it2.attachReportInfos) {
                            if (attach.isLossType()) {
                                val qty = attach.qty
                                if (NumberUtils.compareTo(qty, "0") > 0) {
                                    // Two spaces separate the segments; this check keeps the first
                                    // segment from starting with them.
                                    if (sb.isNotEmpty()) sb.append("  ")
                                    // A null or empty name falls back to the fixed label for that
                                    // type.
                                    sb.append("${(attach.name ?: "").ifEmpty { "报废" }} <b><font color='#F95757'>${qty.formatNumber()}</font></b>")
                                }
                            } else if (attach.isRepairType()) {
                                val qty = attach.qty
                                if (NumberUtils.compareTo(qty, "0") > 0) {
                                    if (sb.isNotEmpty()) sb.append("  ")
                                    sb.append("${(attach.name ?: "").ifEmpty { "返修" }} <b><font color='#F95757'>${qty.formatNumber()}</font></b>")
                                }
                            } else if (attach.isRecordType()) {
                                val qty = attach.qty
                                if (NumberUtils.compareTo(qty, "0") > 0) {
                                    if (sb.isNotEmpty()) sb.append("  ")
                                    sb.append("${(attach.name ?: "").ifEmpty { "登记" }} <b><font color='#262A2E'>${qty.formatNumber()}</font></b>")
                                }
                            }
                        }
                        // A worker whose amounts are all zero still gets the type 2 row but no
                        // quantities row.
                        if (sb.isNotEmpty()) {
                            list.add(Pair(3, sb.toString()))
                        }
                    }
                }
                return@map list
            }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                // On success the loading dialog closes, the list given to the adapter is refilled
                // in place, and the whole list is redrawn.
                DialogJst.stopLoading()

                mShowList.clear()
                mShowList.addAll(it)

                mRv.adapter?.notifyDataSetChanged()
            }, {
                // On error only the loading dialog closes, and the list keeps its previous rows.
                DialogJst.stopLoading()
            })

    }

    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }

    companion object {
        /**
         * Both ids are optional; a null is stored as is and read back as empty by the lazy fields.
         */
        fun showNow(fm: FragmentManager, pcbId: String? = null, linkPpiId: String? = null) {
            val df = DfWorkReportingDetailUserLog()
            df.arguments = Bundle().apply {
                putString("pcbId",pcbId)
                putString("linkPpiId",linkPpiId)
            }
            df.show(fm,"DfWorkReportingDetailUserLog")
        }
    }
}
