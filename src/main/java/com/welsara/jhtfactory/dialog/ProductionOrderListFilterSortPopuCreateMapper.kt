/*
 * Builds the rows of the production-order filter and sort popup from a request model, as an RxJava
 * Function whose output matches what ProductionOrderListFilterSortPopuCreateConsumer accepts. It
 * works on a copy of the constructor's requestModel made by a Gson round trip. It walks
 * LocalTagManager.productionOrderListFilterSortEnumList and, for each enum value, wraps the
 * matching request fields in a ProductionOrderListFilterSortModel. Each row's bean is a plain
 * value, a Pair, a Triple or a list of option models. The popup text watchers in this package
 * later replace those beans as the user types.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.utils.GsonFactory
import com.welsara.midappmodule.constant.LocalTagManager
import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum
import com.welsara.midappmodule.model.request.production.ProductionOrderListRequestModel

import io.reactivex.rxjava3.functions.Function

// 筛选类型初始化模型转化
internal class ProductionOrderListFilterSortPopuCreateMapper(
    private val requestModel: ProductionOrderListRequestModel
) : Function<ProductionOrderListRequestModel, ArrayList<ProductionOrderListFilterSortModel>> {

    /**
     * The result is built from the constructor's requestModel, not from the argument passed to
     * apply, and a fresh list is returned on every call.
     */
    override fun apply(it: ProductionOrderListRequestModel): ArrayList<ProductionOrderListFilterSortModel> {
        // Writing requestModel to JSON and parsing it back gives a separate object, so lists and
        // other mutable values placed in the rows belong to the copy, and later changes to them
        // leave requestModel as it was.
        val m = GsonFactory.singletonGson.toJson(requestModel)
        val model = GsonFactory.singletonGson.fromJson(m, ProductionOrderListRequestModel::class.java)
        // Every branch below adds exactly one entry, so the result has one row per element of the
        // enum list, in that list's order; a repeated enum value gives a repeated row.
        val list = arrayListOf<ProductionOrderListFilterSortModel>()
        // The shape of bean differs from branch to branch, and any code reading a row must cast
        // bean to the shape its type gets here, as the text watchers do with Pair<String, String>.
        LocalTagManager.productionOrderListFilterSortEnumList.forEach {
            when (it) {
                // The bean is a Triple of the date-type string, the begin date and the end date,
                // in that order.
                ProductionOrderFilterSortEnum.TIME -> {// 时间
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Triple(
                                first = model.searchDateTypeStr,// 搜索时间类型和时间范围
                                second = model.beginDate,
                                third = model.endDate
                            )
                        )
                    )
                }

                // Single text rows like this one carry the field value itself as bean;
                // ProductionOrderListFilterSortPopuTextWatcher later replaces it with the typed
                // String.
                ProductionOrderFilterSortEnum.IID -> {// 内部单号
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.iId
                        )
                    )
                }

                // The order name is carried as is, in the same single-value shape.
                ProductionOrderFilterSortEnum.ORDER_NAME -> {// 名称
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.name
                        )
                    )
                }

                // Id-and-name rows are stored as Pair(ids, names), ids first; the first and second
                // text watchers each replace one half of such a Pair.
                ProductionOrderFilterSortEnum.ORDER_MANUFACTURER -> {// 接单厂商
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.orderSupplierIds,// 厂商id和名称
                                second = model.orderSupplierNames
                            )
                        )
                    )
                }

                // Same Pair(ids, names) shape as the order manufacturer row, read from the node
                // supplier fields instead.
                ProductionOrderFilterSortEnum.PROCESS_PARTNER -> {
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.nodeSupplierIds,// 厂商id和名称
                                second = model.nodeSupplierNames
                            )
                        )
                    )
                }// 流程单位

                // Customer id first, customer name second.
                ProductionOrderFilterSortEnum.CUSTOMER -> {// 客户
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.cusId,// 客户id和名称
                                second = model.cusName
                            )
                        )
                    )
                }


                // Single-choice options: '全部' is selected when cutbedStatus is null or empty, and
                // each other option only when cutbedStatus equals its id exactly. For example,
                // cutbedStatus '裁剪中' selects only the third option, and a value matching none of
                // the ids leaves all four unselected.
                ProductionOrderFilterSortEnum.CUT_STATUS -> {// 裁剪状态 全部状态;未裁剪;裁剪中;裁剪完成
                    val mcList = arrayListOf<ProductionOrderListFilterSortMCModel>()
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "",
                            name = "全部",
                            isSelect = if (model.cutbedStatus.isNullOrEmpty()) true else false,
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "未裁剪",
                            name = "未裁剪",
                            isSelect = if (model.cutbedStatus == "未裁剪") true else false,
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "裁剪中",
                            name = "裁剪中",
                            isSelect = if (model.cutbedStatus == "裁剪中") true else false,
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "裁剪完成",
                            name = "裁剪完成",
                            isSelect = if (model.cutbedStatus == "裁剪完成") true else false,
                            type = it
                        )
                    )

                    // The four options become the row's bean as a list, in the order they were
                    // added.
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = mcList,
                        )
                    )
                }

                // Multi-choice options: each is selected when statementStatuss contains its id, so
                // several can be selected at once. For example, ['NoCheck', 'Confirmed'] selects
                // the first and fourth options, and an empty collection selects none. Unlike the
                // cut status row, there is no '全部' option.
                ProductionOrderFilterSortEnum.COST_ACCOUNT_STATUS -> {// 核算状态 NoCheck未核算, Checking核算中, WaitConfirm待确认, Confirmed已确认
                    val mcList = arrayListOf<ProductionOrderListFilterSortMCModel>()
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "NoCheck",
                            name = "未核算",
                            isSelect = model.statementStatuss.contains("NoCheck"),
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "Checking",
                            name = "核算中",
                            isSelect = model.statementStatuss.contains("Checking"),
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "WaitConfirm",
                            name = "待确认",
                            isSelect = model.statementStatuss.contains("WaitConfirm"),
                            type = it
                        )
                    )

                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "Confirmed",
                            name = "已确认",
                            isSelect = model.statementStatuss.contains("Confirmed"),
                            type = it
                        )
                    )

                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = mcList
                        )
                    )
                }

                // Same multi-choice pattern over purchaseStatuss, and the ids must match the
                // stored strings exactly. For example, ['WaitPurchase'] selects only the second
                // option.
                ProductionOrderFilterSortEnum.PRE_ORDER_STATUS -> {// 采购状态 NotPrePurchase无需采购, WaitPurchase待采购, Purchaseing采购中, Finished采购完成
                    val mcList = arrayListOf<ProductionOrderListFilterSortMCModel>()
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "NotPrePurchase",
                            name = "无需采购",
                            isSelect = model.purchaseStatuss.contains("NotPrePurchase"),
                            type = it
                        )
                    )
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "WaitPurchase",
                            name = "待采购",
                            isSelect = model.purchaseStatuss.contains("WaitPurchase"),
                            type = it
                        )
                    )
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "Purchaseing",
                            name = "采购中",
                            isSelect = model.purchaseStatuss.contains("Purchaseing"),
                            type = it
                        )
                    )
                    mcList.add(
                        ProductionOrderListFilterSortMCModel(
                            id = "Finished",
                            name = "采购完成",
                            isSelect = model.purchaseStatuss.contains("Finished"),
                            type = it
                        )
                    )
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = mcList
                        )
                    )
                }

                // Process id first, process name second.
                ProductionOrderFilterSortEnum.PROCESS_SELECTION -> {// 流程选择
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.fpId,
                                second = model.fpName
                            )
                        )
                    )
                }

                // Nested Pair whose inner Pair is (name, id), name first, the reverse of the
                // id-first order most other rows use; the outer second is statusOverTimeStr. Code
                // that unpacks this row has to follow that order.
                ProductionOrderFilterSortEnum.HUANJIE_OVER_DATE -> {// 环节超时天数
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = Pair(
                                    first = model.statusOverTimeFpnName,
                                    second = model.statusOverTimeFpnId
                                ),
                                second = model.statusOverTimeStr
                            )
                        )
                    )
                }

                // The inner Pair holds normalFpnId1 and statusFpniId1, both ids, and the outer
                // second is the stage name string; the 2 and 3 variants below repeat this shape
                // with their own numbered fields.
                ProductionOrderFilterSortEnum.STATUS_STEP_NAME -> {// 所在环节
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = Pair(
                                    first = model.normalFpnId1,
                                    second = model.statusFpniId1
                                ),
                                second = model.statusFpnNameStr1
                            )
                        )
                    )
                }

                ProductionOrderFilterSortEnum.STATUS_STEP_NAME2 -> {// 所在环节
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = Pair(
                                    first = model.normalFpnId2,
                                    second = model.statusFpniId2
                                ),
                                second = model.statusFpnNameStr2
                            )
                        )
                    )
                }

                ProductionOrderFilterSortEnum.STATUS_STEP_NAME3 -> {// 所在环节
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = Pair(
                                    first = model.normalFpnId3,
                                    second = model.statusFpniId3
                                ),
                                second = model.statusFpnNameStr3
                            )
                        )
                    )
                }

                // Two Pairs: the first holds the responsible stage id and name, the second the
                // assigned user ids and names.
                ProductionOrderFilterSortEnum.ASSIGN_STEP -> {// 责任环节
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = Pair(
                                    first = model.assignFpnId,
                                    second = model.assignFpnName
                                ),
                                second = Pair(
                                    first = model.assignUserIds,
                                    second = model.assignUserNames
                                )
                            )
                        )
                    )
                }

                // Group ids first, group names second.
                ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_GROUP -> {// 当前环节权限组
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.userGroups,
                                second = model.userGroupsName
                            )
                        )
                    )
                }

                // User ids first, user names second.
                ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_USER -> {// 当前环节这些人
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.userIds,
                                second = model.usersName
                            )
                        )
                    )
                }

                // Labels to include are carried as the field value; the exclude row below does the
                // same with notLabels.
                ProductionOrderFilterSortEnum.INCLUDE_TAG -> {// 标签
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.labels
                        )
                    )
                }

                ProductionOrderFilterSortEnum.EXCLUDE_TAG -> {// 排除标签
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.notLabels
                        )
                    )
                }

                // The colour and spec value is carried as stored on the copy.
                ProductionOrderFilterSortEnum.COLOR_SPEC -> {// 颜色规格
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.propertiesValue
                        )
                    )
                }

                // Category ids first, category names from cNames second.
                ProductionOrderFilterSortEnum.PRODUCT_CATEGORY -> {// 品类
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.categoryIds,
                                second = model.cNames
                            )
                        )
                    )
                }

                ProductionOrderFilterSortEnum.PRODUCT_BRAND -> {// 品牌
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.brands
                        )
                    )
                }

                ProductionOrderFilterSortEnum.PRODUCT_THEME -> {// 分类
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.themeId,
                                second = model.themeName
                            )
                        )
                    )
                }

                // Remark, message, contract number, supplier number and bed rows all carry their
                // single field value as bean.
                ProductionOrderFilterSortEnum.PRODUCTION_NOTE -> {// 生产备注
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.remark
                        )
                    )
                }

                ProductionOrderFilterSortEnum.LEAVE_MSG -> {// 留言
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.leaveMsg
                        )
                    )
                }

                ProductionOrderFilterSortEnum.CONTRACT_NUMBER -> {// 合同号
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.contractNo
                        )
                    )
                }

                // Minimum task quantity first, maximum second.
                ProductionOrderFilterSortEnum.TASK_MIN_MAX -> {// 任务数量
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.minTaskQty,
                                second = model.maxTaskQty
                            )
                        )
                    )
                }

                // Only the first entry of poIds is shown: poIds ['A', 'B'] gives the bean 'A', and
                // an empty poIds gives an empty string.
                ProductionOrderFilterSortEnum.SOURCE_ORDER_NUMBER -> {// 源单号
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = if (model.poIds.isNotEmpty()) model.poIds[0] else ""
                        )
                    )
                }

                ProductionOrderFilterSortEnum.SUPPLIER_IID -> {// 供应商单号
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.supplierIId
                        )
                    )
                }

                ProductionOrderFilterSortEnum.BED -> {// 床次
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = model.bedWave
                        )
                    )
                }

                // Ids come from businessUserIds, while names come from localBusinessUserNames.
                ProductionOrderFilterSortEnum.BUSINESS_USER -> {// 业务员

                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = model.businessUserIds, // 业务员id和名称
                                second = model.localBusinessUserNames
                            )
                        )
                    )
                }

                // Unlike the other branches, this one reads the warehouse id and name from
                // requestModel itself rather than from the copy.
                ProductionOrderFilterSortEnum.IN_WMS_CO_ID -> {// 入出仓
                    list.add(
                        ProductionOrderListFilterSortModel(
                            type = it,
                            bean = Pair(
                                first = requestModel.inWmsCoId,
                                second = requestModel.inWmsCoName
                            )
                        )
                    )
                }


            }
        }

        // The consumer passes this list to the popup as showList.
        return list

    }
}
