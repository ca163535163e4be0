/*
 * Writes the constructor's code into localCode of each WeiWaiModel from BfApi.getBfInfo and
 * returns that same mutated instance, not a copy.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.midappmodule.model.response.WeiWaiModel
import io.reactivex.rxjava3.functions.Function

/**
 * 接口名称：BfApi.getBfInfo
 *
 */
internal  class BfApiGetBfInfoLocalCodeMapper<T,R>(private val code :String): Function<WeiWaiModel, WeiWaiModel> {
    override fun apply(it: WeiWaiModel):WeiWaiModel  {
        it.localCode = code
        return it
    }
}
