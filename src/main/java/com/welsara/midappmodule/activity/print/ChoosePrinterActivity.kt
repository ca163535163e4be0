/*
 * Hosts two printer pages in a ViewPager under a SlidingTabLayout, cloud first and Bluetooth
 * second, and gives both pages the print type from the intent. The tab shown at start follows the
 * stored setting for that type. The choose button hands saving to whichever page is current,
 * through BaseFragment.doCommon.
 */
package com.welsara.midappmodule.activity.print

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.tortarel.juhuotong.speed.ui.print.BluePrinterFragment
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.PrintTypeEnum

/**
 * 选择打印机页面：云打印机、蓝牙打印机两个标签页，保存时由当前标签页选定打印机和设置。
 * 由 PrintManager / BluePrintManager 按类名打开，extra printTypeEnum 为要打印的类型。
 */
class ChoosePrinterActivity : BaseActivity() {

    /**
     * A missing extra, or one that is not a PrintTypeEnum, falls back to SALE, so the pages and
     * the stored-setting lookup always have a type.
     */
    private val mPrintTypeEnum by lazy {
        intent.getSerializableExtra("printTypeEnum") as? PrintTypeEnum ?: PrintTypeEnum.SALE
    }
    private val mStl by lazy { findViewById<SlidingTabLayout>(R.id.tabLayout) }
    private val mVp by lazy { findViewById<ViewPager>(R.id.viewPager) }

    private val mFragmentList by lazy {
        // List order must match the tab titles: index 0 is cloud and index 1 is Bluetooth, and
        // both the start tab and the button index into this list.
        arrayListOf<Fragment>(
            CloudPrinterFragment().apply { setPrintTypeEnum(mPrintTypeEnum, null) },
            BluePrinterFragment().apply { setPrintTypeEnum(mPrintTypeEnum) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_printer)
        initTitleLayout("选择打印机")

        mStl.setViewPager(mVp, arrayOf("云打印机", "蓝牙打印机"), this, mFragmentList)
        // Opens on the way this type was last printed ("blue" or "cloud", written by PrintManager
        // and the printer pages).
        mStl.currentTab = if (JustSP.getInstance().getJustSetting(mPrintTypeEnum.tag) == "blue") 1 else 0

        findViewById<View>(R.id.btn_choose).setOnClickListener {
            (mFragmentList[mStl.currentTab] as BaseFragment).doCommon()
        }
    }
}
