package com.welsara.basemodule.utils.net.converters

import okhttp3.Request
import okhttp3.Response

/**
 * Converts responses through the IParseData set on OkHttpUtils. The target type is [type]'s, or
 * [rawClass] when no type is given.
 */
class ConverterFactory {

    var iParseData: IParseData? = null

    fun <T> responseBodyConverter(id: Int, type: IRefParamsType?, request: Request?, response: Response, rawClass: Class<*>?): T {
        val parseData = iParseData ?: throw IllegalStateException("OkHttpUtils.setIParseData was not called")
        val target = type?.type ?: rawClass ?: throw IllegalArgumentException("no type to convert to")
        return parseData.parseData(id, target, request, response)
    }
}
