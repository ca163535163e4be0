/*
 * Binds each UserModel's name and login id into an item_user row.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.user.UserModel

/**
 * 3.0版本废弃
 */
@Deprecated(message = "3.0版本废弃")
class UsersAdapter : BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_user) {
    /**
     * Both values are passed through unchanged, so any formatting must already be in the model.
     */
    override fun convert(holder: BaseViewHolder, item: UserModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_login_id, item.loginId)
    }

}
