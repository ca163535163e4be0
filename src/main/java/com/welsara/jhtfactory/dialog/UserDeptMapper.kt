/*
 * Builds a department-to-user tree for a two-level picker and rebinds the earlier selection, read
 * from the second element of the Pair in the filter model, onto the new user models. Each user is
 * indexed by parent id and own id, and each old selection is then looked up in that index, so the
 * returned selection holds fresh instances taken from the returned tree.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.config.DeptModel

import io.reactivex.rxjava3.functions.Function

class UserDeptMapper(private val model:ProductionOrderListFilterSortModel) :
    Function<ArrayList<DeptModel>, Pair<ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
            ArrayList<DFLeftRightTwoLevelSelectBottomModel>>>{
    override fun apply(it: ArrayList<DeptModel>): Pair<ArrayList<DFLeftRightTwoLevelSelectBottomModel>, ArrayList<DFLeftRightTwoLevelSelectBottomModel>> {
        // This is a safe cast with unchecked generics, so a bean that is not a Pair gives an empty
        // previous selection.
        val modelInfo = model.bean as? Pair<String, ArrayList<DFLeftRightTwoLevelSelectBottomModel>>
        val selectArr = (modelInfo?.second ?: arrayListOf<DFLeftRightTwoLevelSelectBottomModel>())
        // keyed by "pid__id" so earlier selections map onto the freshly built models
        val selectModelHash = hashMapOf<String, DFLeftRightTwoLevelSelectBottomModel>()
        val selectModelList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()

        val receiveArr = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        it.forEach {
            var users = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
            it.users?.forEach { user ->
                val m = DFLeftRightTwoLevelSelectBottomModel(user.uId ?: "", user.name ?: "", pid = it.deptId ?: "", pname = it.name ?: "")
                m.calcPy()
                users.add(m)
                selectModelHash["${m.pid}__${m.id}"] = m
            }
            // Departments without users are left out of the tree.
            if (users.isNotEmpty()) {
                val pM = DFLeftRightTwoLevelSelectBottomModel(it.deptId ?: "", it.name ?: "", users)
                pM.calcPy()
                receiveArr.add(pM)
            }
        }
        // An old selection whose key is absent is dropped; for example, a user who moved from D1
        // to D2 no longer has the key "D1__U7".
        selectArr.forEach {
            selectModelHash["${it.pid}__${it.id}"]?.let {s ->
                selectModelList.add(s)
            }
        }
        return Pair(receiveArr, selectModelList)
    }
}
