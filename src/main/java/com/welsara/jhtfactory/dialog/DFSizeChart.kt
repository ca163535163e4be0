/*
 * Shows a bottom-anchored dialog with a size comparison table for a pcbId or pcId. `showNow`
 * checks the ids and stores them as arguments. `initView` attaches adapters over two shared lists
 * and schedules the request. `netSizeChart` builds a header row and one row per component inside
 * `map`, and resets the column width `mItemWidth` there. The success callback then refills the
 * shared lists in place and notifies both adapters. Because the width is set before the lists
 * change, every bind reads the new width.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.ScreenUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import kotlin.math.max

@Deprecated(message = "3.0版本废弃")
class DFSizeChart : DFBase() {
    companion object {
        /**
         * Refuses to open only when both ids are null or empty, so either id alone is enough. A
         * null id is written to the bundle as is and read back as an empty string.
         */
        fun showNow(fm: FragmentManager, pcbId: String? = null, pcId: String? = null) {
            if (pcbId.isNullOrEmpty() && pcId.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("请刷新数据重试！")
                return
            }
            val dfSizeChart = DFSizeChart()
            val bundle = Bundle()
            bundle.putString("pcbId", pcbId)
            bundle.putString("pcId", pcId)
            dfSizeChart.arguments = bundle
            dfSizeChart.showNow(fm, "DFSizeChart")
        }
    }

    override fun createView(): Int = R.layout.appm_df_size_chart


    /**
     * An empty string marks a missing id, and `netSizeChart` turns it back into null for the
     * request.
     */
    private val mPutPcbId: String by lazy { arguments?.getString("pcbId") ?: "" }
    private val mPutPcId: String by lazy { arguments?.getString("pcId") ?: "" }

    /**
     * These views are looked up through `requireView`, so they must first be touched in `initView`
     * or later, never before the view exists.
     */
    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mNoInfoTv: TextView by lazy { requireView().findViewById(R.id.no_info_tv) }
    private val mTitleLl: LinearLayout by lazy { requireView().findViewById(R.id.title_ll) }
    private val mTitleNameTv: TextView by lazy { requireView().findViewById(R.id.title_name_tv) }
    private val mShv: SwipeHorizontalScrollView by lazy { requireView().findViewById(R.id.swipeHorizontalView) }
    private val mTitleItemRv: RecyclerView by lazy { requireView().findViewById(R.id.title_item_rv) }
    private val mRv: HorizontalRecyclerView by lazy { requireView().findViewById(R.id.rv) }

    /**
     * Column width in px shared by every adapter and the title cell. It starts at 200dp and is
     * replaced in `netSizeChart`, and the adapters read it at bind time.
     */
    private var mItemWidth = 200.dp2px()
    /**
     * Both lists are handed to the adapters by reference, so they are cleared and refilled in
     * place, never reassigned.
     */
    private val mShowTitleList = arrayListOf<String>()
    private val mShowContentList = arrayListOf<Pair<String, ArrayList<String>>>()

    override fun initView(view: View) {
        mCloseIv.preventMultipointNo(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
        }


        // The request is posted with a 200 ms delay, so it runs after `initView` returns and both
        // adapters are attached.
        mNoInfoTv.postDelayed({
            netSizeChart()
        }, 200L)
        // Header cells, each one column wide.
        mTitleItemRv.adapter =
            object :
                BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_size_chart_title_item, mShowTitleList) {
                override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                    (holder.getView(R.id.name_item_ll) as LinearLayout).layoutParams.width = mItemWidth
                    (holder.getView(R.id.name_item_tv) as TextView).text = t
                }
            }

        // Each row has a fixed name cell followed by a nested list of its values.
        mRv.adapter = object :
            BaseRecyclerViewAdapter<Pair<String, ArrayList<String>>>(R.layout.appm_df_item_size_chart_child, mShowContentList) {
            override fun convert(holder: BaseViewHolder, t: Pair<String, ArrayList<String>>, position: Int) {
                val tv = holder.getView(R.id.child_name_tv) as TextView
                tv.layoutParams.width = mItemWidth

                // 根据文字宽度计算行数（最多3行）
                val tvWidth =
                    max(
                        tv.paint.measureText(t.first),
                        tv.paint.measureText(t.second[0])
                    )
                val contentMaxWidth = mItemWidth - 24.dp2px()
                // Worked example: with `mItemWidth` at 200dp the usable width is 176dp. Text 400dp
                // wide gives 2.27, which rounds up to 3 lines, for a height of 3×20dp+20dp = 80dp.
                // Counts above 3 are capped, and text that fits gets 40dp. `t.second[0]` always
                // exists because every row starts with the degree rule.
                val tvHeight = if (tvWidth > contentMaxWidth) {
                    val temp = (tvWidth / contentMaxWidth).toInt().run {
                        if (tvWidth % contentMaxWidth != 0f) plus(1) else plus(0)
                    }
                    val newTemp = if (temp > 3) 3 else temp
                    newTemp * 20.dp2px() + 20.dp2px()
                } else {
                    40.dp2px()
                }
                tv.layoutParams.height = tvHeight
                tv.text = t.first

                val rv = holder.getView(R.id.item_rv) as RecyclerView
                // A new inner adapter is built on every bind over this row's own list.
                rv.adapter = object : BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_size_chart_child_item, t.second) {
                    override fun convert(itemH: BaseViewHolder, t: String, iposition: Int) {
                        (itemH.getView(R.id.child_name_item_ll) as LinearLayout).layoutParams.width = mItemWidth
                        (itemH.getView(R.id.child_name_item_tv) as TextView).text = t
                    }
                }
            }
        }

        // Ties the row list to the header's scroll view.
        mRv.bindHeadScrollView(mShv)

    }

    private fun netSizeChart() {
        // Loading is started here and stopped in both the success and the error callback.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)

        val maybe = BfApi.getSizeComparison(mPutPcbId.ifEmpty { null }, mPutPcId.ifEmpty { null })
            .map { response ->
                mItemWidth = NumberUtils.div(ScreenUtils.getScreenWidth().toString(), v2 = arrayOf("3.5")).parseInt().let {
                    if (it > 200.dp2px()) 200.dp2px() else it
                }

                // Column order is degree rule, tolerance, each size, then unit, the same order
                // used to fill each row's `cacheItem`, so header and cells line up.
                val mContentTitleList = arrayListOf<String>().apply {
                    add("度法")
                    add("公差(+-)")
                    if (!response.sizes.isNullOrEmpty()) addAll(response.sizes!!)
                    add("单位")
                }
                val mTitle = Pair("名称", mContentTitleList)

                // String - 物料名称  ArrayList<String>-度法值，尺寸列表，单位列表
                val mContentList = arrayListOf<Pair<String, ArrayList<String>>>()
                // 缓存 ArrayList<String>-度法值，尺寸列表，单位列表
                if (!response.items.isNullOrEmpty()) {
                    for (item in response.items.orEmpty()) {
                        val cacheItem = arrayListOf<String>()

                        cacheItem.add(item.degreeRule ?: "--")

                        cacheItem.add(item.tolerance ?: "--")

                        // If the counts match, values are taken by position. If they differ, each
                        // response size is looked up by name, and the first match gives its value
                        // or "--". With no sizes or no `crossSize`, the row gets one "--" per
                        // response size. Every row therefore holds `sizes.size` + 3 cells.
                        if (!response.sizes.isNullOrEmpty() && !item.crossSize.isNullOrEmpty()) {
                            if ((response.sizes?.size ?: 0) == (item.crossSize?.size ?: 0)) {
                                cacheItem.addAll(item.crossSize?.map { it.sizeValue ?: "--" }?.toList() ?: arrayListOf())
                            } else {
                                val sizeDataList = item.crossSize?.map { it.size ?: "--" }?.toList() ?: arrayListOf()
                                response.sizes?.forEach {
                                    cacheItem.add(if (sizeDataList.contains(it)) item.crossSize?.firstOrNull { c -> c.size == it }?.sizeValue ?: "--" else "--")
                                }
                            }
                        } else {
                            cacheItem.addAll(response.sizes?.map { "--" } ?: listOf())
                        }

                        cacheItem.add(item.unit ?: "--")

                        // A component with no name still gets a row, labelled "--".
                        mContentList.add(Pair(item.componentName ?: "--", cacheItem))
                    }
                }

                return@map Pair(mTitle, mContentList)
            }
        maybe.autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()

            // With no rows nothing changes, so the views keep their state from the layout.
            if (it.second.isNotEmpty()) {
                mShowTitleList.clear()
                mShowTitleList.addAll(it.first.second)
                // The title cell takes the same width as the columns.
                mTitleNameTv.layoutParams.width = mItemWidth
                mTitleNameTv.text = it.first.first

                mShowContentList.clear()
                mShowContentList.addAll(it.second)
                mNoInfoTv.setNewVisibility(View.GONE)
                mTitleLl.setNewVisibility(View.VISIBLE)
                mRv.setNewVisibility(View.VISIBLE)

                mTitleItemRv.adapter?.notifyDataSetChanged()
                mRv.adapter?.notifyDataSetChanged()
            }
        }, {
            // On failure the error message is shown in a hint dialog, and the table stays hidden.
            DialogJst.stopLoading()
            DFIosStyleHint.showIKnow(childFragmentManager, it.message)
        })
    }

    /**
     * Anchors the window at the bottom, full width, with its height fitting the content, and a
     * bottom-to-top animation.
     */
    override fun setDialogParams(window: Window) {
        val deviceSize = Point()
        window.windowManager.defaultDisplay.getSize(deviceSize)
        window.attributes.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        }.also {
            // The changed attributes are assigned back to the window so it applies them.
            window.attributes = it
        }
    }

}
