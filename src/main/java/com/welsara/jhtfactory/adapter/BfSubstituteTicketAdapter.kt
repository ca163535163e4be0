/*
 * Lists users by name in the substitute ticket picker.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.user.UserModel

class BfSubstituteTicketAdapter: BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_substitute_ticket) {
    override fun convert(holder: BaseViewHolder, item: UserModel) {
        // A null name shows as a dash.
        holder.setText(R.id.tv_name, item.name ?: "-")
    }
}
