/*
 * Shows a bottom-anchored dialog for setting a print quantity on each SKU passed in, then hands
 * the edited rows to a callback. initView reads the list from the arguments, and setData copies it
 * into GroupItem rows. The add/delete buttons and the quantity field write into each row's
 * SkuModelModel.qty through doGroupQtyChange, and calculateKuanQty then refreshes the row-count
 * and quantity-total labels. Commit is refused while that total is zero; otherwise the dialog
 * closes and the adapter rows go to the callback.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.PrintMultiOrderTagAdapter
import com.welsara.jhtfactory.model.GroupItem
import com.welsara.midappmodule.model.response.good.SkuModelModel
import com.welsara.midappmodule.utils.toast.ToastUtil

class PrintOrderTagDialog : DFBase() {

    private var mCloseBtn: View? = null
    private var mClearBtn: View? = null
    private var mPrintBtn: TextView? = null
    private var mKuanQtyText: TextView? = null
    private var mSkuQtyText: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: PrintMultiOrderTagAdapter? = null

    private var mSuccessCallback : (( ArrayList<GroupItem>) -> Unit)? = null

    companion object {
        /**
         * Stores the list under "list" for initView to read back, shows the dialog at once, and
         * only then sets the callback, which is first read on a click.
         */
        fun showNow(
            fm: FragmentManager,
            list: ArrayList<SkuModelModel>,
            successCallback : ( ArrayList<GroupItem>) -> Unit,
        ) {
            val dlg = PrintOrderTagDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", list)
            dlg.arguments = bundle
            dlg.showNow(fm, "PrintOrderTagDialog")
            dlg.setCallback(successCallback)
        }
    }

    private fun setCallback(callBack : ( ArrayList<GroupItem>) -> Unit){
        mSuccessCallback = callBack
    }

    override fun createView(): Int {
        return R.layout.dialog_print_tag_order
    }

    override fun setDialogParams(window: Window) {
        super.setDialogParams(window)
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250 //设置窗口弹出动画
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT //设置窗口宽度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        window.attributes = wlp
    }

    override fun initView(view: View) {
        mKuanQtyText = view.findViewById(R.id.btn_kuan_qty)
        mSkuQtyText = view.findViewById(R.id.tv_sku_qty)
        mRecyclerView = view.findViewById(R.id.rv_summary)
        mAdapter = PrintMultiOrderTagAdapter(this)
        mRecyclerView?.adapter = mAdapter

        mCloseBtn = view.findViewById(R.id.btn_close)
        mClearBtn = view.findViewById(R.id.btn_clear)
        mPrintBtn = view.findViewById(R.id.btn_commit)
        initListener()

        var workList: ArrayList<SkuModelModel> = arguments?.getParcelableArrayList<SkuModelModel>("list") ?: arrayListOf()
        setData(workList)
    }

    private fun initListener(){
        mCloseBtn?.setOnClickListener {
            dismiss()
        }
        mClearBtn?.setOnClickListener {
            clear()
        }
        mPrintBtn?.setOnClickListener {
            doCommit()
        }
        mAdapter?.addChildClickViewIds(R.id.btn_add)
        mAdapter?.addChildClickViewIds(R.id.btn_del)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val viewId = view.id
            val item = mAdapter!!.getItem(position)
            when (viewId) {
                R.id.btn_add, R.id.btn_del -> {
                    var editQtyGroup = adapter.getViewByPosition(position, R.id.ed_qty_group) as EditText
                    // Focus is cleared first because the text listener below skips unfocused
                    // fields, so the setText in doGroupQtyChange is not taken as a second edit.
                    editQtyGroup?.clearFocus()
                    doGroupQtyChange(position,item, if (viewId == R.id.btn_add) 1 else -1, editQtyGroup)
                    calculateKuanQty()
                }
            }
        }

        // Only typing in a focused field counts; the typed number becomes the absolute quantity
        // for the row found through the view's tag.
        mAdapter?.setParentTextChangeListener { v, s, position ->
            if(v.isFocused) {
                val item = v.tag as GroupItem
                doGroupQtyChange(mAdapter!!.data.indexOf(item), item, StringUtil.toInt(v.text.toString()), null)
                calculateKuanQty()
            }
        }
    }

    private fun doCommit() {
        // Reads the total that calculateKuanQty wrote to the label, so a zero sum blocks the
        // commit with a toast asking for at least one item.
        if(StringUtil.toInt(mSkuQtyText?.text.toString()) == 0) {
            ToastUtil.getInstance().showToast(  "请至少选择一个商品")
            return
        }
        dismiss()
        mSuccessCallback?.invoke((mAdapter?.data as? ArrayList<GroupItem>) ?: arrayListOf())
    }

    private fun clear() {
        // Rows stay in the list with quantity "0", so the row count keeps its value while the
        // total drops to 0.
        mAdapter?.data?.forEach {
            (it.data as SkuModelModel).qty = "0"
        }

        mAdapter?.notifyDataSetChanged()
        calculateKuanQty()
        ToastUtil.getInstance().showToast( "打印数据已清空")
    }

    private fun setData(putList : List<SkuModelModel>?) {
        val out = ArrayList<GroupItem>()
        putList?.forEach {
            val item = GroupItem().apply {
                setType(0)
                // The Gson round trip builds a new SkuModelModel per row, so edits here do not
                // touch the caller's objects.
                data = GsonFactory.getSingletonGson()?.fromJson(GsonFactory.getSingletonGson()?.toJson(it),
                    SkuModelModel::class.java)
            }
            out.add(item)
        }
        mAdapter?.setList(out)
        calculateKuanQty()
    }


    /**修改父级数量
     * position: 整体中的位置
     * item：需要变更的类
     * editText不空情况下为数字加减，为空情况下editText内容为变更后数值
     */
    private fun doGroupQtyChange(position: Int, item: GroupItem?, subQty: Int, editText: EditText?) {
        item ?: return
        val sku = item.data as SkuModelModel
        var qty = subQty
        if(editText != null) {
            // Example: field "5" with add stores 6; field "1" with delete stores 0 and blanks the
            // field.
            qty += editText.text.toString().parseInt()

            // Results below 0 or above 9999 return without changing the field or sku.qty.
            if(qty < 0) return
            if(qty > 9999) return

            editText.setText(if(qty == 0)  "" else "$qty")
        }

        sku.qty = qty.toString()
    }

    /**
     * The qty strings are summed with NumberUtils.add, starting from "0"; rows with "2", "0" and
     * "3" show 3 rows and 5 in total.
     */
    private fun calculateKuanQty() {
        val list = mAdapter!!.data
        var totalQty = "0"

        list.forEach {
            val sku = it.data as SkuModelModel
            totalQty = NumberUtils.add(sku.qty, totalQty.toString())
        }

        mKuanQtyText?.text = "${list.size}"
        mSkuQtyText?.text = totalQty.toString()
    }
}
