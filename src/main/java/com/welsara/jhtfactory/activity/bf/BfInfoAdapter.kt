/*
 * Binds each row of the ticket info list according to its type code, working with
 * BfInfoTypeSupport, which picks the layout for the same codes. Rows either only display, edit a
 * number, or react to clicks. Each click is passed through preventMultipoint to a consumer built
 * from the activity and the row's model, so the handlers read or write activity state such as
 * mModel and mLeftList.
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
import com.welsara.midappmodule.model.model.MulTypeAdapterModel

/**
 *  @description： BfTicketInfoActivity BfInfoAdapter
 */
class BfInfoAdapter(private val activity: BfTicketInfoActivity, typeSupport: BfInfoTypeSupport,
                    dataList: ArrayList<MulTypeAdapterModel>, dataType: NoDataTypeEnum)
    : BaseRecyclerViewAdapter<MulTypeAdapterModel>(typeSupport, dataList, dataType) {

    // type: 0 展示, 1 输入, 2 输入按钮, 3 图片, 4 按钮
    override fun convert(holder: BaseViewHolder, t: MulTypeAdapterModel, position: Int) {
        when (t.type) {
            0 -> {
                holder.getView<TextView>(R.id.show_name_tv).text = t.name
                holder.getView<TextView>(R.id.show_value_tv).text = t.value
            }
            1 -> {
                holder.getView<TextView>(R.id.number_set_tv).text = t.name
                holder.getView<MaxEditTextView>(R.id.number_set_et).apply {
                    // The edit box is enabled only when model holds Boolean true. Any other value,
                    // including null or a non-Boolean, disables it.
                    this.isEnabled = t.model as? Boolean ?: false
                    // Text comes from value, which ExceedNumCallback.call rewrites as the user
                    // types, so a rebound row shows what was entered.
                    this.text = t.value
                    this.setModule(0, activity.mModel?.bundleNum.parseDouble(), ExceedNumCallback(activity, holder))
                }
            }
            2 -> {
                holder.getView<TextView>(R.id.edit_bt_show_name_tv).text = t.name
                holder.getView<TextView>(R.id.edit_bt_show_value_tv).text = t.value
                holder.getView<TextView>(R.id.edit_bt_option_tv).apply {
                    // The option button is visible only when model is Boolean true. Otherwise it
                    // is GONE and takes no space.
                    setNewVisibility(if (t.model as? Boolean == true) View.VISIBLE else View.GONE)
                }.preventMultipoint(activity).subscribe(DFInputConsumer(activity, t))
            }
            3 -> holder.getView<ImageView>(R.id.show_iv).apply {
                glideIntoAsBitmapPath(activity, t.value ?: "", 8)
            }.preventMultipoint(activity).subscribe(ImageClickConsumer(activity, t))
            4 -> {
                holder.getView<TextView>(R.id.bt_option_tv).apply {
                    text = t.value ?: ""
                }.preventMultipoint(activity).subscribe(DetailDialogConsumer(activity, t))
            }
        }
    }
}
