/*
 * Shows a dialog of three API base URL choices and reports the tapped URL to a callback before
 * dismissing. show passes the current URL through the fragment arguments under "ip". The adapter
 * compares each row's URL with that value to mark the matching row as selected. The callback is
 * attached after showNow and is read only when a row is tapped.
 */
package com.welsara.jhtfactory.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

class DFTestSelectIp : DFBase() {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, ip: String, callback: Callback) {
            val df = DFTestSelectIp()
            df.arguments = Bundle().also {
                it.putString("ip", ip)
            }
            df.showNow(fm, "DFTestSelectIp")
            df.setCallback(callback)
        }
    }

    interface Callback {
        fun callback(ip: String)
    }

    /**
     * Falls back to ApiUrlConstant.getApiUrl() when there are no arguments or no "ip" entry. Being
     * lazy, it is read once and then reused for every row.
     */
    val mPutIpStr by lazy {
        return@lazy arguments?.getString("ip") ?: ApiUrlConstant.getApiUrl()
    }
    private val mRv: RecyclerView by lazy { return@lazy requireView().findViewById(R.id.rv) }

    var mCallback: Callback? = null
    fun setCallback(callback: Callback) {
        mCallback = callback
    }
    override fun initView(view: View) {
        initRv()
    }
    private fun initRv() {
        val list = arrayListOf<Pair<String, String>>()
        // Each Pair is (label, URL). Only the URL takes part in the selection check and is passed
        // to the callback.
        list.add(Pair("dev环境", ApiUrlConstant.getInstance().WANG_GUAN_DEV))
        list.add(Pair("预发环境", ApiUrlConstant.getInstance().WANG_GUAN_PRE))
        list.add(Pair("正式环境", ApiUrlConstant.getInstance().WANG_GUAN_RELEASE))
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(com.welsara.basemodule.R.layout.bm_item_df_model_bottom, list,) {
            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
                (holder.getView(R.id.name_tv) as TextView).also {
                    // Selection uses exact string equality, so a stored URL that differs only in
                    // case or a trailing slash marks no row.
                    it.isSelected = t.second == mPutIpStr
                    it.text = t.first + " " + t.second
                }
                // Tapping a row that is already selected still fires the callback with the same
                // URL.
                holder.itemView.setOnClickListener {
                    mCallback?.callback(t.second)
                    dismiss()
                }
            }
        }
    }

    override fun createView(): Int {
        return R.layout.appm_df_test_select_ip
    }
}
