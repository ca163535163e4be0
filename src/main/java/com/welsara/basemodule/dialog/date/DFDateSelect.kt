/*
 * A bottom-anchored dialog that lets the user pick a start and an end date (or one date) on two
 * tabbed pages, then passes the yyyy-MM-dd strings to a caller's Callback. show packs the options
 * into the arguments bundle and keeps the callback in a field. initView labels the title bar and
 * buttons, wires the clicks and builds the pager. initDate then seeds each page from the argument
 * dates. Pages report changes through RxBus DateTimeEvent, which rewrites the matching tab title.
 * The right button checks the end date against the start date before calling rightClick.
 */
package com.welsara.basemodule.dialog.date

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.R
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.toast.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * 开始-结束 日期选择弹框
 */
class DFDateSelect : DFBase(){

    /** 是否开始选中 否则 则结束选中 */
    private val misSelectFirst: Boolean by lazy { arguments?.getBoolean("isSelectFirst", false) ?: false }

    /** 标题 */
    private val mTitleStr: String by lazy {  arguments?.getString("titleStr", "") ?: "" }

    /** 开始的的时间 -> yyyy-MM-dd */
    private val mStartTimeStr: String by lazy {  arguments?.getString("startTimeStr", "") ?: "" }

    /** 结束的时间 -> yyyy-MM-dd */
    private val mEndTimeStr: String by lazy {  arguments?.getString("endTimeStr", "") ?: "" }

    /** 取消的文案 */
    private val mLeftTvStr: String by lazy {  arguments?.getString("leftTvStr", "") ?: "" }

    /** 确定的文案 */
    private val mRightTvStr: String by lazy {  arguments?.getString("rightTvStr", "") ?: "" }

    /** 按钮点击的回调 */
    private var mCallback: Callback? = null

    /** 弹框的样式 是否单一选中 */
    private var mIsSingle = false

    /**
     * Created once with the dialog; the adapter stores the page instances it actually shows here,
     * so updateTime and date reads reach the shown pages.
     */
    private val mFragmentList = arrayListOf(DateSelectFragment.newInstance(0),DateSelectFragment.newInstance(1))

    /**
     * Index matches the page index and the DateTimeEvent id: 0 is start, 1 is end.
     */
    private val mTitleList = arrayOf("开始", "结束")

    /**
     * These views call requireView, so they may only be touched once the dialog view exists,
     * starting from initView.
     */
    private val mTitleRl : RelativeLayout by lazy { requireView().findViewById(R.id.title_rl) }

    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }

    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }

    private val mStl: SlidingTabLayout by lazy { requireView().findViewById(R.id.stl) }

    private val mVp : ViewPager by lazy { requireView().findViewById(R.id.vp) }

    private val mLeftTv: TextView by lazy { requireView().findViewById(R.id.left_tv) }

    private val mRightTv: TextView by lazy { requireView().findViewById(R.id.right_tv) }

    /** 日期的分隔符 */
    private val mInputRule = "-"

    /**
     * The RxBus listener is registered before the pages are created, so title updates sent by the
     * pages reach the tabs.
     */
    override fun initView(view: View) {
        initRxBus()
        // An empty title hides the whole title bar, not just the text.
        if(mTitleStr.isEmpty()){
            mTitleRl.setNewVisibility(View.GONE)
        }else{
            mTitleRl.setNewVisibility(View.VISIBLE)
            mTitleTv.text = mTitleStr
        }
        // Empty button strings keep the layout's own text; getNew stores null as "", so passing
        // null has the same effect.
        if(mLeftTvStr.isNotEmpty()) mLeftTv.text = mLeftTvStr
        if(mRightTvStr.isNotEmpty()) mRightTv.text = mRightTvStr
        initEvent()
        initTab()
    }

    private fun initTab(){
        mVp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = mFragmentList.size

            override fun getPageTitle(position: Int): String = mTitleList[position]

            override fun getItem(position: Int): Fragment = mFragmentList[position]

            // The FragmentManager may hand back a restored page instead of the one from getItem;
            // storing it keeps mFragmentList pointing at the page actually shown.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val f = super.instantiateItem(container, position)
                if (f is DateSelectFragment) mFragmentList[position] = f
                return f
            }
        }

        mStl.setViewPager(mVp, mTitleList)

        // Both handlers are empty, so selecting a tab only switches the pager.
        mStl.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {  }
            override fun onTabReselect(position: Int) {   }
        })

        // Posting delays initDate until the pages are attached, so updateTime reaches the
        // instances stored by instantiateItem.
        mStl.post { initDate() }
    }

    private fun initRxBus(){
        // The subscription is bound to viewLifecycleOwner, so it lives only as long as the
        // dialog's view.
        RxBus.get().register(DateTimeEvent::class.java, viewLifecycleOwner, Consumer {
            val i = it.id
            // Id 0 appends " 开始"; every other id, not just 1, writes to that tab with " 结束".
            mStl.getTitleView(i).text = it.dateStr+(if (i==0) " 开始" else " 结束")
        }, Consumer { })
    }

    /**
     * 时间初始化设置
     */
    @SuppressLint("SetTextI18n")
    fun initDate(){
        // An empty start string falls back to DateUtil.getNextDay with offset 0 in YMD form.
        val startTime = if(mStartTimeStr.isEmpty()) DateUtil.getNextDay(DateUtil.YMD, 0) else mStartTimeStr
        mStl.getTitleView(0).text = "$startTime 开始"

        // An end string of exactly "-" is the only switch into single mode; mIsSingle stays false
        // until this line runs.
        if(mEndTimeStr == "-"){
            mIsSingle = true
            mStl.setNewVisibility(View.GONE)
        }

        // In single mode endTime stays "-", because it is not empty; the tab holding it is already
        // hidden.
        val endTime = if(mEndTimeStr.isEmpty()) DateUtil.getNextDay(DateUtil.YMD, 0) else mEndTimeStr
        mStl.getTitleView(1).text = "$endTime 结束"

        // Both strings must split into at least three parts, year, month and day, or indexing [2]
        // throws.
        val startTimeArr = startTime.split(mInputRule)

        val endTimeArr = endTime.split(mInputRule)

        // In single mode "-".split("-") gives ["", ""], which has no index 2, so empty strings are
        // passed instead of end parts.
        mFragmentList[0].updateTime(startTimeArr[0],startTimeArr[1],startTimeArr[2],if(mIsSingle) "" else endTimeArr[0],if(mIsSingle) "" else endTimeArr[1],if(!mIsSingle) endTimeArr[2] else "")

        // The end page is seeded only in range mode.
        if(!mIsSingle) mFragmentList[1].updateTime(startTimeArr[0],startTimeArr[1],startTimeArr[2], endTimeArr[0], endTimeArr[1],endTimeArr[2])

        // Opens on the start tab and bolds its title (always in single mode); otherwise the end tab
        // is shown and bolded.
        if(misSelectFirst || mIsSingle){
            mVp.setCurrentItem(0)
            val paint = mStl.getTitleView(0).paint
            paint.isFakeBoldText = true
            return
        }
        mVp.setCurrentItem(1)
        val paint = mStl.getTitleView(1).paint
        paint.isFakeBoldText = true
    }

    private fun initEvent(){
        // Close dismisses without calling the callback.
        mCloseIv.preventMultipointNo(viewLifecycleOwner).subscribe {
            dismiss()
        }
        mLeftTv.preventMultipointNo(viewLifecycleOwner).subscribe {
            // Only a true return dismisses; with no callback the comparison is null == true, so
            // the dialog stays open.
            if(mCallback?.leftClick(this) == true) dismiss()
        }
        mRightTv.preventMultipoint(viewLifecycleOwner).subscribe {
                val startD = mFragmentList[0].date
                val endD = mFragmentList[1].date
                if(!mIsSingle){
                    // The end date comes first in compareDate; a false result keeps the dialog
                    // open and shows a toast.
                    if(DateUtil.compareDate(endD, startD)) {
                        if(mCallback?.rightClick(mFragmentList[0].date,mFragmentList[1].date) == true) dismiss()
                    }else{
                        ToastUtils.show("结束时间不能小于开始时间")
                    }
                }else{
                    // Single mode skips the comparison, and endD comes from the end page, which
                    // initDate did not seed.
                    if( mCallback?.rightClick(startD, endD) == true) dismiss()
                }
        }
    }

    /**
     * The callback is not saved in the arguments, so an instance rebuilt from its bundle has none.
     */
    fun setCallback(callback: Callback?){
        mCallback = callback
    }

    /**
     * Both defaults return true, so an implementation that overrides neither method dismisses on
     * either button.
     */
    interface Callback{
        /**
         * 左面按钮的回调
         */
        fun leftClick(dfDateSelect : DFDateSelect) : Boolean{
            return true
        }

        /**
         * 右面按钮的回调
         * @param startDateStr 开始的时间  -> yyyy-MM-dd
         * @param endDateStr 结束的时间  -> yyyy-MM-dd
         */
        fun rightClick(startDateStr : String,endDateStr : String): Boolean{
            return true
        }
    }

    override fun createView(): Int {
        return R.layout.bm_df_time_select
    }

    /**
     * Full width, content height and bottom gravity, with a slide animation from the style
     * resource.
     */
    override fun setDialogParams(window: Window) {
        val win = window.attributes
        win.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.width = ViewGroup.LayoutParams.MATCH_PARENT
        win.gravity = Gravity.BOTTOM
        win.windowAnimations = R.style.anim_bottom_top_250
        window.attributes = win
    }

    companion object {

        /**
         * Pass "-" as endTime for single-date mode; null or "" makes the date fall back to
         * getNextDay. showNow commits right away under the tag "DFTimeSelect".
         */
        @JvmStatic
        @JvmOverloads
        fun show(fm: FragmentManager, titleStr: String? = "",startTime: String? ,endTime: String?,isSelectFirst: Boolean = true,leftTvStr: String? = "取消",rightTvStr: String? = "确定", callback: Callback){
            getNew(titleStr, startTime, endTime, isSelectFirst, leftTvStr, rightTvStr, callback).showNow(fm, "DFTimeSelect")
        }

        /**
         * Nulls are stored as "", and initView and initDate read "" as "use the default".
         */
        private fun getNew(titleStr: String?,startTime: String?,endTime: String?,isSelectFirst: Boolean = true,leftTvStr: String? = "取消",rightTvStr: String? = "确定", callback: Callback):DFDateSelect{
            val w = DFDateSelect()
            val bundle = Bundle()
            bundle.putString("titleStr", titleStr ?: "")
            bundle.putString("startTimeStr", startTime ?: "")
            bundle.putString("endTimeStr", endTime ?: "")
            bundle.putBoolean("isSelectFirst", isSelectFirst)
            bundle.putString("leftTvStr", leftTvStr ?: "")
            bundle.putString("rightTvStr", rightTvStr ?: "")

            w.arguments = bundle
            w.setCallback(callback)
            return w
        }

    }
}
