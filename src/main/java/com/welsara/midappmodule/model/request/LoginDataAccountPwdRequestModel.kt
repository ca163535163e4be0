/*
 * Account-and-password login request that inherits the fixed client fields of its base.
 */
package com.welsara.midappmodule.model.request

data class LoginDataAccountPwdRequestModel(val account: String, val password: String) : LoginDataRequestModel()
