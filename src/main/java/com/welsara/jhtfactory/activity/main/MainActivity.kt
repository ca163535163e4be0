/*
 * Hosts the two-tab main screen, with fragments tagged "0" and "1" switched by a CommonTabLayout.
 * Both stay added and are only hidden and lifecycle-capped. On creation it reports the logged-in
 * user to stats and registers a receiver that forwards Bluetooth and printer broadcasts to RxBus
 * as BlueEventMessage. It then builds the tabs. initTab must fill mFragments before any
 * showFragment call, since showFragment reads it by index. The companion holds process-wide
 * isAdmin and permissionModel values and a starter.
 */
package com.welsara.jhtfactory.activity.main

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.StatUtils
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.TabEntity
import com.welsara.midappmodule.model.response.main.HomeResponseModel
import com.welsara.midappmodule.utils.print.BlueEventMessage

class MainActivity : BaseActivity() {

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private var mExitTime: Long = 0
    private val mCtl by lazy { findViewById<CommonTabLayout>(R.id.ctl) }
    /**
     * initTab reads these three lists by the same index, so the icon lists must match the titles
     * in order and be at least as long.
     */
    private val mTitlesList = listOf("工作台", "我的")
    private val mIcUnSelectIdList = listOf(R.drawable.ic_main_gzt_unselect, R.drawable.ic_main_person_unselect)
    private val mIcSelectIdList = listOf(R.drawable.ic_main_gzt_select, R.drawable.ic_main_person_select)
    private val mTabEntity = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private val leaveTimes = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
        registerReceiver()
        initTab()
    }

    private fun initTab() {
        // Each title pairs with the selected and unselected icons at its index.
        for (i in mTitlesList.indices) {
            mTabEntity.add(TabEntity(mTitlesList[i], mIcSelectIdList[i], mIcUnSelectIdList[i]))
        }
        // Add order fixes the tab positions: index 0 matches the first title, index 1 the second.
        // After a recreation the fragments restored under the tags "0" and "1" are kept.
        mFragments.add(supportFragmentManager.findFragmentByTag("0") ?: MainFragment.newFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("1") ?: MeFragment.newFragment())
        mCtl.setTabData(mTabEntity)
        mCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // -1 marks the first call, which adds both fragments instead of switching; restored ones
        // are already added.
        if (!mFragments[0].isAdded) showFragment(-1)
    }

    private fun showFragment(position: Int) {

        val sh1 = mFragments[0]
        val sh2 = mFragments[1]
        // 如果是第一次添加时 position 会传 -1 下标，这时候需要执行 add 逻辑
        if (position == -1) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl, mFragments[0], "0")
            transaction.add(R.id.fl, mFragments[1], "1")
            transaction.hide(mFragments[1])
            // On first add the hidden tab is capped at CREATED, so it does not start until it is
            // first selected.
            transaction.setMaxLifecycle(mFragments[1], Lifecycle.State.CREATED)
            transaction.show(mFragments[0])
            transaction.setMaxLifecycle(mFragments[0], Lifecycle.State.RESUMED)
            // Committed synchronously, so both fragments are added and tagged before onCreate
            // returns.
            transaction.commitNowAllowingStateLoss()
            return
        }

        // Any position other than 0 selects the second fragment; position 1 shows sh2 and hides
        // sh1.
        val shToShow = if (position == 0) sh1 else sh2
        val shToHide = if (position == 0) sh2 else sh1

        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(shToHide)
        // On a switch the hidden fragment is capped at STARTED, not CREATED, so once shown it
        // stays started while hidden and only pauses.
        transaction.setMaxLifecycle(shToHide, Lifecycle.State.STARTED)
        transaction.show(shToShow)
        transaction.setMaxLifecycle(shToShow, Lifecycle.State.RESUMED)
        transaction.commitAllowingStateLoss()
    }

    private fun initView() {
        StatUtils.instance.login(
            UserInfoManager.getUId(),
            UserInfoManager.getUName(),
            UserInfoManager.getUCoId(),
            UserInfoManager.getUCoName()
        )
    }

    /**
     * Ignores colorStr and calls the base class's Boolean overload instead.
     */
    override fun initStatusBar(colorStr: String?) {
        initStatusBar(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 10000 ms and 11500 ms leave a gap of 1500, not above 2000, so the second
            // press exits. At 12500 ms the gap of 2500 shows the hint again and resets the time.
            if (System.currentTimeMillis() - mExitTime > leaveTimes) {
                showToast("再按一次退出云帆协作!")
                mExitTime = System.currentTimeMillis()
                return true
            } else {
                // Consumes the key in both branches, so the base handler never finishes the
                // activity on back.
                ActivityUtils.exit()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 注册广播接收者
     */
    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction("action_connect_state")
        filter.addAction("action_query_printer_state")
        try {
            // From API 26 the flags overload passes RECEIVER_NOT_EXPORTED, so other apps cannot
            // send broadcasts to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(mBlueToothReceiver, filter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(mBlueToothReceiver, filter)
            }
        } catch (e: Exception) {
            // 注册失败时忽略
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mBlueToothReceiver)
        } catch (e: Exception) {
            // 未注册时忽略
        }
    }

    /**
     * Initialized at construction, before onCreate runs, so it exists when registerReceiver uses
     * it. Every matched action is forwarded unfiltered, with the whole intent.
     */
    private val mBlueToothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            RxBus.get().post(BlueEventMessage(intent.action, intent))
        }
    }

    companion object {

        /**
         * Held in the companion, so this outlives any one activity instance and is shared by all
         * callers in the process.
         */
        var isAdmin: Boolean = false

        var permissionModel: HomeResponseModel? = null

        /** Function form of [permissionModel] for callers that read it as a call. */
        @JvmName("permissionModelOrNull")
        fun getPermissionModel(): HomeResponseModel? = permissionModel

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
