/*
 * Hosts tabbed process-order lists, with one ProcessOrderListFragment per tab. The first tab is
 * always present, and two more are added depending on the user's permissions. The "batch
 * operation" title button opens a bottom sheet, and picking an option puts the activity into edit
 * mode. Edit mode locks paging and tells the current tab's fragment which batch type to show. Edit
 * mode ends when any tab is selected or when doClickNoEdit is called; either way, the fragment
 * that entered edit mode is told to leave it.
 */
package com.welsara.jhtfactory.activity.processorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.widget.NoScrollViewPager

import java.util.ArrayList

/**
 * 生产管理-工序单-工序单列表
 */
class ProcessOrderListActivity : BaseActivity() {

    companion object {
        /**
         * Returns false and starts nothing when the menu-permission check fails; otherwise it
         * launches the list and returns true. A current activity must exist, because its fragment
         * manager is passed to the check with !!.
         */
        fun startActivity(
            context: Context,
            // 请求工序单id
            searchPpids: String? = null
        ): Boolean {
            if (!MenuConfigManager.isMenuPermissions(
                    ActivityUtils.getCurrentActivity()!!.supportFragmentManager,
                    "@工序单管理"
                )
            ) return false
            val intent = Intent(context, ProcessOrderListActivity::class.java)
            intent.putExtra("searchPpids", searchPpids)
            context.startActivity(intent)
            return true
        }
    }

    /**
     * Null when the caller passes no id; only the first tab's fragment receives it.
     */
    private val mPutSearchPpids by lazy { intent.getStringExtra("searchPpids") }

    private val mBatchOptionTv by lazy { findViewById<TextView>(R.id.btn_one) }

    private val mStl by lazy { findViewById<SlidingTabLayout>(com.welsara.jhtfactory.R.id.stl) }
    private val mVp by lazy { findViewById<NoScrollViewPager>(com.welsara.jhtfactory.R.id.vp) }

    /**
     * Titles and fragments are paired by index in the tab layout, so both must gain entries in the
     * same order.
     */
    private var mTitle = arrayOf("自产工序单")
    private val mFragmentList by lazy {
        arrayListOf<Fragment>(
            ProcessOrderListFragment.newInstance(
                "自产工序单",
                mPutSearchPpids
            )
        )
    }

    private var mIsEdit = false
    /**
     * Remembers which tab entered edit mode, so exiting reaches that fragment even after the user
     * has switched tabs.
     */
    private var mEditTab = 0
    private var mBatchOptionType = "批量接单"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.welsara.jhtfactory.R.layout.appm_a_process_order_list)

        mBatchOptionTv.setNewVisibility(View.VISIBLE)
        mBatchOptionTv.text = "批量操作"
        initTitleLayout("工序单列表")

        initTab()

        mBatchOptionTv.setOnClickListener {
            // While editing, the button does nothing; edit mode is left through a tab selection or
            // doClickNoEdit.
            if (mIsEdit) return@setOnClickListener
            showDFBatchOption()
        }
    }

    private fun showDFBatchOption() {
        // Without accept/reject power, the first option gets the colour "#7C8598" and a "no
        // permission to accept orders" text; with it, both are empty. The option is added in both
        // cases.
        val hasReceivePower = MainActivity.getPermissionModel()?.hasPoAcceptRejectPower == true
        val itemList = arrayListOf<DFModelBeanImpl>().apply {
            add(
                DFModelBeanImpl(
                    "批量接单", "",
                    if (hasReceivePower) "" else "#7C8598",
                    null, false,
                    if (hasReceivePower) "" else "无接单权限"
                )
            )
            add(
                DFModelBeanImpl(
                    "批量完成", "", "", null, false, ""
                )
            )
        }
        DFModelBottom.show(
            supportFragmentManager,
            "",
            itemList,
            object : DFModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                    // The chosen option's idStr becomes the batch type handed to the fragment.
                    mBatchOptionType = t.idStr
                    mEditTab = mStl.currentTab

                    updateIsEdit(true)
                    (mFragmentList[mStl.currentTab] as ProcessOrderListFragment).refreshEditUi(
                        mIsEdit,
                        mBatchOptionType
                    )
                }
            }
        )
    }

    private fun updateIsEdit(isEdit: Boolean) {
        mIsEdit = isEdit
        mVp.isScrollEnabled = !isEdit
    }

    private fun initTab() {
        if (MainActivity.getPermissionModel()?.hasPoOuterViewPower == true) {
            // += builds a new array with the extra title, so mTitle has to be a var.
            mTitle += arrayOf("外发工序单")
            mFragmentList.add(ProcessOrderListFragment.newInstance("外发工序单"))
        }
        if (MainActivity.getPermissionModel()?.hasPoReceiveViewPower == true) {
            mTitle += arrayOf("接收工序单")
            mFragmentList.add(ProcessOrderListFragment.newInstance("接收工序单"))
        }

        // Keeps every tab's page in memory, so switching tabs does not recreate the fragments.
        mVp.offscreenPageLimit = mFragmentList.size
        mStl.setViewPager(
            mVp,
            mTitle,
            this,
            mFragmentList
        )

        mStl.currentTab = 0
        // Only the first tab's title is made bold here, when the screen opens.
        mStl.getTitleView(0).paint.isFakeBoldText = true
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting any tab while editing ends edit mode on the tab that started it.
                if (mIsEdit) doClickNoEdit()
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Ends edit mode, re-enables paging and tells the edited tab's fragment to refresh its UI.
     */
    fun doClickNoEdit() {
        // mIsEdit is now false, so the fragment is told to leave edit mode, along with the batch
        // type it was showing.
        updateIsEdit(false)
        (mFragmentList[mEditTab] as ProcessOrderListFragment).refreshEditUi(
            mIsEdit,
            mBatchOptionType
        )
    }
}
