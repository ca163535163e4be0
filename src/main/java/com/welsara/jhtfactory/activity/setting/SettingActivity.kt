/*
 * Feature settings screen with a single switch for loss-report printing. The switch's key and
 * initial state come from MainActivity's cached permission model.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.R.id.*
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.utils.toast.ToastUtil

class SettingActivity : BaseActivity() {

    private val mLossPrintSw: SwitchCompat by lazy { findViewById(loss_print_sw) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_setting)
        initTitleLayout("功能设置")
        // The tag stores the config key for the switch. It is an empty string when the model or
        // its basic config is missing.
        mLossPrintSw.tag = MainActivity.getPermissionModel()?.userBasicConfigModel?.reportLossPrintBfOrPpiKey()?: ""
        // Only a true result checks the switch, so a null model or config leaves it off. This runs
        // before the listener is set, so the initial state triggers no netData call.
        mLossPrintSw.isChecked = MainActivity.getPermissionModel()?.userBasicConfigModel?.reportLossPrintBfOrPpi() == true
        // Each toggle passes the key stored in the tag and the new checked state to netData.
        mLossPrintSw.setOnCheckedChangeListener { _, _ ->
            netData(mLossPrintSw.tag.toString(),mLossPrintSw.isChecked)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            // While no permission model is cached, opening is refused with a toast, so the screen
            // starts only when a model exists at launch time.
            if (MainActivity.getPermissionModel() == null) {
                ToastUtil.getInstance().showToast("请先下拉刷新，获取最新客户信息")
                return
            }
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private fun netData(key: String, value: Boolean) {
        val k = key.length
    }
}
