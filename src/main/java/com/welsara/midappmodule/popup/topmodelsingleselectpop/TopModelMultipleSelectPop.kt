/*
 * Dimmed popup listing items in a RecyclerView, where tapping a row toggles its membership in
 * selectModel. Reset replaces the selection with the items flagged isDefault, and confirm hands
 * selectModel to the callback before dismissing. When isEmpty is false, confirm refuses to proceed
 * with an empty selection. Membership is decided by contains, which matches by reference or by id.
 * initViews wires both buttons and then calls initRv, which sets mRv before either click handler
 * can use it.
 */
package com.welsara.midappmodule.popup.topmodelsingleselectpop

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.popup.easypopu.BasePopup
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * 带重置功能的下拉多选弹窗
 * [isEmpty] true为可以全空选择，此时回传的list可以为空数组。为false选择不能为空，最少有一项值
 */
class TopModelMultipleSelectPop(
    private val context: Context,
    private val list: ArrayList<TopModelSingleSelectPopModel>,
    var selectModel: ArrayList<TopModelSingleSelectPopModel>? = ArrayList(),
    private var callback: TopModelMultipleSelectPopCallback?,
    private var isEmpty: Boolean = false
) : BasePopup<TopModelMultipleSelectPop>() {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            list: ArrayList<TopModelSingleSelectPopModel>,
            selectModel: ArrayList<TopModelSingleSelectPopModel>? = ArrayList(),
            callback: TopModelMultipleSelectPopCallback?,
            isEmpty: Boolean = false
        ): TopModelMultipleSelectPop {
            // The selection is copied into a new list, so toggling inside the popup never alters
            // the caller's list. A null or empty selection becomes a fresh empty list.
            return TopModelMultipleSelectPop(
                context,
                list,
                if (selectModel.isNullOrEmpty()) arrayListOf() else ArrayList(selectModel),
                callback,
                isEmpty
            )
        }
    }

    /**
     * Assigned only in initRv; the reset listener reads it when clicked.
     */
    private lateinit var mRv: RecyclerView

    override fun initAttributes() {
        setContext(context)
        setContentView(R.layout.midm_top_model_multiple_select_pop, -1, -2)

        //设置背景色遮罩
        setBackgroundDimEnable(true)
        //设置遮罩透明度 0.0f-1.0f
        setDimValue(0.4f)
    }

    override fun initViews(view: View?, popup: TopModelMultipleSelectPop) {
        if (view == null) {
            return
        }

        // Reset clears the selection, refills it with default items in list order, and redraws
        // every row so their selected states follow.
        view.findViewById<TextView>(R.id.reset_tv).setOnClickListener {
            if (selectModel == null) {
                selectModel = ArrayList()
            }
            selectModel!!.clear()
            list.forEach {
                if (it.isDefault) {
                    selectModel!!.add(it)
                }
            }
            mRv.adapter?.notifyDataSetChanged()
        }

        view.findViewById<TextView>(R.id.ensure_tv).setOnClickListener {
            // With isEmpty false and nothing chosen, a toast is shown and the popup stays open.
            if (!isEmpty && (selectModel == null || selectModel!!.isEmpty())) {
                ToastUtil.getInstance().showToast("请先选择")
                return@setOnClickListener
            }
            // The callback receives the popup's own list instance, not a copy.
            callback?.callback(selectModel ?: arrayListOf())
            dismiss()
        }
        initRv(view)
    }

    fun contains(model: TopModelSingleSelectPopModel?): Boolean {
        // A null model matches only elements whose id compares equal to null.
        return selectModel?.any { it === model || it.id == model?.id } ?: false
    }

    private fun initRv(view: View) {
        // index becomes the position of the first list item that is selected, for example 3 when
        // positions 3 and 5 are selected. It is 0 when nothing matches.
        var index = 0

        if (selectModel != null) {
            //如果有选中的，则默认滚动到第一个选中项
            index = -1
            list.forEachIndexed { i, temp ->
                if (index < 0 && contains(temp)) {
                    index = i
                }
            }

            if (index < 0) {
                index = 0
            }
        }

        mRv = view.findViewById(R.id.rv)
        mRv.adapter = object :
            BaseRecyclerViewAdapter<TopModelSingleSelectPopModel>(R.layout.midm_item_popu_menu_drop_mul, list) {
            override fun convert(holder: BaseViewHolder, t: TopModelSingleSelectPopModel, position: Int) {
                // The selected state is recomputed from selectModel each time a row is bound.
                holder.itemView.isSelected = !(selectModel == null || !contains(t))
                holder.getView<TextView>(R.id.tv_item).text = Html.fromHtml(t.des)

                holder.itemView.setOnClickListener {
                    if (selectModel == null) {
                        selectModel = ArrayList()
                    }

                    // The toggle updates selectModel and this row's state directly, without
                    // notifying the adapter.
                    holder.itemView.isSelected = if (contains(t)) {
                        selectModel?.remove(t)
                        false
                    } else {
                        selectModel?.add(t)
                        true
                    }
                }
            }
        }

        // Scrolling is skipped at 0 because the first row is already at the top.
        if (index > 0) {
            (mRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }
}
