/*
 * Shows a dimmed popup that lists entries by their des text, lets the user tap one, reports it
 * through the callback, then dismisses. If the hint is not empty, an input row appears, and its
 * debounced text filters the full list into showList. The adapter reads showList directly, so each
 * filter refills that list in place. The preselected model is found by reference or id, then
 * highlighted and scrolled to. Per-row click subscriptions collect in cd until dismissal.
 */
package com.welsara.midappmodule.popup.topmodelsingleselectpop

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.widget.textChanges
import com.welsara.basemodule.popup.easypopu.BasePopup
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * 顶层model弹出框  singleSelect--单选
 *
 * @property list ArrayList<TopModelSingleSelectPopModel>
 * @property callback TopModelSingleSelectPopCallback?
 * @constructor
 */
class TopModelSingleSelectPop(
    private val context: Context,
    private val list: ArrayList<TopModelSingleSelectPopModel>,
    private val selectModel: TopModelSingleSelectPopModel?,
    private val inputHintStr: String = "",
    private var callback: TopModelSingleSelectPopCallback?
) : BasePopup<TopModelSingleSelectPop>() {

    /**
     * 创建弹出框
     *
     * @param context Context
     * @param list ArrayList<TopModelSingleSelectPopModel>
     * @param callback TopModelSingleSelectPopCallback?
     */
    companion object {

        /**
         * Passes a null selection to the next overload.
         */
        @JvmStatic
        fun create(
            context: Context,
            list: ArrayList<TopModelSingleSelectPopModel>,
            callback: TopModelSingleSelectPopCallback?
        ): TopModelSingleSelectPop = create(context, list, null, callback)

        /**
         * Passes an empty hint, which keeps the search row hidden.
         */
        @JvmStatic
        fun create(
            context: Context,
            list: ArrayList<TopModelSingleSelectPopModel>,
            selectModel: TopModelSingleSelectPopModel?,
            callback: TopModelSingleSelectPopCallback?
        ): TopModelSingleSelectPop = create(context, list, selectModel, "", callback)

        /**
         * Turns a null hint into an empty string, so a null from Java also leaves the search row
         * hidden.
         */
        @JvmStatic
        fun create(
            context: Context,
            list: ArrayList<TopModelSingleSelectPopModel>,
            selectModel: TopModelSingleSelectPopModel? = null,
            inputHintStr: String? = "",
            callback: TopModelSingleSelectPopCallback?
        ): TopModelSingleSelectPop = TopModelSingleSelectPop(context, list, selectModel, inputHintStr ?: "", callback)

    }

    private lateinit var mInputLl: LinearLayout
    private lateinit var mInputEt: CleanEditText
    /**
     * Starts as a copy of every entry; filtering always rebuilds it from list, so list itself is
     * never changed here.
     */
    private val showList: ArrayList<TopModelSingleSelectPopModel> = ArrayList(list)
    private lateinit var mRv: RecyclerView
    private val cd = CompositeDisposable()

    override fun initAttributes() {
        setContext(context)
        setContentView(R.layout.midm_top_model_single_select_pop, -1, -2)
        setBackgroundDimEnable(true)
        setDimValue(0.4f)
    }

    /**
     * initEt runs only for a non-empty hint; otherwise mInputLl and mInputEt stay uninitialised
     * and must not be touched.
     */
    override fun initViews(view: View?, popup: TopModelSingleSelectPop?) {
        view?.also {
            if (inputHintStr.isNotEmpty()) {
                initEt(it)
            }
            initRv(it)
        }
    }

    private fun initEt(view: View) {
        mInputLl = view.findViewById(R.id.input_ll)
        mInputEt = view.findViewById(R.id.input_et)
        mInputLl.setNewVisibility(View.VISIBLE)
        mInputEt.hint = inputHintStr
        // skip(1) drops the current text, which textChanges emits on subscribe; debounce filters
        // only after 300 ms without typing.
        mInputEt.textChanges().skip(1).debounce(300, TimeUnit.MILLISECONDS).map {
            val s = it.toString()
            val filtered = ArrayList<TopModelSingleSelectPopModel>()
            if (s.isEmpty()) {
                filtered.addAll(list)
            } else {
                for (model in list) {
                    // Case-sensitive substring match; entries whose des is exactly 全部 never appear
                    // in a search result, e.g. query "ab" keeps "cab" and "abc" but drops "xy".
                    if ("全部" != model.des && model.des.contains(s)) {
                        filtered.add(model)
                    }
                }
            }
            // The adapter holds showList itself, so it is refilled in place on the main thread rather than replaced.
            filtered
        }.other2Main().subscribe({
            showList.clear()
            showList.addAll(it)
            // mRv is set by initRv, which initViews calls right after initEt, so it exists before
            // any debounced result arrives.
            mRv.adapter?.notifyDataSetChanged()
        }, {
            initEt(view)
        })
    }


    private fun initRv(view: View) {
        // Stays 0 when there is no selectModel or no entry matches it.
        var selectedPosition = 0
        selectModel?.also { select->
            showList.indexOfFirst {
                // Same match rule as the highlight in convert, e.g. a selectModel with id "3"
                // found at index 2 gives selectedPosition 2.
                select === it || select.id == it.id
            }.also {
                if (it >= 0) {
                    selectedPosition = it
                }
            }
        }
        mRv = view.findViewById(R.id.rv)
        mRv.adapter = object : BaseRecyclerViewAdapter<TopModelSingleSelectPopModel>(com.welsara.basemodule.R.layout.midm_item_popu_menu_drop, showList) {
            override fun convert(holder: BaseViewHolder, t: TopModelSingleSelectPopModel, position: Int) {
                // Compares against the constructor's selectModel, not a position, so the highlight
                // follows its entry through filtering.
                holder.itemView.isSelected = selectModel != null && (selectModel === t || selectModel.id == t.id)
                holder.getView<TextView>(com.welsara.basemodule.R.id.tv_item).text = t.des
                // convert runs on every bind, so each rebind adds another subscription to cd.
                holder.itemView.preventMultipoint().subscribe {
                    callback?.callback(t)
                    dismiss()
                }.also {
                    cd.add(it)
                }
            }
        }
        // Index 0 is already at the top, so no scroll is needed; the cast requires the
        // RecyclerView to use a LinearLayoutManager.
        if (selectedPosition > 0) {
            (mRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposes every click subscription from convert; clear leaves cd usable if the popup is
        // shown again.
        cd.clear()
    }
}
