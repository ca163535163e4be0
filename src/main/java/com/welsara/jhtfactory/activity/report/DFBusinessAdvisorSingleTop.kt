/*
 * Shows a dialog with two or three product lists for one reporting period, one list per tab, each
 * loaded from ProductionCardApi on first view and then kept per tab. showNow stores the type,
 * dates and report model as arguments, and initView builds the tabs and both adapters. refreshData
 * then shows the selected tab's kept list or, if there is none yet, calls netDetail. netDetail
 * saves the response through setCurrentData and calls refreshData again, which now finds a
 * non-null list. The header titles in mShowTitleList and each row's values must match in count and
 * order, and the column width depends on that count.
 */
package com.welsara.jhtfactory.activity.report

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
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.ScreenUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.TabEntity
import com.welsara.midappmodule.model.response.report.IIdProductInfoModel
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import com.welsara.midappmodule.netservice.production.ProductionCardApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.midappmodule.widget.image.ShowImageListActivity

class DFBusinessAdvisorSingleTop : DFBase() {
    companion object {
        /**
         * Builds the dialog and its arguments bundle, then shows it with showNow, so it is
         * attached before this call returns. The lazy fields below read these same keys back.
         */
        fun showNow(
            fm: FragmentManager,
            type: String,
            beginDate: String,
            endDate: String,
            model: ProductPeriodReportModel
        ) {
            DFBusinessAdvisorSingleTop().apply {
                val b = Bundle()
                b.putString("type", type)
                b.putString("beginDate", beginDate)
                b.putString("endDate", endDate)
                b.putParcelable("model", model)
                arguments = b
            }.showNow(fm, "DFBusinessAdvisorSingleTop")
        }
    }

    /**
     * Each argument is read on first access and is null if its key was absent. isWeek compares
     * mPutType with one fixed string, and that result changes the tab set, the titles and the
     * column values.
     */
    private val mPutType by lazy {
        arguments?.getString("type")
    }
    private val mPutBeginDate by lazy {
        arguments?.getString("beginDate")
    }
    private val mPutEndDate by lazy {
        arguments?.getString("endDate")
    }
    private val mPutModel by lazy {
        arguments?.getParcelable<ProductPeriodReportModel>("model")
    }
    /**
     * These view lookups are lazy and go through requireView, so none may be touched before the
     * view exists, as in initView.
     */
    private val mCloseIv by lazy {
        requireView().findViewById<ImageView>(R.id.close_iv)
    }
    private val mTl by lazy {
        requireView().findViewById<CommonTabLayout>(R.id.tl)
    }

    // null until loaded for the matching tab
    private var mPCList: ArrayList<IIdProductInfoModel>? = null
    private var mFDList: ArrayList<IIdProductInfoModel>? = null
    private var mSDList: ArrayList<IIdProductInfoModel>? = null
    /**
     * Index of the selected tab. Week mode has only two tabs, so the same index can point to
     * different lists depending on the mode (see getCurrentData).
     */
    var mTabIndex = 0
    private val mNoInfoTv by lazy {
        requireView().findViewById<TextView>(R.id.no_info_tv)
    }
    private val mTitleLl by lazy {
        requireView().findViewById<LinearLayout>(R.id.title_ll)
    }
    private val mTitleNameTv by lazy {
        requireView().findViewById<TextView>(R.id.title_name_tv)
    }
    private val mShv by lazy {
        requireView().findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView)
    }
    private val mTitleItemRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.title_item_rv)
    }
    private val mRv by lazy {
        requireView().findViewById<HorizontalRecyclerView>(R.id.rv)
    }
    /**
     * These are the backing lists handed to the adapters in initRv. They are cleared and refilled
     * in place, never replaced, so the adapters keep seeing the current contents.
     */
    private val mShowTitleList = ArrayList<String>()
    private val mShowList = ArrayList<IIdProductInfoModel>()
    /**
     * Holds the column widths under the keys "item3" and "item4". It is filled once, when the
     * first response arrives in netDetail.
     */
    private val mItemWidthHm = hashMapOf<String, Int>()

    fun isWeek(): Boolean {
        return mPutType == "周报"
    }

    override fun initView(view: View) {
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Week mode gets two tabs and other modes get three. In week mode the middle tab is left
        // out, so index 1 then selects mSDList.
        mTl.setTabData(
            arrayListOf<CustomTabEntity>().apply {
                add(TabEntity("排产Top20"))
                if (!isWeek()) {
                    add(TabEntity("返单Top20"))
                }
                add(TabEntity("首单排产Top20"))
            }
        )
        mTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Resets the horizontal scroll, then shows the new tab's kept list or loads it.
                mTabIndex = position
                mRv.resetScrollX(0)
                refreshData()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        initRv()
        // The first load runs 100 ms after initView instead of inline.
        mTl.postDelayed({
            refreshData()
        }, 100)
    }

    /**
     * Maps the tab index to a list. Index 0 gives mPCList. In week mode any other index gives
     * mSDList; otherwise 1 gives mFDList and 2 gives mSDList. A null result means that tab has not
     * loaded yet.
     */
    private fun getCurrentData(): ArrayList<IIdProductInfoModel>? {
        return when (mTabIndex) {
            0 -> {
                mPCList
            }
            else -> {
                if (isWeek()) {
                    mSDList
                } else {
                    when (mTabIndex) {
                        1 -> {
                            mFDList
                        }
                        else -> {
                            mSDList
                        }
                    }
                }
            }
        }
    }

    /**
     * This always leaves the list of [tabIndex] (the tab the request was sent for) non-null, even
     * when the response is empty. Without that, refreshData would see null again after a
     * successful load and request the same data repeatedly.
     */
    private fun setCurrentData(list: ArrayList<IIdProductInfoModel>, tabIndex: Int) {
        val tda = when (tabIndex) {
            0 -> {
                if (mPCList == null) {
                    mPCList = ArrayList()
                }
                mPCList!!
            }
            else -> {
                if (isWeek()) {
                    if (mSDList == null) {
                        mSDList = ArrayList()
                    }
                    mSDList!!
                } else {
                    when (tabIndex) {
                        1 -> {
                            if (mFDList == null) {
                                mFDList = ArrayList()
                            }
                            mFDList!!
                        }
                        else -> {
                            if (mSDList == null) {
                                mSDList = ArrayList()
                            }
                            mSDList!!
                        }
                    }
                }
            }
        }
        // Clearing and then adding replaces the contents but keeps the same list object.
        tda.clear()
        if (list.isNotEmpty()) {
            tda.addAll(list)
        }
    }

    /**
     * Picks the header titles for the current tab and mode. Each set must match the count and
     * order of the row values built in initRv; for example, week tab 0 has four titles and four
     * values: orderQty, taskQty, saleQty, stockQty. The title count also decides whether
     * getItemWidth uses the three- or four-column width.
     */
    private fun refreshTitleData() {
        val titleSourceList = when (mTabIndex) {
            0 -> {
                if (isWeek()) {
                    arrayListOf(
                        "返单次数",
                        "本期排产",
                        "本期销量",
                        "当前库存"
                    )
                } else {
                    arrayListOf(
                        "本期排产",
                        "本期销量",
                        "当前库存"
                    )
                }
            }
            else -> {
                when (mTabIndex) {
                    1 -> {
                        if (isWeek()) {
                            arrayListOf(
                                "本期排产",
                                "本期销量",
                                "当前库存"
                            )
                        } else {
                            arrayListOf(
                                "本期返单",
                                "本期排产",
                                "本期销量",
                                "当前库存"
                            )
                        }
                    }
                    else -> {
                        arrayListOf(
                            "首单排产",
                            "本期销量",
                            "当前库存"
                        )
                    }
                }
            }
        }
        mShowTitleList.clear()
        mShowTitleList.addAll(titleSourceList)
        // Titles are refreshed before the rows are notified, so getItemWidth already sees the new
        // column count when the rows bind.
        mTitleItemRv.adapter?.notifyDataSetChanged()
    }

    private fun refreshData() {
        // A null list means the tab is not loaded, which starts netDetail. An empty non-null list
        // means a loaded tab with no results, so the no-info text is shown instead of the header
        // and rows.
        getCurrentData()?.let { list ->
            mShowList.clear()
            mShowList.addAll(list)
            refreshTitleData()
            mRv.adapter?.notifyDataSetChanged()
            if (list.isEmpty()) {
                mNoInfoTv.setNewVisibility(View.VISIBLE)
                mTitleLl.setNewVisibility(View.GONE)
                mRv.setNewVisibility(View.GONE)
            } else {
                mNoInfoTv.setNewVisibility(View.GONE)
                mTitleLl.setNewVisibility(View.VISIBLE)
                mRv.setNewVisibility(View.VISIBLE)
            }
        } ?: netDetail()
    }

    /**
     * Loads the list for the selected tab. Tab 0 and the non-week tab 1 send productIIds; every
     * other case sends productFirstIIds. A missing model sends an empty id list, and missing dates
     * are sent as empty strings.
     */
    private fun netDetail() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        // the answer goes to this tab's list, even when another tab is selected by then
        val tabIndex = mTabIndex
        // exactly one flag is set, selecting the ranking to load
        var pc: Boolean? = null
        var fd: Boolean? = null
        var sd: Boolean? = null
        ArrayList<String>().let {
            when (mTabIndex) {
                0 -> {
                    pc = true
                    it.addAll(mPutModel?.productIIds ?: arrayListOf())
                }
                else -> {
                    if (mTabIndex == 1 && !isWeek()) {
                        fd = true
                        it.addAll(mPutModel?.productIIds ?: arrayListOf())
                    } else {
                        sd = true
                        it.addAll(mPutModel?.productFirstIIds ?: arrayListOf())
                    }
                }
            }
            ProductionCardApi
                .getIIdProductInfo(
                    it,
                    mPutBeginDate ?: "",
                    mPutEndDate ?: "",
                    pc, fd, sd
                )
                .autoDispose2MainE(viewLifecycleOwner)
                .map { l ->
                    if (mItemWidthHm.isEmpty()) {
                        // Column width is the screen width minus 153 dp, split into three or four,
                        // with 83 dp as the minimum. For example, a 1440 px screen at density 2
                        // leaves 1440 − 306 = 1134 px, giving 378 px for three columns and about
                        // 283 px for four. Both are above the 166 px minimum; a narrow screen
                        // falls back to 83 dp.
                        val itemWidth = ScreenUtils.getScreenWidth() - 153.dp2px()
                        var item3 = NumberUtils.div(itemWidth.toString(), v2 = arrayOf("3")).parseInt()
                        if (!(item3 > 83.dp2px())) {
                            item3 = 83.dp2px()
                        }
                        mItemWidthHm["item3"] = item3
                        var item4 = NumberUtils.div(itemWidth.toString(), v2 = arrayOf("4")).parseInt()
                        if (!(item4 > 83.dp2px())) {
                            item4 = 83.dp2px()
                        }
                        mItemWidthHm["item4"] = item4
                    }
                    // Saves the result under the tab captured when the request was sent, so a
                    // result that arrives after a tab switch still fills the right list.
                    setCurrentData(l, tabIndex)
                    l
                }
                .subscribe({
                    DialogJst.stopLoading()
                    // refreshData reads the tab selected now. The requested tab's list is now
                    // non-null, so it does not trigger another request.
                    refreshData()
                }, {
                    // On failure the list stays null, so the next refreshData for this tab sends
                    // the request again.
                    DialogJst.stopLoading()
                    ToastUtil.getInstance().showToast(it.message)
                })
        }
    }

    /**
     * The column count comes from mShowTitleList, so header cells and row cells share one width.
     * Until the first response fills mItemWidthHm, this returns 83 dp.
     */
    fun getItemWidth(): Int {

        return if (mShowTitleList.size == 3) {
            mItemWidthHm["item3"] ?: 83.dp2px()
        } else {
            mItemWidthHm["item4"] ?: 83.dp2px()
        }
    }

    private fun initRv() {
        // Header adapter: one cell per title, each sized by getItemWidth.
        mTitleItemRv.adapter = object : BaseRecyclerViewAdapter<String>(
            R.layout.appm_df_item_business_advisor_single_top_title_item,
            mShowTitleList
        ) {
            override fun convert(h: BaseViewHolder, t: String, position: Int) {
                (h.getView(R.id.name_item_ll) as LinearLayout).apply {
                    layoutParams.width = getItemWidth()
                }
                (h.getView(R.id.name_item_tv) as TextView).apply {
                    text = t
                }
            }
        }
        mRv.adapter = object : BaseRecyclerViewAdapter<IIdProductInfoModel>(
            R.layout.appm_df_item_business_advisor_single_top_child,
            mShowList
        ) {
            override fun convert(h: BaseViewHolder, t: IIdProductInfoModel, position: Int) {
                // Taps go through preventMultipoint, bound to the view lifecycle, and then open
                // the product picture in ShowImageListActivity. A null pic is sent as an empty
                // string.
                val c = h.getView<View>(R.id.child_iv_ll)
                c.preventMultipoint(viewLifecycleOwner)
                    .subscribe {
                        ShowImageListActivity
                            .statActivity4Url(
                                requireContext(),
                                arrayListOf(t.pic ?: "")
                            )
                    }
                (h.getView(R.id.child_iv) as ImageView).apply {
                    glideIntoAsBitmapPath(
                        this@DFBusinessAdvisorSingleTop,
                        t.pic,
                        2
                    )
                }
                (h.getView(R.id.child_iid_tv) as TextView).apply {
                    // Row height depends on how many 67 dp lines the id text needs. Wider text is
                    // rounded up to whole lines, capped at 3, and gets 20 dp plus 20 dp per line;
                    // text of 67 dp or less gets 50 dp. Example: text 150 dp wide is 150/67 = 2
                    // with a remainder, so 3 lines and 80 dp; 300 dp wide is also capped at 3
                    // lines, so 80 dp.
                    val m = paint.measureText(t.iId).run {
                        val maxWidth = 67.dp2px().toFloat()
                        if (this > maxWidth) {
                            var wMaxSize = (this / maxWidth).toInt()
                            val wLeaveSize = this % maxWidth
                            if (wLeaveSize != 0.0f) {
                                wMaxSize += 1
                            }
                            if (wMaxSize > 3) {
                                wMaxSize = 3
                            }
                            return@run 20.dp2px() + 20.dp2px() * wMaxSize
                        }
                        return@run 50.dp2px()
                    }
                    layoutParams.height = m
                    text = t.iId
                }
                // Builds the row values for the tab and mode, in the same order as the titles in
                // refreshTitleData; formatNumber renders each quantity.
                val nl = when (mTabIndex) {
                    1 -> {
                        if (isWeek()) {
                            arrayListOf(
                                t.taskQty.formatNumber(),
                                t.saleQty.formatNumber(),
                                t.stockQty.formatNumber()
                            )
                        } else {
                            arrayListOf(
                                t.orderQty.formatNumber(),
                                t.taskQty.formatNumber(),
                                t.saleQty.formatNumber(),
                                t.stockQty.formatNumber()
                            )
                        }
                    }
                    0 -> {
                        if (isWeek()) {
                            arrayListOf(
                                t.orderQty.formatNumber(),
                                t.taskQty.formatNumber(),
                                t.saleQty.formatNumber(),
                                t.stockQty.formatNumber()
                            )
                        } else {
                            arrayListOf(
                                t.taskQty.formatNumber(),
                                t.saleQty.formatNumber(),
                                t.stockQty.formatNumber()
                            )
                        }
                    }
                    else -> {
                        arrayListOf(
                            t.taskQty.formatNumber(),
                            t.saleQty.formatNumber(),
                            t.stockQty.formatNumber()
                        )
                    }
                }
                (h.getView(R.id.item_rv) as RecyclerView).apply {
                    // Every row bind creates a new inner adapter over that row's own value list,
                    // with cells sized the same as the header.
                    adapter = object : BaseRecyclerViewAdapter<String>(
                        R.layout.appm_df_item_business_advisor_single_top_child_item,
                        nl
                    ) {
                        override fun convert(itemH: BaseViewHolder, t: String, position: Int) {
                            (itemH.getView(R.id.child_name_item_ll) as LinearLayout).apply {
                                layoutParams.width = getItemWidth()
                            }
                            (itemH.getView(R.id.child_name_item_tv) as TextView).apply {
                                text = t
                            }
                        }
                    }
                }
            }
        }
        // Hands the header scroll view mShv to the row list.
        mRv.bindHeadScrollView(mShv)
    }


    /**
     * Sizes the window to 80% of the display height at full width, anchored at the bottom; a 2400
     * px display gives 1920 px. The attributes object is assigned back to the window so the
     * changes take effect.
     */
    override fun setDialogParams(window: Window) {
        val widthHeightPoint = Point()
        window.windowManager.defaultDisplay.getSize(widthHeightPoint)
        window.attributes.apply {
            height = (widthHeightPoint.y * 0.8).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
            window.attributes = this
        }
    }

    /**
     * Layout resource used for this dialog's view.
     */
    override fun createView(): Int {
        return R.layout.appm_df_business_advisor_single_top
    }
}
