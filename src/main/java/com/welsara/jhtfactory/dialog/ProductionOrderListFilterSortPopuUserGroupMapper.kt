/*
 * Converts each PassportModel into a DFModelBeanImpl, keeping name and uId and using empty strings
 * when they are null. As it does this, it adds to the shared selectModelList every new bean whose
 * uId appears in userGroups.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.user.PassportModel
import io.reactivex.rxjava3.functions.Function

class ProductionOrderListFilterSortPopuUserGroupMapper(
    private val userGroups: ArrayList<String>?,
    private val selectModelList: ArrayList<DFModelBeanImpl>
) :
    Function<ArrayList<PassportModel>, ArrayList<DFModelBeanImpl>> {
    override fun apply(it: ArrayList<PassportModel>): ArrayList<DFModelBeanImpl> =
        it.mapTo(ArrayList<DFModelBeanImpl>(it.size)) { passportModel ->
            DFModelBeanImpl(passportModel.name ?: "", passportModel.uId ?: "").apply {
                // When userGroups is null, nothing is marked as selected.
                if (null != userGroups) {
                    val find = userGroups.firstOrNull {
                        it == passportModel.uId
                    }
                    if (find != null) {
                        // selectModelList is never cleared here, so a second apply call appends
                        // the matches again. For example, with userGroups ["u2"] and passports u1
                        // and u2, both beans are returned and only the u2 bean is added.
                        selectModelList.add(this)
                    }
                }
            }
        }
}
