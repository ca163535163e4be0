/*
 * Renders the ticket detail list. Each item's type picks both its layout, through
 * TicketInfoMultiTypeSupport, and its binding branch here. The item's model field serves as a
 * Boolean flag for whether a row is editable or its button is visible. Edits and taps call back
 * into BfTicketInfo3Activity, which owns mModel and mLeftList.
 */
package com.welsara.jhtfactory.activity.bf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.parseDouble
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFMaterialDetails3
import com.welsara.jhtfactory.dialog.DFProductionRequirements3
import com.welsara.jhtfactory.dialog.DFSizeChart3
import com.welsara.midappmodule.model.model.MulTypeAdapterModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

class TicketInfoAdapter(
    private val activity: BfTicketInfo3Activity,
    o: TicketInfoMultiTypeSupport,
    list: ArrayList<MulTypeAdapterModel>,
    ndte: NoDataTypeEnum
) :
    BaseRecyclerViewAdapter<MulTypeAdapterModel>(o, list, ndte) {

    override fun convert(holder: BaseViewHolder, t: MulTypeAdapterModel, position: Int) {
        when (t.type) {
            0 -> {
                holder.getView<TextView>(R.id.show_name_tv)?.text = t.name
                holder.getView<TextView>(R.id.show_value_tv)?.text = t.value
            }

            1 -> {
                holder.getView<TextView>(R.id.number_set_tv)?.text = t.name
                holder.getView<MaxEditTextView>(R.id.number_set_et)?.apply {
                    // Input is enabled only when model is exactly Boolean true; any other value,
                    // including null, disables it.
                    isEnabled = t.model as? Boolean ?: false
                    setText(t.value)
                    // Passes 0 and the parsed bundleNum as the field's bounds, with callbacks for
                    // accepted text and for exceeding the maximum.
                    setModule(0, activity.mModel?.bundleNum.parseDouble(), object : MaxEditTextView.IExceedMaxEditNumCall {
                        override fun call(s: String) {
                            // The text is written back by the holder's current adapter position,
                            // so mLeftList must line up index for index with the adapter's rows.
                            activity.mLeftList[holder.bindingAdapterPosition].value = s
                        }

                        override fun isExceedMaxEditNum() {
                            activity.showToast("做工数不能大于裁床数")
                        }
                    })
                }
            }

            2 -> {
                holder.getView<TextView>(R.id.edit_bt_show_name_tv)?.text = t.name
                holder.getView<TextView>(R.id.edit_bt_show_value_tv)?.text = t.value
                holder.getView<TextView>(R.id.edit_bt_option_tv)?.apply {
                    // The edit button is shown only when model is Boolean true, and a tap hands
                    // the row's current value to the activity's input dialog.
                    this.setNewVisibility(if (t.model as? Boolean == true) View.VISIBLE else View.GONE)
                    this.preventMultipoint(activity)
                        .subscribe {
                            activity.showDFInput(t.value)
                        }
                }
            }

            3 -> {
                holder.getView<ImageView>(R.id.show_iv)?.also {
                    // The thumbnail and the full-screen viewer both use value as the image path,
                    // or an empty string when value is null.
                    it.glideIntoAsBitmapPath(activity, t.value ?: "", 8)
                    it.preventMultipoint(activity)
                        .subscribe {
                            ShowImageListActivity.statActivity4Url(activity, arrayListOf(t.value ?: ""))
                        }
                }
            }

            4 -> {
                holder.getView<View>(R.id.bt_option_ll)?.preventMultipoint(activity)?.subscribe {
                    // Every action needs mModel, so without loaded data only a toast appears.
                    if (activity.mModel == null) {
                        activity.showToast("请先下拉刷新获取到最新数据")
                        return@subscribe
                    }
                    // The row's name picks the dialog, and a name that matches none of the three
                    // branches does nothing.
                    when (t.name ?: "") {
                        //读取原材料明细
                        "用料明细" -> {
                            DFMaterialDetails3.showNow(activity.supportFragmentManager, activity.mModel?.fiId, activity.mModel?.iId)
                        }
                        //读取生产要求
                        "生产要求" -> {
                            DFProductionRequirements3.showNow(activity.supportFragmentManager, null, activity.mModel?.pcbId)
                        }
                        //尺码对照
                        "尺码对照" -> {
                            DFSizeChart3.showNow(activity.supportFragmentManager, activity.mModel?.fiId, activity.mModel?.iId)
                        }
                    }
                }
                // The button label comes from value, while name is kept for choosing the action.
                holder.getView<TextView>(R.id.bt_option_tv)?.text = t.value ?: ""
            }
       }
    }
}
