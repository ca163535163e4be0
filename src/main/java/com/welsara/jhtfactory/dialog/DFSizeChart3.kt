/*
 * Shows a bottom-anchored dialog that loads a size comparison for a fiId and iId pair and draws it
 * as a grid: a fixed name column beside a horizontally scrolling block of columns. showNow puts
 * the ids into the arguments. initView wires the close button and gives both adapters the two
 * shared lists. It then schedules the request 200 ms later. netSizeChart turns the response into
 * one title row and one row per part, and sets the shared column width mItemWidth on the way. On
 * success it refills the shared lists and refreshes both adapters; on error it shows the message
 * in a hint dialog.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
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
import com.welsara.basemodule.utils.kotlin.formatNumber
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
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import kotlin.math.max

/**
 * 尺码表
 */

class DFSizeChart3 : DFBase(){
    companion object {
        /**
         * The dialog opens only when fiId is non-empty, and iId is passed through as given, even
         * when null. Otherwise only a retry toast is shown, and showNow commits the fragment
         * synchronously.
         */
        fun showNow(fm: FragmentManager, fiId: String?, iId: String?) {
            if (!fiId.isNullOrEmpty()) {
                val df = DFSizeChart3()
                val bundle = Bundle()
                bundle.putString("fiId", fiId)
                bundle.putString("iId", iId)
                df.arguments = bundle
                df.showNow(fm, "DFSizeChart")
            } else {
                ToastUtil.getInstance().showToast("请刷新数据重试！")
            }
        }
    }
    /**
     * Missing arguments become empty strings, so the request still runs, with "" as the id.
     */
    private val mPutFiId: String by lazy { arguments?.getString("fiId") ?: "" }
    private val mPutIId: String by lazy { arguments?.getString("iId") ?: "" }

    /**
     * These lookups go through requireView, so they must not be touched before the view exists,
     * which means initView or later.
     */
    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mNoInfoTv: TextView by lazy { requireView().findViewById(R.id.no_info_tv) }

    private val mTitleLl: LinearLayout by lazy { requireView().findViewById(R.id.title_ll) }
    private val mTitleNameTv: TextView by lazy { requireView().findViewById(R.id.title_name_tv) }
    private val mShv: SwipeHorizontalScrollView by lazy { requireView().findViewById(R.id.swipeHorizontalView) }

    private val mTitleItemRv: RecyclerView by lazy { requireView().findViewById(R.id.title_item_rv) }

    private val mRv: HorizontalRecyclerView by lazy { requireView().findViewById(R.id.rv) }
    /**
     * This one width is used by every cell and both headers. netSizeChart replaces the 200dp start
     * value before the lists are filled.
     */
    private var mItemWidth: Int = 200.dp2px()

    private val mShowTitleList: ArrayList<String> = arrayListOf()//标题显示列表，例如度法、公差、档差、尺码、单位
    private val mShowContentList: ArrayList<Pair<String, ArrayList<String>>> = arrayListOf()//内容显示列表，部位名称 -> 各列的值

    override fun initView(view: View) {
        //关闭
        mCloseIv.preventMultipointNo(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
        }

        // The request is posted 200 ms after the view is set up.
        mNoInfoTv.postDelayed({ netSizeChart() }, 200)

        //标题显示
        mTitleItemRv.adapter =
            object : BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_size_chart_title_item3, mShowTitleList) {
                override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                    // The width is set on each bind, so the cells follow the latest mItemWidth.
                    holder.getView<LinearLayout>(R.id.name_item_ll).layoutParams.width = mItemWidth
                    holder.getView<TextView>(R.id.name_item_tv).text = t
                }
            }

        mRv.adapter =
            object : BaseRecyclerViewAdapter<Pair<String, ArrayList<String>>>(R.layout.appm_df_item_size_chart_child3, mShowContentList) {
                override fun convert(holder: BaseViewHolder, t: Pair<String, ArrayList<String>>, position: Int) {
                    val nameTv = holder.getView<TextView>(R.id.child_name_tv)
                    nameTv.layoutParams.width = mItemWidth
                    //要计算高度，1-3行
                    val maxValue = max(nameTv.paint.measureText(t.first), nameTv.paint.measureText(t.second[0]))
                    val newItemWidth = (mItemWidth - 24.dp2px()).toFloat()
                    // Worked example with usable width 100: a text width of 250 gives 2 lines plus
                    // 1 for the remainder, so 3 lines and 20+60 = 80dp. A width of 200 gives
                    // exactly 2 lines, so 60dp. A width of 450 is capped at 3 lines. Text that
                    // fits stays at 40dp.
                    val lineHeight = if (maxValue > newItemWidth) {//如果文字长度大于宽度，按行数算高度
                        var lineInt = (maxValue / newItemWidth).toInt()
                        if ((maxValue % newItemWidth) != 0F) {
                            lineInt += 1
                        }
                        if (lineInt > 3) lineInt = 3//如果超过3行，按3行算
                        20.dp2px() + (20.dp2px() * lineInt)
                    } else {
                        40.dp2px()
                    }
                    nameTv.layoutParams.height = lineHeight
                    nameTv.text = t.first

                    val childRv = holder.getView<RecyclerView>(R.id.item_rv)
                    // A new inner adapter is built on every bind, over that row's own value list.
                    childRv.adapter = object : BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_size_chart_child_item3, t.second){
                        override fun convert(itemH: BaseViewHolder, t: String, iposition: Int) {
                            itemH.getView<LinearLayout>(R.id.child_name_item_ll).layoutParams.width = mItemWidth
                            itemH.getView<TextView>(R.id.child_name_item_tv).text = t
                        }
                    }
                }
            }

        // Passes the header scroll view to the content list, so both belong to the same horizontal
        // block.
        mRv.bindHeadScrollView(mShv)
    }
    /**
     * 请求尺码对照表，组装标题行和内容行
     */
    private fun netSizeChart() {
        // The loading dialog is shown on the current activity. Both subscriber branches stop it.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        ProductManageApi.getSizeComparison(mPutFiId, mPutIId)
            .map { m -> val model = m!!

                //item宽度
                val getItemWidth = NumberUtils.div(ScreenUtils.getScreenWidth().toString(), v2 = arrayOf("3.5")).parseInt()
                mItemWidth = if (getItemWidth > 200.dp2px()) 200.dp2px() else getItemWidth

                //最顶上一行（度法、公差、档差、尺码、单位）
                val titleArr = arrayListOf<String>()
                // The title row is three fixed headings, then one per size, then the unit. "名称" is
                // put separately on the fixed name column.
                titleArr.add("度法")
                titleArr.add("公差(+-)")
                titleArr.add("档差")
                model.sizes?.let { sizesL ->
                    if (sizesL.isNotEmpty()) {
                        titleArr.addAll(sizesL)
                    }
                }
                titleArr.add("单位")
                val showTitleV = Pair("名称", titleArr)

                //内容
                val totalContentArr = arrayListOf<Pair<String, ArrayList<String>>>()//部位名称 -》“度法、公差、档差、尺码、单位”内容arr
                model.items?.let { listModel ->
                    listModel.forEach { itemModel ->
                        val contentArr = arrayListOf<String>()
                        contentArr.add(itemModel.degreeRule ?: "--")
                        contentArr.add(itemModel.tolerance?.let { it.formatNumber() } ?: "--")
                        contentArr.add(itemModel.levelDiff?.let { it.formatNumber() } ?: "--")
                        // Each content row mirrors the title row: degree rule, tolerance, level
                        // difference, one value per size and the unit. That gives sizes.size + 4
                        // cells, or 4 when sizes is null or empty, so the columns always line up.
                        model.sizes?.let { sL ->
                            if (sL.isNotEmpty()) {
                                val modelL = itemModel.crossSize
                                if (!modelL.isNullOrEmpty()) {
                                    // When the counts match, values are taken by position, and the
                                    // size names are not compared.
                                    if (model.sizes?.size == modelL.size) {//尺码数量与crossSize数量一致，按顺序取sizeValue
                                        contentArr.addAll(modelL.map { it.sizeValue ?: "--" })
                                    } else {//数量不一致，按尺码比较
                                        // When the counts differ, values are matched by size name.
                                        // Sizes missing from crossSize get "--", and indexOf takes
                                        // the first duplicate. For example, sizes [S,M,L] with
                                        // crossSize [M→70, L→72] gives "--", "70", "72".
                                        val modelSizeV = modelL.map { it.size ?: "--" }
                                        model.sizes?.forEach { sizeV ->
                                            contentArr.add(if (modelSizeV.contains(sizeV)) (modelL[modelSizeV.indexOf(sizeV)].sizeValue ?: "--") else "--")
                                        }
                                    }
                                } else {//无，填--
                                    // With no crossSize at all, every size column is filled with
                                    // "--".
                                    contentArr.addAll(model.sizes?.map { "--" } ?: emptyList())
                                }
                            }
                        }
                        contentArr.add(itemModel.unit ?: "--")
                        // The part name becomes the fixed left cell, and contentArr scrolls
                        // horizontally.
                        totalContentArr.add(Pair(itemModel.componentName ?: "--", contentArr))
                    }
                }
                Pair(showTitleV, totalContentArr)
            }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ pair ->
                DialogJst.stopLoading()
                // An empty item list leaves the lists unchanged and the no-info text showing. Only
                // the loading dialog is closed.
                if (pair.second.isNotEmpty()) {
                    mShowTitleList.clear()
                    mShowTitleList.addAll(pair.first.second)
                    // The header name cell gets the same width as the name column below it.
                    mTitleNameTv.layoutParams.width = mItemWidth
                    mTitleNameTv.text = pair.first.first

                    mShowContentList.clear()
                    mShowContentList.addAll(pair.second)
                    mNoInfoTv.setNewVisibility(View.GONE)
                    mTitleLl.setNewVisibility(View.VISIBLE)
                    mRv.setNewVisibility(View.VISIBLE)
                    mTitleItemRv.adapter?.notifyDataSetChanged()
                    mRv.adapter?.notifyDataSetChanged()
                }
            }, {
                DialogJst.stopLoading()
                // Any failure, including one thrown in the map step, ends here and shows its
                // message.
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }
    /**
     * Anchors the window at the bottom, fills the width, wraps the content height and uses a
     * bottom-in animation.
     */
    override fun setDialogParams(window: Window) {
        val size = Point()
        val display = window.windowManager.defaultDisplay// 获取屏幕宽、高用
        display.getSize(size)
        val layoutParams = window.attributes// 获取对话框当前的参数值
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT// 高度自适应内容
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度填充屏幕
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    override fun createView(): Int {
        return R.layout.appm_df_size_chart3
    }
}
