/*
 * A permission callback that, once permission is granted, launches ScanWorkReportingActivity with
 * a "userModel" pair extra. When none was given, it falls back to the current user's id and name
 * from UserInfoManager. The start goes through the context only when it is a Fragment or a
 * BaseActivity; otherwise nothing launches.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.PermissionsUtil
import kotlin.Pair

class ScanWorkReportingStartCallback(
    private val context: Context,
    private val userModel: Pair<String, String>?,
) : PermissionsUtil.PermissionsCallback() {

    override fun success() {
        super.success()
        val intent = Intent(context, ScanWorkReportingActivity::class.java)
        intent.putExtra(
            "userModel",
            userModel ?: Pair(UserInfoManager.getUId(), UserInfoManager.getUName())
        )
        when (context) {
            is Fragment -> context.startActivity(intent)
            is BaseActivity -> context.startActivity(intent)
            else -> {}
        }
    }


}
