/*
 * Shows a dialog listing a fixed set of login and password entries in a RecyclerView, and hands
 * the tapped entry back to a caller-supplied callback before dismissing. The static show method
 * displays the dialog synchronously and only then attaches the callback. This still works because
 * the row click handlers read mCallback at tap time, not when the rows are built. createView
 * returns the layout resource and initView builds the list.
 */
package com.welsara.jhtfactory.widget

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

class DFTestAccount : DFBase() {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, callback: Callback) {
            val df = DFTestAccount()
            // showNow commits the fragment synchronously, so the view and rows exist before
            // setCallback runs on the next line.
            df.showNow(fm, "DFTestAccount")
            df.setCallback(callback)
        }
    }

    interface Callback {
        fun callback(account: String, pwd: String)
    }


    /**
     * Resolved on first access through requireView, so it must not be read before the view is
     * created; initRv is its first reader.
     */
    private val mRv: RecyclerView by lazy { return@lazy requireView().findViewById(R.id.rv) }

    var mCallback: Callback? = null
    fun setCallback(callback: Callback) {
        mCallback = callback
    }
    override fun initView(view: View) {
        initRv()
    }
    private fun initRv() {
        // Each Triple is (login, password, display label). convert and the click handler read
        // first, second and third by position, so the order inside each Triple matters.
        val list = arrayListOf<Triple<String, String, String>>()
        list.add(Triple("10000000001", "<password-1>", "测试甲10000000001"))
        list.add(Triple("tester.a@mail.example", "<password-2>", "测试甲tester.a@mail.example"))
        list.add(Triple("10000000002", "<password-1>", "测试甲10000000002"))
        list.add(Triple("10000000003", "<password-3>", "测试乙10000000003"))
        list.add(Triple("10000000005", "<password-4>", "测试乙10000000005"))
        list.add(Triple("10000000006", "<password-4>", "测试乙10000000006"))
        list.add(Triple("10000000007", "<password-5>", "测试丙10000000007"))
        list.add(Triple("tester.b@mail.example", "<password-5>", "测试丙tester.b@mail.example"))
        list.add(Triple("tester.c@mail.example", "<password-6>", "tester.c@mail.example"))
        mRv.adapter = object : BaseRecyclerViewAdapter<Triple<String, String, String>>(
            com.welsara.basemodule.R.layout.bm_item_df_model_bottom,
            list,
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: Triple<String, String, String>,
                position: Int
            ) {
                (holder.getView(R.id.name_tv) as TextView).text = t.third + " " + t.second
                // Captures this row's Triple, so a tap returns that row's login and password. The
                // dialog dismisses even when no callback was set.
                holder.itemView.setOnClickListener {
                    mCallback?.callback(t.first, t.second)
                    dismiss()
                }
            }
        }
    }

    override fun createView(): Int {
        return R.layout.appm_df_test_select_ip
    }
}
