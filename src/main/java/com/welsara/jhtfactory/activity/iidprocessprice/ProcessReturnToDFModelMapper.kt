/*
 * Converts process groups into a three-level single-select tree of
 * DFThreeLevelSingleSelectBottomModel: process, then circle (from nodes), then node item. Input
 * order is kept at every level. Null names and ids become empty strings. It implements the RxJava
 * Function interface, so it can be passed directly to operators such as map.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel
import com.welsara.midappmodule.model.response.process.ProcessNodeItemReturnResponse
import com.welsara.midappmodule.model.response.process.ProcessNodeReturnResponse
import com.welsara.midappmodule.model.response.process.ProcessReturnGroupModel

import io.reactivex.rxjava3.functions.Function

object ProcessReturnToDFModelMapper : Function<ArrayList<ProcessReturnGroupModel>, ArrayList<DFThreeLevelSingleSelectBottomModel>> {

    override fun apply(it: ArrayList<ProcessReturnGroupModel>): ArrayList<DFThreeLevelSingleSelectBottomModel> {

        val list = ArrayList<DFThreeLevelSingleSelectBottomModel>()

        // Each process group always yields one top-level model. Its children are null when
        // process.nodes is null, and an empty list when nodes is empty.
        it.forEach { process ->
            val processList = process.nodes?.let { l ->
                val circleList = ArrayList<DFThreeLevelSingleSelectBottomModel>()
                l.forEach { circle: ProcessNodeReturnResponse ->
                    val tempList = circle.items?.let { items ->
                        val nodeList = ArrayList<DFThreeLevelSingleSelectBottomModel>()
                        items.forEach { node: ProcessNodeItemReturnResponse ->
                            val nodeModel = DFThreeLevelSingleSelectBottomModel(
                                "节点名称",
                                node.fpniName ?: "",
                                node.fpniId ?: ""
                            )
                            nodeList.add(nodeModel)
                        }
                        nodeList
                    }
                    val circleModel = DFThreeLevelSingleSelectBottomModel(
                        "环节",
                        circle.fpnName ?: "",
                        circle.fpnId ?: "",
                        tempList
                    )
                    circleList.add(circleModel)
                }
                circleList
            }
            val processModel = DFThreeLevelSingleSelectBottomModel(
                "进程",
                process.fpName ?: "",
                process.fpId ?: "",
                processList
            )
            list.add(processModel)
        }

        return list
    }
}
