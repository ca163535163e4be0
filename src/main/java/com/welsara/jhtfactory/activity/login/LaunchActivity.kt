/*
 * Entry screen that records the launch, loads the brand image and then decides where to go. If
 * agreement to start the SDKs is already stored, it goes straight on. Otherwise it shows the
 * permission tips view and waits for its commit. Going on initializes the SDKs, then opens login
 * when no token is stored, or the main screen when one is. It then finishes itself, so back does
 * not return here.
 */
package com.welsara.jhtfactory.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.StatUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.SdkInit
import com.welsara.jhtfactory.widget.PermissionTipsView

class LaunchActivity : BaseActivity() {

    private val mPermissionTipView: PermissionTipsView by lazy { findViewById(R.id.permission_tip_view) }

    override fun initStatusBar(colorStr: String?) {
        ImmersionBar.with(this).fullScreen(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_launch)
        StatUtils.instance.onAppLaunch(ApiUrlConstant.getApiUrl())
        val brandIv: ImageView = findViewById(R.id.brand_iv)
        brandIv.glideIntoAsBitmapPath(this, com.welsara.midappmodule.R.mipmap.ic_launcher, 16)
        // The flag set in showPermissionTipView lets every later launch skip the tips view.
        if (SdkInit.getInstance().isStartAgreeSdk) {
            gotoNextActivity()
        } else {
            showPermissionTipView()
        }
    }

    private fun gotoNextActivity() {
        // SDK init happens only here, so it runs only after agreement, whichever path led in.
        SdkInit.getInstance().init(BaseApp.app)
        // Both a null and an empty token count as logged out.
        if (UserInfoManager.getToken().isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            MainActivity.startActivity(this)
        }
        finish()
    }

    /**
     * 显示权限提示，确认后初始化 SDK 并跳转
     */
    private fun showPermissionTipView() {
        mPermissionTipView.setNewVisibility(View.VISIBLE)
        mPermissionTipView.setOnCommitListener {
            SdkInit.getInstance().isStartAgreeSdk = true
            gotoNextActivity()
        }
    }
}
