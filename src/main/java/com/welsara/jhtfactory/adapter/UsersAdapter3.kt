/*
 * Lists user records by binding each UserModel's name and login id into the two text views of an
 * item_user3 row; nothing else is shown or edited.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.user.UserModel

class UsersAdapter3 : BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_user3){

    override fun convert(holder: BaseViewHolder, item: UserModel) {
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_login_id,item.loginId)

    }
}
