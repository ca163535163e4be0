/*
 * Turns departments with their users into a two-level left/right selection tree in which each
 * department holds its users as children, and calcPy() runs on every model built.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.config.DeptModel

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

/**
 *      分类回调
 */
object ShowUserDeptMapper : Function<ArrayList<DeptModel>, ArrayList<DFLeftRightTwoLevelSelectBottomModel>> {
    override fun apply(data: ArrayList<DeptModel>): ArrayList<DFLeftRightTwoLevelSelectBottomModel> {
        val w = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
        data.forEach {
            // Each user child carries its department's id and name as pid and pname, so a picked
            // user can be traced back to its department.
            val three = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
            if (it.users != null) {
                it.users?.forEach { t ->
                    three.add(DFLeftRightTwoLevelSelectBottomModel(t.uId ?: "", t.name ?: "", pid = it.deptId ?: "", pname = it.name ?: "").apply { calcPy() })
                }
            }
            // Departments with null or empty users are skipped, so the result can be shorter than
            // the input; for example, three departments where one has no users give two entries.
            if (three.isNotEmpty()) {
                w.add(DFLeftRightTwoLevelSelectBottomModel(it.deptId ?: "", it.name ?: "", three).apply { calcPy() })
            }
        }
        return w
    }

}
