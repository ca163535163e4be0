/*
 * Base for login requests: subclasses pass no arguments, so every request carries these defaults.
 */
package com.welsara.midappmodule.model.request

abstract class LoginDataRequestModel(
    val loginFrom: String = "Android",
    val isApi: Boolean = true,
    val fromBu: String = "jst-erp-jht-h5",
    val appVer: String = "1",
)
