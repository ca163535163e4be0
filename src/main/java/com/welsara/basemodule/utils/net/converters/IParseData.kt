package com.welsara.basemodule.utils.net.converters

import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Turns a server response into the type the caller asked for; the app hands its implementation to
 * OkHttpUtils.setIParseData. Throws when the response is a failure.
 */
interface IParseData {
    fun <T> parseData(id: Int, type: Type, request: Request?, response: Response): T
}
