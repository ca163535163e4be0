/*
 * Shows a filter form for goods, with three text fields and a tappable scope label, and hands the
 * entered values back through a callback. Views are bound in initView, and both buttons end in
 * doCommit. doCommit packs the four values into a map and dismisses the popup. If setCallBack was
 * never called, a submit only closes the popup.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.jhtfactory.R

class HandleAddGoodsFilterPop(activity: Activity) : BasePopu(activity) {

	//skuID  商品名称  规格  状态
	private var mStatusText: TextView? = null
	private var mSkuIdEdit: EditText? = null
	private var mNameEdit: EditText? = null
	private var mSpecEdit: EditText? = null

	private var mResetBtn: View? = null
	private var mCommitBtn: View? = null


	/**
	 * Receives the filter map as its first argument and null as its second; it stays null until
	 * setCallBack is called.
	 */
	private var callBack: OnCallBack? = null

	fun setCallBack(callBack: OnCallBack) {
		this.callBack = callBack
	}

	override fun getLayoutId(): Int = R.layout.pop_handle_add_goods_filter

	override fun initView() {
		mStatusText = findViewById(R.id.tv_status) as TextView
		mSkuIdEdit = findViewById(R.id.ed_sku_id) as EditText
		mNameEdit = findViewById(R.id.ed_name) as EditText
		mSpecEdit = findViewById(R.id.ed_spec) as EditText
		mResetBtn = findViewById(R.id.btn_reset)
		mCommitBtn = findViewById(R.id.btn_commit)
		// Reset clears the fields and then submits at once, so the caller gets the default filter
		// without a second tap.
		mResetBtn?.setOnClickListener {
			doReset()
			doCommit()
		}
		mCommitBtn?.setOnClickListener { doCommit() }
		mStatusText?.setOnClickListener { showChooseSpecDialog() }
	}

	private fun doReset() {
		mSkuIdEdit?.setText("")
		mNameEdit?.setText("")
		mSpecEdit?.setText("")
		mStatusText?.setText("仅生产中订单")
	}

	private fun doCommit() {
		val map = HashMap<String,String>()
		map["skuId"] = mSkuIdEdit?.text.toString()
		map["name"] = mNameEdit?.text.toString()
		map["spec"] = mSpecEdit?.text.toString()
		map["status"] = mStatusText?.text.toString()
		callBack?.onCallBack(map,null)
		dismiss()
	}

	private fun showChooseSpecDialog() {
		val list = ArrayList<DFModelBeanImpl>()
		list.add(DFModelBeanImpl("仅生产中订单", "仅生产中订单"))
		list.add(DFModelBeanImpl("全部商品", "全部商品"))
		// The activity must be a BaseActivity for this cast to work; the picked item's name
		// replaces the label, which doCommit then sends as status.
		DFModelBottom.show((activity as BaseActivity).supportFragmentManager,
			"商品范围", list, null) {
			mStatusText?.setText(it.name)
		}
	}

}
