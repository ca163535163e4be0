/*
 * Login result: main and idaas risk flags, verification id, mobile, message and safe level,
 * defaulting to false or empty.
 */
package com.welsara.midappmodule.model.response

data class LoginModel(
    val hasRisk: Boolean = false,
    val href: String? = "",
    val idaasFid: String? = "",
    val idaasHasRisk: Boolean = false,
    val loginVerId: String? = "",
    val mobile: String? = "",
    val msg: String? = "",
    val safeLevel: String? = "",
)
