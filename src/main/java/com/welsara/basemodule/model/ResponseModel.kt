/*
 * The envelope for a server response, where code 0 counts as success.
 */
package com.welsara.basemodule.model

import okhttp3.Cookie

data class ResponseModel<T> (
    val code: Int,
    val act: Int,
    val data: T,
    val msg: String?,
    val cookie: CookieModel?,
    val page: PageModel?,
    val traceId: String? = null,
    val requestId:String? = null
){

    fun isSuccess(): Boolean{
        return code == 0
    }

    /**
     * Returns an empty list when no cookie block was sent.
     */
    fun getCookies(): List<Cookie>{
        return cookie?.list ?: emptyList()
    }
}
