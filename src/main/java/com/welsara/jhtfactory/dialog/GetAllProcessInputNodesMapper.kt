/*
 * Converts process groups into a three-level single-select tree in which each process holds its
 * nodes and each node holds its items, with every level tagged by its own fixed label.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel
import com.welsara.midappmodule.model.response.process.ProcessReturnGroupModel

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

object GetAllProcessInputNodesMapper : Function<ArrayList<ProcessReturnGroupModel>, ArrayList<DFThreeLevelSingleSelectBottomModel>> {
    /**
     * Input order is kept, with one top-level model per group.
     */
    override fun apply(data: ArrayList<ProcessReturnGroupModel>) = data.map {
        DFThreeLevelSingleSelectBottomModel(
            "进程",
            it.fpName ?: "",
            it.fpId ?: "",
            it.nodes?.map { two ->
                DFThreeLevelSingleSelectBottomModel(
                    "环节",
                    two.fpnName ?: "",
                    two.fpnId ?: "",
                    two.items?.map { three ->
                        DFThreeLevelSingleSelectBottomModel("节点名称",
                            three.fpniName ?: "",
                            three.fpniId ?: "")
                    }?.toCollection(ArrayList())
                )
            }?.toCollection(ArrayList())
        )
    }.toCollection(ArrayList())
}
