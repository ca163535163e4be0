/*
 * Builds a two-level label tree with one system group and one custom group, and collects the
 * labels already chosen, returning both in a map under the keys select and list.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.process.LabelsModel

import io.reactivex.rxjava3.functions.Function

class LabelsMapper (private val model:ProductionOrderListFilterSortModel) : Function<LabelsModel, HashMap<String,Any>> {
    override fun apply(it: LabelsModel): HashMap<String, Any> {
        // This is a hard cast, so model.bean must hold an ArrayList of label strings or
        // ClassCastException is thrown.
        val default = model.bean as ArrayList<String>
        val select = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        val systemChildArr = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        val systemArr = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        val sn = "系统标签名"
        it.systemLabels?.forEach {
            // Child id and name are the label itself. pid and pname carry the group name.
            val n = DFLeftRightTwoLevelSelectBottomModel(it,it, pname = sn, pid = sn)
            systemChildArr.add(n)
            if(default.contains(it)){
                select.add(n)
            }
        }
        // The group parent is added even when systemLabels is null, in which case it has no
        // children.
        val sN = DFLeftRightTwoLevelSelectBottomModel(sn,sn, systemChildArr)
        systemArr.add(sN)
        val customChildArr = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        val dn = "自定义标签名"
        it.customLabels?.forEach {
            val n = DFLeftRightTwoLevelSelectBottomModel(it, it, pname = dn, pid = dn)
            customChildArr.add(n)
            // A label that is in both groups and also in default is added to select twice, once
            // for each child model.
            if(default.contains(it)){
                select.add(n)
            }
        }
        val dN = DFLeftRightTwoLevelSelectBottomModel(dn,dn, customChildArr)
        systemArr.add(dN)
        val map = hashMapOf<String,Any>()
        map["select"] = select
        map["list"] = systemArr
        return map
    }
}
