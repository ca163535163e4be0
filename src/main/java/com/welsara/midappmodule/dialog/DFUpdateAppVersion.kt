/*
 * Shows an app-update dialog that outside taps and back cannot close, displays the update text
 * from a VersionModel passed in the arguments, and downloads and installs the APK. Tapping the
 * ensure button starts a download once write permission is granted; the progress bar and button
 * label follow the download. A finished download's Uri is kept in mUrl so a later tap installs it
 * again without downloading. The progress bar's visibility doubles as the "download running" flag.
 */
package com.welsara.midappmodule.dialog

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.kotlin.file.installApk
import com.welsara.basemodule.utils.net.download.OkHttpDownload
import com.welsara.basemodule.utils.net.download.OkHttpDownloadListener
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.response.file.UpdateModel.VersionModel
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFUpdateAppVersion : DFBase() {

    private val mPutModel by lazy { arguments?.getParcelable<VersionModel?>("model") }

    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mContentTv by lazy { requireView().findViewById<TextView>(R.id.content_tv) }
    val mPb by lazy { requireView().findViewById<ProgressBar>(R.id.pb) }
    val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    companion object {
        @JvmStatic
        fun showNow(fm: FragmentManager, model: VersionModel?) {
            // A null model shows no dialog; otherwise showNow adds the fragment synchronously.
            if (model == null) return
            DFUpdateAppVersion().apply {
                arguments = Bundle().apply {
                    putParcelable("model", model)
                }
                showNow(fm, DFUpdateAppVersion::class.java.simpleName)
            }
        }
    }

    override fun setOutClick() {
        super.setOutClick()
        //屏蔽外部点击与返回键
        isCancelable = false
    }

    override fun initView(view: View) {
        //内容
        mContentTv.text = mPutModel?.updateContent
        //关闭
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe { dismissAllowingStateLoss() }
        //下载
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            // Taps are ignored while the bar is visible, which is from permission success until
            // onSuccess or onError hides it.
            if (mPb.isEqualsVisibility(View.VISIBLE)) return@subscribe
            // This label must match the one set in onSuccess exactly; mUrl is non-null only after
            // a successful download.
            if (mEnsureTv.text.toString() == "立即安装" && mUrl != null) {
                context.installApk(mUrl!!)
                return@subscribe
            }
            startDown()
        }
    }

    var mUrl: Uri? = null

    private fun startDown() {
        if (mPutModel == null) return
        PermissionsUtil.requestWritePermission(context, object : PermissionsUtil.PermissionsCallback() {
            override fun success() {
                mPb.setNewVisibility(View.VISIBLE)
                mPb.progress = 0
                OkHttpDownload.download(
                    url = mPutModel!!.url,
                    fileName = mPutModel?.appName + "_" + mPutModel?.versionName + "_" + mPutModel?.versionCode + "_" + SystemClock.currentThreadTimeMillis() + ".apk",
                    listener = object : OkHttpDownloadListener {
                        override fun onSuccess(uri: Uri) {
                            super.onSuccess(uri)

                            mUrl = uri
                            mPb.setNewVisibility(View.INVISIBLE)
                            mEnsureTv.text = "立即安装"

                            // Installs right away; the saved mUrl and changed label let the button
                            // install again later.
                            context.installApk(uri)
                        }

                        override fun onError(errorStr: String) {
                            super.onError(errorStr)
                            ToastUtil.getInstance().showToast("下载出错")
                            mPb.setNewVisibility(View.INVISIBLE)
                            // Restoring this label makes the next tap start a new download.
                            mEnsureTv.text = "立即更新最新版本"
                        }

                        override fun progress(current: Long, contentLength: Long, progress: String) {
                            super.progress(current, contentLength, progress)
                            (progress.parseInt()).let { pint ->
                                mPb.progress = pint
                                // The progress string is parsed to an int used for both the bar
                                // and the label, e.g. "45" gives 45 and "45%".
                                mEnsureTv.text = "$pint%"
                            }
                        }
                    }
                )
            }
        })
    }

    override fun createView() = R.layout.appm_df_update_app_version
}
