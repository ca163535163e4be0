/*
 * Maps each temporary worker to a DFModelBeanImpl built from its label and value, keeping input
 * order; null fields become empty strings, and an empty input yields an empty list.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.user.TempWorkerModel

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

object ShowWuUserMapper : Function<List<TempWorkerModel>, ArrayList<DFModelBeanImpl>> {
    override fun apply(t: List<TempWorkerModel>): ArrayList<DFModelBeanImpl> {
        val list = ArrayList<DFModelBeanImpl>()
        t.forEach {
            list.add(DFModelBeanImpl(it.label ?: "", it.value ?: ""))
        }
        return list
    }

}
