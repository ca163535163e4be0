/*
 * Binds each group to a checkbox row that shows its suite type name and checked state.
 */
package com.welsara.jhtfactory.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.GroupModel

class AddGroupAdapter : BaseQuickAdapter<GroupModel, BaseViewHolder>(R.layout.item_group_check) {
    override fun convert(holder: BaseViewHolder, item: GroupModel) {
        holder.setText(R.id.check_box, item.suiteTypeName)
        holder.getView<CheckBox>(R.id.check_box).isChecked = item.isChecked
        // The box is enabled only when isCancel is true, so other groups keep their state and
        // cannot be toggled.
        holder.getView<CheckBox>(R.id.check_box).isEnabled = item.isCancel
    }
}
