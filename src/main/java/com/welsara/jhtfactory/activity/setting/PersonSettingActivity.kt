/*
 * Account settings screen: onCreate inflates the layout, fills the version label, wires each row's
 * click stream through initListener and then hides the version row. Clicks open the password reset
 * screen, web pages for the two agreements and the filing registry, a logout confirmation, or the
 * update check. netUpdateAppVersion stores the server reply in mUpdateModel and toggles the
 * mViewNew badge. A later version click can then open the update dialog from that stored reply
 * without another request.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.Tools
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.dd.MTextView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.R.id.*
import com.welsara.jhtfactory.activity.login.ForgetPasswordActivity
import com.welsara.midappmodule.activity.JstWebViewActivity
import com.welsara.midappmodule.constant.CommonUrlConstant
import com.welsara.midappmodule.dialog.DFUpdateAppVersion
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.file.UpdateModel
import com.welsara.midappmodule.netservice.file.FileApi
import com.welsara.midappmodule.utils.LoginUtil

import io.reactivex.rxjava3.functions.Consumer

/**
 *
 * 个人账户管理
 */
class PersonSettingActivity : BaseActivity() {

    private val mLayoutPwd: RelativeLayout by lazy { findViewById(layout_pwd) }//修改密码
    private val mLayoutVersion: RelativeLayout by lazy { findViewById(layout_version) }//版本更新
    private val mViewNew: MTextView by lazy { findViewById(view_new) }//新版本
    private val mUserAgreementTv: TextView by lazy { findViewById(user_agreement_tv) }//用户协议
    private val mPrivacyAgreementTv: TextView by lazy { findViewById(privacy_agreement_tv) }//隐私协议
    private val mLoginOut: TextView by lazy { findViewById(login_out) }//退出登录
    private val mTvIcp: TextView by lazy { findViewById(tv_icp) }//ICP/IP地址/域名信息备案管理系统
    private val mTvVersion: TextView by lazy { findViewById(tv_version) }//版本号

    companion object{
        /**
         * A null context is ignored, so callers holding a nullable context can call this directly.
         */
        fun startActivity(context: Context?) {
            if (context == null) return
            val intent = Intent(context, PersonSettingActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_setting)
        initTitleLayout("账户设置")
        // The label shows a fixed version line and, after a line break, the device UUID from
        // Tools.
        val un = "版本：3.3.7\n" + Tools.getDeviceUUID(this)
        mTvVersion.text = un
        initListener()
        // This runs after initListener, so the version row keeps its click handler but is hidden
        // from the user.
        mLayoutVersion.setNewVisibility(View.GONE)
    }

    private fun initListener() {
        mLayoutPwd.preventMultipoint(this).subscribe(Consumer {
            // When a mobile number is stored, the reset screen opens with it. An empty or missing
            // number falls back to the variant that takes no number.
            val mobile = UserInfoManager.getMobile()
            val intent = if (!StringUtil.isEmpty(mobile)) {
                ForgetPasswordActivity.getForgetPasswordIntent(this,mobile)
            } else {
                ForgetPasswordActivity.getForgetPasswordIntent(this)
            }
            startActivity(intent)
        })
        mLayoutVersion.preventMultipoint(this).subscribe(Consumer {
            // A visible badge plus a stored reply means an update is already known, so the dialog
            // opens straight from mUpdateModel. Otherwise a fresh check runs with progress and
            // user feedback.
            if (mViewNew.visibility == View.VISIBLE && mUpdateModel != null) {
                showDfUpdateAppVersion(mUpdateModel!!.newVersion!!)
            } else {
                netUpdateAppVersion(true)
            }
        })
        mLoginOut.preventMultipoint(this).subscribe(Consumer {
            // Logout happens only after the user confirms the dialog.
            JhtDialog.showConfirm(this,"确认退出？"){
                LoginUtil.loginOut(this)
            }
        })
        mUserAgreementTv.preventMultipoint(this).subscribe(Consumer {
            JstWebViewActivity.startActivity(this, CommonUrlConstant.get服务协议(),"聚水潭协同树服务协议")
        })
        mPrivacyAgreementTv.preventMultipoint(this).subscribe(Consumer {
            JstWebViewActivity.startActivity(this, CommonUrlConstant.get隐私协议(),"聚水潭协同树隐私政策")
        })
        mTvIcp.preventMultipoint(this).subscribe(Consumer {
            JstWebViewActivity.startActivity(this, "https://beian.miit.gov.cn/#/home","ICP/IP地址/域名信息备案管理系统")
        })
    }

    /**
     * This is the last server reply from the update check. It stays null until the first
     * successful response.
     */
    private var mUpdateModel: UpdateModel? = null
    /**
     * With isShowProgress false, the call only refreshes mUpdateModel and the badge, and errors
     * are dropped. With true, it also shows and dismisses the progress indicator and tells the
     * user the outcome.
     */
    private fun netUpdateAppVersion(isShowProgress: Boolean) {
        if (isShowProgress) showProgress()
        FileApi.updateAppVersion().autoDispose2MainE(this).subscribe(Consumer {
            mUpdateModel = it
            val isNew = it.hasNewVersion
            mViewNew.visibility = if (isNew) View.VISIBLE else View.GONE
            // A silent check stops here after updating the badge.
            if (!isShowProgress) return@Consumer
            dismissProgress()
            if (isNew) {
                showDfUpdateAppVersion(mUpdateModel!!.newVersion!!)
            } else {
                showToast("当前已是最新版本")
            }
        }, Consumer {
            // Only the visible mode clears progress and toasts the error message.
            if (isShowProgress) {
                dismissProgress()
                showToast(it.message)
            }
        })
    }

    /**
     * The update dialog is shown at once via showNow on this activity's fragment manager.
     */
    private fun showDfUpdateAppVersion(versionModel: UpdateModel.VersionModel) {
        DFUpdateAppVersion.showNow(supportFragmentManager, versionModel)
    }
}
