/*
 * Binds each row of a production-order filter and sort list, choosing what to show from the item's
 * view type: a min/max text pair, multi-select and single-select option lists, a free-text field,
 * tap-to-pick selector rows and a time-range row. Every row reads its value from the model's
 * untyped bean, cast to the shape that row uses. Edits go back through text watchers or through
 * dialogs and callbacks on the owning popup. The popup is shared state: focus listeners record the
 * focused edit text there so later taps can close the keyboard, and some selector rows register
 * themselves on it while they are bound.
 */
package com.welsara.jhtfactory.dialog

import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum.*
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel

/**
 * Adapter whose view type decides both the layout and how item.bean is cast, so a bean of the
 * wrong shape for its layout fails in the unchecked casts in convert.
 */
class ProductionOrderListFilterSortAdapter(
    private val popu: ProductionOrderListFilterSortPopu,
    multiTypeSupport: MultiTypeSupport<ProductionOrderListFilterSortModel>,
    list: ArrayList<ProductionOrderListFilterSortModel>,
) : BaseRecyclerViewAdapter<ProductionOrderListFilterSortModel>(multiTypeSupport, list) {

    /**
     * Called on every bind and rebind of a recycled holder, so each branch resets text, listeners
     * and visibility from the model instead of trusting what the reused view still shows.
     */
    override fun convert(holder: BaseViewHolder, item: ProductionOrderListFilterSortModel, position: Int) {
        when (getItemViewType(position)) {
            R.layout.appm_item_production_order_filter_sort_min_max -> {
                // The pair's first value fills the set field and its second fills the eet field;
                // each field gets its own watcher type so edits update the matching half.
                val bean = item.bean as Pair<String, String>
                holder.itemView.findViewById<TextView>(R.id.type_name).text = item.type.description
                val et = holder.itemView.findViewById<CleanEditText>(R.id.set)
                // Gaining focus stores this field on the popup as mRvFocusEt, and losing focus
                // clears it to null; taps elsewhere in this adapter pass that field to
                // closeKeyboard.
                et.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) popu.mRvFocusEt = v as CleanEditText else popu.mRvFocusEt = null }
                // The watcher is built with this holder and position so the typed text is written
                // back to this row's model.
                bindText(et, bean.first, ProductionOrderListFilterSortPopuFirstTextWatcher(holder, position, popu))
                val eet = holder.itemView.findViewById<CleanEditText>(R.id.eet)
                eet.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) popu.mRvFocusEt = v as CleanEditText else popu.mRvFocusEt = null }
                bindText(eet, bean.second, ProductionOrderListFilterSortPopuSecondTextWatcher(holder, position, popu))
            }

            R.layout.appm_item_production_order_filter_sort_multi_radio -> {
                holder.itemView.findViewById<TextView>(R.id.type_name).text = item.type.description
                val bean = item.bean as ArrayList<ProductionOrderListFilterSortMCModel>
                val childRv = holder.itemView.findViewById<RecyclerView>(R.id.child_rv)
                (childRv.adapter as? BaseRecyclerViewAdapter<ProductionOrderListFilterSortMCModel>)?.apply {
                    setItemList(bean)
                    notifyDataSetChanged()
                } ?: let {
                    // The spacing decoration is added only when the adapter is first created, so
                    // rebinding the same holder does not stack extra spacing.
                    childRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
                    childRv.adapter = ProductionOrderListFilterSortMCAdapter(
                        bean, R.layout.appm_item_production_order_filter_sort_child
                    )
                }
            }

            R.layout.appm_item_production_order_filter_sort_radio -> {
                holder.itemView.findViewById<TextView>(R.id.type_name).text = item.type.description
                val bean = item.bean as ArrayList<ProductionOrderListFilterSortMCModel>
                val childRv = holder.itemView.findViewById<RecyclerView>(R.id.child_rv)
                (childRv.adapter as? BaseRecyclerViewAdapter<ProductionOrderListFilterSortMCModel>)?.apply {
                    setItemList(bean)
                    notifyDataSetChanged()
                } ?: let {
                    childRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
                    // Unlike the multi-select branch, the single-select adapter is also handed the
                    // child RecyclerView itself.
                    childRv.adapter = ProductionOrderListFilterSortSingleSelectAdapter(
                        bean, childRv, R.layout.appm_item_production_order_filter_sort_child
                    )
                }
            }

            R.layout.appm_item_production_order_filter_sort_input -> {
                holder.itemView.findViewById<TextView>(R.id.type_name).text = item.type.description
                val et = holder.itemView.findViewById<CleanEditText>(R.id.et)
                et.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) popu.mRvFocusEt = v as CleanEditText else popu.mRvFocusEt = null }
                // A null bean shows an empty field rather than failing the String cast.
                bindText(et, if (item.bean == null) "" else item.bean as String, ProductionOrderListFilterSortPopuTextWatcher(holder, position, popu))
            }

            R.layout.appm_item_production_order_filter_sort_click -> {
                holder.itemView.findViewById<TextView>(R.id.type_name).text = item.type.description
                val optionIv = holder.itemView.findViewById<ImageView>(R.id.option_iv)
                val closeIv = holder.itemView.findViewById<ImageView>(R.id.close_iv)
                val clickTv = holder.itemView.findViewById<TextView>(R.id.click_tv)

                // Builds the summary text for a selector row from its bean; every branch falls
                // back to an empty string when the bean is missing or has the wrong shape, because
                // they use safe casts.
                val text = when (item.type) {
                    ORDER_MANUFACTURER, PROCESS_PARTNER, CUSTOMER -> {
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    HUANJIE_OVER_DATE -> {
                        // Binding this row also registers it on the popup as the current
                        // date-range model, a side effect of display rather than of a tap.
                        popu.mSelectHjcqModel = item
                        val bean = item.bean as? Pair<Pair<String?, *>?, String?>
                        val start = bean?.first?.first
                        val endNew = bean?.second
                        // Both ends are needed: start "A" and end "B" give "A-B", while a missing
                        // end shows nothing at all.
                        if (start.isNullOrEmpty() || endNew.isNullOrEmpty()) "" else "$start-$endNew"
                    }

                    STATUS_STEP_NAME -> {
                        popu.mSelectHjStatusModel1 = item
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    STATUS_STEP_NAME2 -> {
                        popu.mSelectHjStatusModel2 = item
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    STATUS_STEP_NAME3 -> {
                        popu.mSelectHjStatusModel3 = item
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    ASSIGN_STEP -> {
                        popu.mSelectAssignModel = item
                        val bean = item.bean as? Pair<Pair<*, String?>?, Pair<*, ArrayList<*>?>?>
                        // The step name comes from first.second and the file types from
                        // second.second, so name "X" with types ["a","b"] gives "X-a,b".
                        val assignStepName = if (bean == null || bean.first?.second.let { it == null })
                            "" else bean.first!!.second!!
                        val fileTypeStr: String =
                            if (bean == null || bean.second?.second.let { it == null })
                                arrayListOf<String>().joinToString(",")
                            else
                                bean.second!!.second!!.joinToString(",")

                        // An empty type list joins to "", so a step with no file types shows no
                        // text, as if nothing were chosen.
                        if (StringUtil.isNotEmpty(assignStepName) && StringUtil.isNotEmpty(fileTypeStr)) "$assignStepName-$fileTypeStr" else ""
                    }

                    AUTH_OUTSOURCING_GROUP, AUTH_OUTSOURCING_USER, PRODUCT_CATEGORY, PRODUCT_THEME, IN_WMS_CO_ID -> {
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    INCLUDE_TAG, EXCLUDE_TAG -> {
                        // joinToString on an empty list also gives "", which leaves the add icon
                        // showing.
                        val bean = item.bean as? ArrayList<*>
                        if (bean == null) "" else bean.joinToString(",")
                    }

                    PRODUCT_BRAND -> {
                        val bean = item.bean as? ArrayList<String>
                        StringUtil.listToString(bean, ",")
                    }

                    PROCESS_SELECTION -> {
                        // The first element of the pair is copied to popu.fpId on each bind, and
                        // the second element is shown as text.
                        popu.fpId = (item.bean as? Pair<String?, String?>)?.first
                        val bean = item.bean as? Pair<*, String?>
                        bean?.second ?: ""
                    }

                    BUSINESS_USER -> {
                        val bean = item.bean as? Pair<*, ArrayList<DFLeftRightTwoLevelSelectBottomModel>?>?
                        val selectList = if (bean == null || bean.second.let { it == null }) {
                            ArrayList()
                        } else {
                            bean.second!!
                        }
                        // Names are de-duplicated before joining, so selections named [A, A, B]
                        // show "A,B".
                        selectList.distinctBy { it.name }.joinToString(",") { it.name }
                    }

                    else -> ""
                }

                //注意此处 选择过程需要提供默认值 就是选择过程不需要缓存并且无缓存的时候显示添加按钮
                val isAddShow =
                    if (item.type == PROCESS_SELECTION) true else text.isEmpty()
                // PROCESS_SELECTION always shows the add icon and hides the close icon, even when
                // it has text; other rows show add only while their text is empty.
                optionIv.setNewVisibility(if (isAddShow) VISIBLE else GONE)
                closeIv.setNewVisibility(if (isAddShow) GONE else VISIBLE)

                // Clearing sets the bean to null and resets the view directly, so the next bind
                // rebuilds an empty summary from the null bean.
                closeIv.setOnClickListener {
                    item.bean = null
                    clickTv.text = ""
                    optionIv.setNewVisibility(VISIBLE)
                    closeIv.setNewVisibility(GONE)
                }
                clickTv.text = text

                // The keyboard is closed first using the field recorded on focus, then the tap is
                // routed by row type to a picker on the popup.
                clickTv.setOnClickListener {
                    popu.closeKeyboard(popu.mRvFocusEt)
                    when (item.type) {
                        // These three row types do not open a picker here; they pass a label
                        // string and null to the popup's callback.
                        ORDER_MANUFACTURER -> popu.callback.invoke("订单生产商", null)
                        PROCESS_PARTNER -> popu.callback.invoke("环节合作商", null)
                        CUSTOMER -> popu.callback.invoke("选择客户", null)
                        PROCESS_SELECTION -> popu.showDFProcess(item)
                        HUANJIE_OVER_DATE -> popu.showHuanjieOverDatePop(item)
                        STATUS_STEP_NAME -> popu.showHuanjieStatusDialog(item)
                        STATUS_STEP_NAME2 -> popu.showHuanjieStatusDialog(item)
                        STATUS_STEP_NAME3 -> popu.showHuanjieStatusDialog(item)
                        ASSIGN_STEP -> popu.showAssignDialog(item)
                        AUTH_OUTSOURCING_GROUP -> popu.showUserGroupDialog(item)
                        AUTH_OUTSOURCING_USER -> popu.showOutsourceUsers(item)
                        INCLUDE_TAG -> popu.showLabelsDialog(item)
                        EXCLUDE_TAG -> popu.showLabelsDialog(item)
                        PRODUCT_CATEGORY -> popu.showCategoryDialog(item)
                        PRODUCT_BRAND -> popu.showBrandDialog(item)
                        PRODUCT_THEME -> popu.showThemeDialog(item)
                        BUSINESS_USER -> popu.showUserDialog(item)
                        IN_WMS_CO_ID -> popu.showInWmsDialog(item)
                        else -> {
                            //nothing
                        }
                    }
                }
            }

            R.layout.appm_item_production_order_filter_sort_time -> {
                // The triple holds the chosen time-type label, which is shown in type_name, and
                // the start and end values, which are shown in set and eet.
                val bean = item.bean as Triple<String, String, String>
                val typeNameTv = holder.itemView.findViewById<TextView>(R.id.type_name)
                typeNameTv.text = bean.first
                typeNameTv.setOnClickListener {
                    popu.closeKeyboard(popu.mRvFocusEt)
                    // Opens a bubble list of time types anchored on the label; TextSelectCallback
                    // receives the label view, the item and the bean captured at this bind.
                    BubblePopup.create(
                        popu.context,
                        arrayListOf("创建时间", "审核时间", "计划生产时间", "预设交货日期", "完成时间")
                    ).setItemClick(
                        TextSelectCallback(typeNameTv, item, bean)
                    ).showAs(typeNameTv, 2, 3, 0, 0)
                }
                val setTv = holder.itemView.findViewById<TextView>(R.id.set)
                val eetTv = holder.itemView.findViewById<CleanTextView>(R.id.eet)
                setTv.text = bean.second
                setTv.setOnClickListener {
                    popu.closeKeyboard(popu.mRvFocusEt)
                    // Both the start and end views are passed to showDFData, so tapping either one
                    // edits the whole range.
                    popu.showDFData(item, setTv, eetTv)
                }
                eetTv.text = bean.third
                eetTv.setOnClickListener { popu.closeKeyboard(popu.mRvFocusEt); popu.showDFData(item, setTv, eetTv) }
                // Clearing keeps the label from the bean captured at bind time and writes empty
                // start and end values back to the model.
                eetTv.setClearListener {
                    popu.closeKeyboard(popu.mRvFocusEt)
                    setTv.text = ""
                    eetTv.text = ""
                    item.bean = Triple(bean.first, "", "")
                }
            }

            else -> {
                //nothing
            }
        }
    }

    /**
     * Replaces the field's previous watcher, which is stored under the R.id.et tag, before setting
     * text, so the programmatic setText writes into neither the old row's model nor this one.
     */
    private fun bindText(et: CleanEditText, text: String, watcher: TextWatcher) {
        (et.getTag(R.id.et) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The text is set while no watcher is attached; the new watcher is added only afterward,
        // so binding alone never triggers a write-back.
        et.setText(text)
        et.addTextChangedListener(watcher)
        // Stores the watcher so the next bind of this recycled view can find it and remove it.
        et.setTag(R.id.et, watcher)
    }
}
