/*
 * Binds each GroupModel to a check box labelled with suiteName and checked from isChecked. No
 * change listener is set here, so this adapter never writes isChecked.
 */
package com.welsara.jhtfactory.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.GroupModel

class GroupCheckAdapter : BaseQuickAdapter<GroupModel, BaseViewHolder>(R.layout.item_group_check)  {

    override fun convert(holder: BaseViewHolder, item: GroupModel) {
        holder.setText(R.id.check_box, item.suiteName)
        holder.getView<CheckBox>(R.id.check_box).isChecked = item.isChecked
    }

}
