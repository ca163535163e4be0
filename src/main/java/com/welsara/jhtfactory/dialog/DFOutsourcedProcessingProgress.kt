/*
 * Shows a bottom dialog that lists the outsourced processing progress of each supplier, built from
 * a list of FactoryMoProgressModel that showNow stores in the arguments under "list". Each row
 * shows the supplier name, an optional delivery-difference badge, an optional time text and a
 * delivery ratio. A row with per-process data gets a nested wrapping list of process ratios; a row
 * without it shows only an overall ratio. Colors come from the model's getBgColor, getTvColor and
 * getProgressColor helpers. Views are looked up lazily through requireView, so they may only be
 * read once the view exists, which is when initView runs.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.FactoryMoProgressInfoModeItem
import com.welsara.midappmodule.model.response.bf.FactoryMoProgressModel

/**
 * # 外协加工进度弹窗
 */
class DFOutsourcedProcessingProgress : DFBase() {

    /**
     * Read once, on first access, from the arguments that showNow writes; missing arguments or a
     * missing key give an empty list, so the dialog opens with no rows.
     */
    private val mPutList by lazy {
        arguments?.getParcelableArrayList<FactoryMoProgressModel>("list") ?: ArrayList()
    }
    /**
     * These lazy lookups call requireView, which throws if they are read before the view is
     * created or after it is destroyed.
     */
    private val mCloseIv by lazy { requireView().findViewById<View>(R.id.close_iv) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

    override fun initView(view: View) {
        // Taps go through preventMultipoint bound to viewLifecycleOwner, so the subscription ends
        // with the view; dismissAllowingStateLoss does not throw if state was already saved.
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe { dismissAllowingStateLoss() }

        // One card per model; mPutList itself is handed to the adapter as its data.
        mRv.adapter = object : BaseRecyclerViewAdapter<FactoryMoProgressModel>(R.layout.appm_item_outsourced_processing_progress, mPutList) {
            override fun convert(holder: BaseViewHolder, t: FactoryMoProgressModel, position: Int) {
                val factoryNameTv: TextView = holder.getView(R.id.factory_name_tv)
                factoryNameTv.text = t.supplierName

                val progressStatusTv: TextView = holder.getView(R.id.factory_progress_status_tv)
                val deliveryDiffTime = t.deliveryDiffTime
                // Both branches set visibility because row views are recycled: without the VISIBLE
                // branch, a badge hidden for one row would stay hidden when the view is reused for
                // a row that has text.
                if (deliveryDiffTime.isNullOrEmpty()) {
                    progressStatusTv.setNewVisibility(View.GONE)
                } else {
                    progressStatusTv.setNewVisibility(View.VISIBLE)
                    progressStatusTv.text = deliveryDiffTime
                    // The background drawable resource id is chosen by the model, so rows with
                    // different delivery states can show different badge styles.
                    progressStatusTv.background = progressStatusTv.resources.getDrawable(t.getBgColor())
                }

                val statusTimeTv: TextView = holder.getView(R.id.factory_progress_status_time_tv)
                val beforeDeliveryDayHour = t.beforeDeliveryDayHour
                if (beforeDeliveryDayHour.isNullOrEmpty()) {
                    statusTimeTv.setNewVisibility(View.GONE)
                } else {
                    statusTimeTv.setNewVisibility(View.VISIBLE)
                    statusTimeTv.text = beforeDeliveryDayHour
                    // getTvColor must return a string that Color.parseColor accepts, such as
                    // "#RRGGBB", or this throws IllegalArgumentException.
                    statusTimeTv.setTextColor(Color.parseColor(t.getTvColor()))
                }

                val deliveryRateTv: TextView = holder.getView(R.id.delivery_rate_tv)
                // A missing ratio shows as "--", and that same "--" is passed to getProgressColor,
                // so the helper must map the placeholder to a color too.
                val deliveryRateStr = t.deliveryRatio ?: "--"
                deliveryRateTv.text = deliveryRateStr
                deliveryRateTv.setTextColor(deliveryRateTv.resources.getColor(t.getProgressColor(deliveryRateStr)))

                val outProgressInfo = t.outProgressInfo

                val progressLl: LinearLayout = holder.getView(R.id.process_progress_ll)
                val progressRv: RecyclerView = holder.getView(R.id.process_progress_rv)
                // Each bind gives the nested list its own manager, with items laid out in rows
                // that wrap onto new lines and are packed to the start.
                val flexboxLayoutManager = FlexboxLayoutManager(this@DFOutsourcedProcessingProgress.context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                progressRv.layoutManager = flexboxLayoutManager
                // Items are copied into a fresh list, so the nested adapter never holds the
                // model's own list; null or empty progress data leaves it empty.
                val itemList = ArrayList<FactoryMoProgressInfoModeItem>()
                val progressInfos = outProgressInfo?.progressInfos
                if (!progressInfos.isNullOrEmpty()) {
                    itemList.addAll(progressInfos)
                }
                progressRv.adapter = object : BaseRecyclerViewAdapter<FactoryMoProgressInfoModeItem>(
                    R.layout.appm_item_outsourced_processing_progress_item,
                    itemList, NoDataTypeEnum.NULL
                ) {
                    override fun convert(itemHolder: BaseViewHolder, itemM: FactoryMoProgressInfoModeItem, position: Int) {
                        val nameTv: TextView = itemHolder.getView(R.id.name_tv)
                        val rate = itemM.progressRatio ?: "--"
                        // Each item reads as "processName：" in normal weight and basic_one color,
                        // followed by the rate in bold; the rate's color comes from the outer
                        // row's model t, not from itemM.
                        nameTv.setMoreStyle(
                            TextMoreStyle.builder("${itemM.processName}：")
                                .setTextStyle(Typeface.NORMAL)
                                .setTextColor(this@DFOutsourcedProcessingProgress.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                                .build(),
                            TextMoreStyle.builder(rate)
                                .setTextStyle(Typeface.BOLD)
                                .setTextColor(this@DFOutsourcedProcessingProgress.resources.getColor(t.getProgressColor(rate)))
                                .build()
                        )
                    }
                }

                val overallProgressLl: LinearLayout = holder.getView(R.id.overall_progress_ll)
                val overallProgressTv: TextView = holder.getView(R.id.overall_progress_tv)
                // Unlike the delivery ratio, the raw value, which may be null, goes to
                // getProgressColor, while the text falls back to "--".
                val overallRateStr = outProgressInfo?.wholeProgressRatio
                overallProgressTv.text = overallRateStr ?: "--"
                overallProgressTv.setTextColor(overallProgressTv.resources.getColor(t.getProgressColor(overallRateStr)))
                // 工序进度来源，如果为null，两列均不显示；
                // 工序信息为null或空，显示整体进度；
                if (outProgressInfo == null) {
                    progressLl.setNewVisibility(View.GONE)
                    overallProgressLl.setNewVisibility(View.GONE)
                } else {
                    // For example, three progressInfos show the nested list and hide the overall
                    // ratio, while an empty list shows only the overall ratio.
                    if (outProgressInfo.progressInfos.isNullOrEmpty()) {
                        progressLl.setNewVisibility(View.GONE)
                        overallProgressLl.setNewVisibility(View.VISIBLE)
                    } else {
                        progressLl.setNewVisibility(View.VISIBLE)
                        overallProgressLl.setNewVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Layout resource id that DFBase uses for this dialog's content.
     */
    override fun createView() = R.layout.appm_df_outsourced_processing_progress

    override fun setDialogParams(window: Window) {
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        val layoutParams = window.attributes
        // Full screen width with content height, anchored to the bottom and shown with a
        // bottom-to-top animation style.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    companion object {

        /**
         * The list goes into the arguments rather than a field, so a recreated fragment can read
         * it again; showNow adds the dialog synchronously under this tag.
         */
        fun showNow(fm: FragmentManager, list: ArrayList<FactoryMoProgressModel>) {
            val df = DFOutsourcedProcessingProgress()
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", list)
            df.arguments = bundle
            df.showNow(fm, "DFOutsourcedProcessingProgress")
        }

    }

}
