package com.welsara.midappmodule.model.request

/**
 * 帳號註冊請求實例
 *
 */
data class RegisterRequestModel(
    val login_id: String,
    val password: String,
    val company_name: String,
    val user_nick: String,
    val verify_code: String,
    val loginFrom: String = "Android",
    val isApi: Boolean = true,
    val fromBu: String = "jst-jht.android"
)
