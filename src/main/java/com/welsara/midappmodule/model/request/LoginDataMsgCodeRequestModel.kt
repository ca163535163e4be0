/*
 * Login request built from a mobile number and a verification code, plus the inherited client
 * fields.
 */
package com.welsara.midappmodule.model.request

data class LoginDataMsgCodeRequestModel(val mobile: String, val verificationCode: String) : LoginDataRequestModel()
