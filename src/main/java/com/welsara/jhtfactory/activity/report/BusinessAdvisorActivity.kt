/*
 * Hosts a segmented tab that switches between a monthly (月报) and a weekly (周报)
 * BusinessAdvisorFragment inside R.id.fl. The launch type picks the starting tab. The launch end
 * date reaches only the first fragment built after onCreate or onNewIntent. Fragments are tagged
 * by type and reused, so a tab switch only hides the others and shows the one for mIndex.
 */
package com.welsara.jhtfactory.activity.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R

/**
 * 企业顾问
 */
@Deprecated(message = "3.0版本废弃")
class BusinessAdvisorActivity : BaseActivity() {
    private val mCloseIv by lazy { findViewById<ImageView>(R.id.top_back_iv) } //返回
    private val mTabLayout by lazy { findViewById<SegmentTabLayout>(R.id.tab_layout) } //Tab切换

    private var mIndex = 0 //当前选中的位置标识
    private var mPutType = "月报" //外部传值: 当前显示日报月报
    private var mPutEndDate = "" //外部传值: 结束日期

    private val mList = arrayOf("月报", "周报") //切换数据

    override fun initStatusBar(colorStr: String) {
        super.initStatusBar(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_business_advisor)

        mPutType = intent.getStringExtra("type") ?: "月报"
        mPutEndDate = intent.getStringExtra("endDate") ?: ""

        mCloseIv.preventMultipoint(this).subscribe {
            finish()
        }

        // indexOf returns -1 for a type outside mList; showFragment then takes its weekly branch
        // because it only tests for 0.
        mIndex = mList.indexOf(mPutType)
        mTabLayout.setTabData(mList)
        mTabLayout.currentTab = mIndex
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mIndex = position
                showFragment()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        //显示Fragment
        showFragment()
    }

    /**
     * Activity已存在时再次打开 走此方法
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mPutType = intent.getStringExtra("type") ?: "月报"
        mPutEndDate = intent.getStringExtra("endDate") ?: ""

        //先移除所有已存在Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // Without this removal, findFragmentByTag would return the old fragment and the new
        // endDate would never reach a fragment.
        supportFragmentManager.fragments.forEach {
            transaction.remove(it)
        }
        transaction.commitNowAllowingStateLoss()

        mIndex = mList.indexOf(mPutType)
        mTabLayout.setCurrentTab(mIndex)

        //显示Fragment
        showFragment()
    }

    /**
     * 显示Fragment
     */
    private fun showFragment() {
        // mPutEndDate is emptied once read, so only the first fragment shown after a launch gets
        // the date; later tab switches pass an empty string, which matters only when a fragment is
        // created.
        var endDate = ""
        if (mPutType.isNotEmpty()) { //有值时则为首次进入显示
            endDate = mPutEndDate
            mPutEndDate = ""
        }

        if (mIndex == 0) { //月报
            showWeekFragment("月报", endDate)
        } else {
            showWeekFragment("周报", endDate)
        }
    }

    private fun showWeekFragment(type: String, date: String) {
        val transaction = supportFragmentManager.beginTransaction()

        var weekFragment = supportFragmentManager.findFragmentByTag(type) as BusinessAdvisorFragment?
        if (weekFragment == null) {
            weekFragment = BusinessAdvisorFragment.newInstance(type, date)
            transaction.add(R.id.fl, weekFragment, type)
        }

        // Every fragment the manager holds is hidden, including the target, and then the target is
        // shown, which leaves only it visible.
        supportFragmentManager.fragments.forEach {
            transaction.hide(it)
        }

        transaction.show(weekFragment)

        transaction.commitNow()
    }

    companion object {
        /**
         * 外部入口
         */
        @JvmStatic
        fun startActivity(context: Context, type: String = "月报", endDate: String? = "") {
            val intent = Intent(context, BusinessAdvisorActivity::class.java)
            intent.putExtra("type", type)
            // NEW_TASK allows a launch from a non-activity context, and CLEAR_TOP clears
            // activities above an existing instance; both are set only when an end date is passed.
            if (!endDate.isNullOrEmpty()) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            intent.putExtra("endDate", endDate)
            context.startActivity(intent)
        }
    }
}
