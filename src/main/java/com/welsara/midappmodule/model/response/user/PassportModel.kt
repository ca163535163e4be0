/*
 * Parcelable user info from the server response, which lets it be passed in a Bundle or Intent.
 * Both lists default to empty, and a companion constant holds one role name.
 */
package com.welsara.midappmodule.model.response.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 获取用户信息返回的
 */
@Parcelize
data class PassportModel(
        val uId: String? = "",
        val name: String? = "",
        val enabled: Boolean? = false,
        val roles: String? = "",
        val type: String? = "",
        val groupIds: List<String>? = arrayListOf(),
        val roleNames: List<String>? = arrayListOf()
):Parcelable{
    companion object {
        const val ROLE_NAME_WAISHAO = "外协成员"
    }
}
