/*
 * A bottom-anchored dialog that loads and lists the report logs of one pcbId. showNow checks the
 * id first and shows a hint dialog instead when it is null or empty; otherwise the id travels in
 * the arguments bundle. Once the view exists, initView wires up the close button and adapter, then
 * posts the network call. The result fills the list or, on failure, closes the dialog and shows
 * the error.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.MyBaoGongLogsAdapter
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

/**
 *   日志
 */
class MyBaoGongLogsDialog : DFBase() {



	companion object {

		fun showNow(fm: FragmentManager, pcbId: String?) {
			if (pcbId.isNullOrEmpty())
				DFIosStyleHint.showIKnow(fm, "请退出当前界面重试")
			else {
				val dialog = MyBaoGongLogsDialog()
				val bundle = Bundle()
				bundle.putString("pcbId",pcbId)
				dialog.arguments = bundle
				dialog.showNow(fm, "ReportLogsDialog")
			}

		}
	}

	private val mPutPcbId: String by lazy {
		arguments?.getString("pcbId") ?: ""
	}


	/**
	 * These lazy view lookups call requireView, so they may only be touched from initView onward.
	 */
	private val mCloseIv: ImageView by lazy {
		requireView().findViewById(R.id.close_iv)
	}
	private val mRecyclerView: MaxHeightRecyclerView by lazy {
		requireView().findViewById(R.id.recyclerView)
	}
	private var mAdapter: MyBaoGongLogsAdapter? = null



	override fun initView(view: View) {
		mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe {
			dismissAllowingStateLoss()
		}
		mAdapter = MyBaoGongLogsAdapter()
		mRecyclerView.adapter = mAdapter
		// Posting defers the request to a later main-thread message, after initView has returned.
		mCloseIv.post { net() }
	}

	private fun net() {

		DialogJst.startLoading(ActivityUtils.getCurrentActivity())
		// The subscription is tied to the view lifecycle, so a result that arrives after the
		// dialog's view is gone is dropped; null entries are removed before the list reaches the
		// adapter.
		ProductManageApi.getReportLogs(mPutPcbId)
			.autoDispose2MainE(viewLifecycleOwner)
			.subscribe({
				DialogJst.stopLoading()
				mAdapter?.setList(it?.filterNotNull())
			}, {
				// Loading is stopped on both paths; the error hint goes to the current activity's
				// fragment manager because this dialog is dismissed first.
				DialogJst.stopLoading()
				dismissAllowingStateLoss()
				DFIosStyleHint.showIKnow(ActivityUtils.getCurrentActivity()!!
					.supportFragmentManager, it.message)
			})
	}

	override fun setDialogParams(window: Window) {
		val size = Point()
		window.windowManager.defaultDisplay.getSize(size)
		val layoutParams = window.attributes
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		layoutParams.gravity = Gravity.BOTTOM

		layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
		window.setAttributes(layoutParams)

	}

	override fun createView(): Int = R.layout.dialog_report_logs
}
