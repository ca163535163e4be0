/*
 * Shows how far each process has got on one bundle ticket, with one row per process, a final total
 * row and a header describing the ticket. The first load runs on the first onResume and uses the
 * model passed in the arguments if there is one; otherwise it fetches by pcbId from ReportApi.
 * Pull-to-refresh always fetches from the network. The map step fills in each row's bundle count,
 * the running totals and an HTML worker summary. The subscriber then rebuilds mShowList, which the
 * adapter shares, and fills the header text views.
 */
package com.welsara.jhtfactory.activity.report.workprogress

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.report.BFWorkProgressInfoModel
import com.welsara.midappmodule.model.response.report.BFWorkProgressModel
import com.welsara.midappmodule.netservice.report.ReportApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Maybe

class BFWorkProgressNewFragment : BaseFragment() {
    companion object {
        /**
         * The model is stored only when it is non-null, so the first load falls back to a network
         * request when it is absent.
         */
        fun newFragment(pcbId: String, model: BFWorkProgressModel?): BFWorkProgressNewFragment {
            val f = BFWorkProgressNewFragment()
            f.arguments = Bundle().apply {
                putString("pcbId", pcbId)
                model?.let { putParcelable("model", model) }
            }
            return f
        }
    }

    /**
     * The isLoaded guard means only the first resume loads data, so returning to this fragment
     * does not reload it.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            netData(mPutModel)
        }
    }

    private var isLoaded = false

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.appm_f_df_work_progress_new, container, false)

    /**
     * Read once. An empty result makes netData use the model's pcbId instead.
     */
    private val mPutPcbId by lazy { arguments?.getString("pcbId") ?: "" }
    private val mPutModel by lazy { arguments?.getParcelable<BFWorkProgressModel>("model") }

    /**
     * Each access looks the view up again through requireView, so these getters only work while
     * the fragment's view exists.
     */
    private val mBfTv get() = requireView().findViewById<TextView>(R.id.bf_tv)
    private val mProcessSheetTv get() = requireView().findViewById<TextView>(R.id.process_sheet_tv)
    private val mIidTv get() = requireView().findViewById<TextView>(R.id.iid_tv)
    private val mSrl get() = requireView().findViewById<SmartRefreshLayout>(R.id.srl)
    private val mRv get() = requireView().findViewById<RecyclerView>(R.id.rv)

    /**
     * The adapter binds this same list. After a non-empty load, its last element is a synthetic
     * total row.
     */
    val mShowList = ArrayList<BFWorkProgressInfoModel>()
    /**
     * Decimal strings summed with NumberUtils.add, starting from empty and reset on every load.
     */
    private var mTotalBf = ""
    private var mTotalQty = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSrl.setOnRefreshListener { netData(null) }
        mRv.adapter = object : BaseRecyclerViewAdapter<BFWorkProgressInfoModel>(
            R.layout.appm_item_a_bf_work_progress, mShowList
        ) {
            // The last position is labelled as the total. Backgrounds alternate between white and
            // tinted rows.
            override fun convert(holder: BaseViewHolder, t: BFWorkProgressInfoModel, position: Int) {
                (holder.getView(R.id.item_ll) as LinearLayout).setBackgroundColor(
                    if (position % 2 == 0) Color.WHITE else Color.parseColor("#D5F7F3"))
                (holder.getView(R.id.item_position_tv) as TextView).text =
                    if (position == mShowList.size - 1) "合计" else (position + 1).toString()
                (holder.getView(R.id.item_fpni_name_tv) as TextView).text = t.fpniAliasName
                (holder.getView(R.id.process_name_tv) as TextView).text = t.processName

                // 计算比较结果
                val compareRes = NumberUtils.compareTo(t.reportedQty, t.localBundleNum)
                val compareZero = NumberUtils.compareTo(t.reportedQty, "0")

                (holder.getView(R.id.item_qty_tv) as TextView).apply {
                    // The first matching case wins, so equal counts take basic_two even when both
                    // are zero. For example, reported 5 against 3 is red, and reported 2 against 3
                    // is basic_one.
                    val color1 = when {
                        compareRes == 0 -> resources.getColor(com.welsara.basemodule.R.color.basic_two) // 相等
                        compareZero == 0 -> resources.getColor(com.welsara.basemodule.R.color.accent_green) // 上报为0
                        compareRes > 0 -> resources.getColor(com.welsara.basemodule.R.color.accent_red) // 上报 > 菲票
                        else -> resources.getColor(com.welsara.basemodule.R.color.basic_one) // 上报 < 菲票
                    }

                    // The denominator is only highlighted when the reported count matches the
                    // bundle count.
                    val color2 = if (compareRes == 0) {
                        resources.getColor(com.welsara.basemodule.R.color.basic_two)
                    } else {
                        resources.getColor(com.welsara.basemodule.R.color.basic_one)
                    }

                    // Renders "reported/bundle", each part formatted to 4 decimals and styled with
                    // its own colour.
                    setMoreStyle(
                        TextMoreStyle.builder("${t.reportedQty.formatNumber(4)}").setTextColor(color1).build(),
                        TextMoreStyle.builder("/${t.localBundleNum.formatNumber(4)}").setTextColor(color2).build()
                    )
                }
                (holder.getView(R.id.item_worker_tv) as TextView).text =
                    Html.fromHtml(t.localShowWorker ?: "")
            }
        }
    }

    /**
     * A non-null model is wrapped with Maybe.just and no request is made. A null model triggers a
     * request by mPutPcbId, or by the passed model's pcbId when that is empty.
     */
    private fun netData(model: BFWorkProgressModel?) {
        showProgress()
        val maybe = (model?.let { Maybe.just(it) } ?: ReportApi.getBfProgressInfo(
            null,
            mPutPcbId.ifEmpty { mPutModel?.pcbId })
                ).map {
            // Cleared so that a refresh does not add onto the previous load's totals.
            mTotalBf = ""
            mTotalQty = ""
            it.progressInfos?.forEach { m ->
                m.localBundleNum = it.bundleNum
                mTotalBf = NumberUtils.add(mTotalBf, m.localBundleNum)
                mTotalQty = NumberUtils.add(mTotalQty, m.reportedQty)

                // Blank workers are dropped and the rest are grouped, with qty summed per worker.
                // Worker A with quantities 2 and 3 becomes "A/5". Entries are joined with ";" and
                // the current user gets a different colour.
                m.localShowWorker = m.reportItems?.filter { !it.worker.isNullOrBlank() }
                    ?.groupBy { it.worker }?.mapValues {
                        var qty = ""
                        it.value.forEach { m -> qty = NumberUtils.add(qty, m.qty) }
                        qty.formatNumber()
                    }?.map {
                        "<font color='${
                            if (UserInfoManager.getUName() == it.key) "#FF8F1F" else "#15927E"
                        }'>${it.key}/${it.value}</font>"
                    }?.joinToString(";")
            }
            // The same response object is passed on, now mutated.
            it
        }

        // Both the success and error paths hide the progress indicator and close the refresh
        // header.
        maybe.autoDispose2MainE(this).subscribe({
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            // 数据
            mShowList.clear()
            mShowList.addAll(it.progressInfos ?: arrayListOf())
            // Adds the total row only when there are rows. It carries the totals in the same
            // fields, so the adapter's colour rules apply to it as well.
            if (mShowList.isNotEmpty()) {
                mShowList.add(BFWorkProgressInfoModel(reportedQty = mTotalQty).apply {
                    this.localBundleNum = mTotalBf
                })
            }
            mRv.adapter?.notifyDataSetChanged()

            mBfTv.text = "菲票号：${it.pcbId}"
            mProcessSheetTv.text = "工序单：${it.processOrderIds?.joinToString("、")}"
            // Joins only the non-null, non-empty style fields, separated by " / ".
            mIidTv.text = "款：${listOfNotNull(it.iId, it.propertiesValue, it.suiteType, it.cuttingPieces).filter { it.isNotEmpty() }.joinToString(" / ")}"
        }, {
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            // Uses an empty message when the error has none.
            DFIosStyleHint.showIKnow(childFragmentManager, it.message ?: "")
        })
    }
}
