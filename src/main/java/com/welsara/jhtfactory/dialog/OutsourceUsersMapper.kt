/*
 * Maps user passports to sheet entries built from name and uId; as a side effect, entries whose
 * uId is in userIds are appended to the caller's selectModelList.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.user.PassportModel

import io.reactivex.rxjava3.functions.Function


class OutsourceUsersMapper(private val userIds: ArrayList<String>?,private val selectModelList:ArrayList<DFModelBeanImpl>) :
    Function<ArrayList<PassportModel>, ArrayList<DFModelBeanImpl>> {
    override fun apply(it: ArrayList<PassportModel>): ArrayList<DFModelBeanImpl> {
        val list = it.map {
            val m = DFModelBeanImpl(it.name?:"", it.uId?:"")
            // A null userIds selects nothing, and the list is only appended to, never cleared.
            if(userIds?.contains(it.uId) == true){
                selectModelList.add(m)
            }
            m
        }
        return ArrayList(list)
    }
}
