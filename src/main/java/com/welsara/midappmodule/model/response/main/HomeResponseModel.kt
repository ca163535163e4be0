/*
 * Holds the home-screen data for a user: department, admin and cooperative-factory flags, roles,
 * greetings, two menu lists, many permission flags, settlement and scan modes, and nested config
 * models. The whole object can be passed through an Android Parcel. getNewMenuItems turns the two
 * menu shapes into one list of groups. writeToParcel and CREATOR.createFromParcel mirror each
 * other field for field, and every nullable list or model is preceded by a 1/0 presence marker.
 * Any field added, removed or reordered on one side must be changed the same way on the other, or
 * every later read is shifted.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.config.FactoryPowerModel
import com.welsara.midappmodule.model.response.set.ProductionBasicConfigModel
import com.welsara.midappmodule.model.response.set.UserBasicConfigModel
import kotlinx.parcelize.parcelableCreator

class HomeResponseModel(

    /**
     * 厂区名称
     */
    var department: String? = null,

    /**
     * 是否管理员，true:管理员，false:非管理员
     */
    var isAdmin: Boolean = false,

    /**
     * 是否是合作工厂，true:是，false:否
     */
    var isCoopertiveFactory: Boolean = false,

    /**
     * 角色，集合值：SuperManager、CellLeader、WSupervisor、QualityInspector、ColleagueInspector、
     * measurer、productionTechnology、productionManager、PayrollMan、factoryAdmin、processEngineer、
     * supervisor、inspector、quality、processChart、installation、productLine、customer
     */
    var roles: ArrayList<String>? = null,

    /**
     * 问候语与日期
     */
    var dates: ArrayList<GreetingDateItem>? = null,

    /**
     * 菜单列表，合作工厂使用
     */
    var groupMenus: ArrayList<HomeGroupMenuModel>? = null,

    /**
     *  @deprecated 3.0版本废弃，查报工记录单权限
     */
    @Deprecated("3.0版本废弃")
    var hasReviewPower: Boolean = false,

    /**
     * @deprecated 3.0版本废弃，卡单列表搜索处
     */
    @Deprecated("3.0版本废弃")
    var hasLookCardListPower: Boolean = false,

    /**
     * @deprecated 3.0版本废弃，跟单统计/卡单列表/采购加工进度 是否有数据分析权限
     */
    @Deprecated("3.0版本废弃")
    var hasBusinessAdvisorPower: Boolean = false,

    /**
     * 采购加工进度：是否需要按标签分组，true:是，false:否
     */
    var showSupplerGroupByLabel: Boolean = false,

    /**
     * 是否开启了采购加工单/委外生产单中 供应商按供应商ID分组
     */
    var isTakeOrderSupplierId: Boolean = false,

    /**
     * 采购加工进度：是否开启工价高中低核准
     */
    var iIdWorkPriceReview: Boolean = false,

    /**
     * 采购加工进度：是否有工价核准-权限
     */
    var hasWorkPriceReviewPower: Boolean = false,

    /**
     * 采购加工进度：是否有委外采购单取消权限
     */
    var hasPoCancelPower: Boolean = false,

    /**
     * 采购加工进度：是否有委外验收权限
     */
    var hasPoAcceptRejectPower: Boolean = false,

    /**
     * 采购加工进度：是否有委外领料申请-查看权限 / 样板申请-查看权限
     */
    var hasPoReceiveViewPower: Boolean = false,

    /**
     * 采购加工进度：是否有委外工厂列表科目编辑并指派加工员
     */
    var hasPoOuterViewPower: Boolean = false,

    /**
     * 流程繁杂程度：是否有权限编辑流程
     */
    var hasProcessEditPower: Boolean = false,

    /**
     * 结算设置：批量报工最后工序拆分计结数量设置 0:只带本次完工数，输入后由人员再次分配；1：按之前累计工资数量给，只允许减少，不允许增加；
     */
    var settleSalaryMode: Int = 0,

    /**
     * 建档：是否有记录新节点标准价权限。默认有
     */
    var hasRecordNodePricePower: Boolean = true,

    /**
     * 是否启用厂区和班别报工单
     */
    var enableChildBfReport: Boolean = false,

    /**
     * 是否启用报工单指定流程报工
     */
    var enableReportSwitchProcess: Boolean = true,

    /**
     * 菜单列表，非合作工厂使用
     */
    var menuItems: ArrayList<HomeItemModel>? = null,

    /**
     * 建档权限：类型为：自己为合作厂工单建档、合作生产工单建档、合作厂自定义工单建档
     */
    var erpFactoryPower: ArrayList<FactoryPowerModel>? = null,

    /**
     * 用户基础配置：加入了报工单和查询中操作图片的按钮控制、切换平台功能的开关
     */
    var userBasicConfigModel: UserBasicConfigModel? = null,

    /**
     * 生产基础配置
     */
    var productionBasicConfigModel: ProductionBasicConfigModel? = null,

    /**
     * 智能扫码开关 1:普通车有进度(流)才能扫码,单车也能显示 2:普通车有进度(流动)才能扫码,单车不显示,3:单车必须全部完成，普通车才能显示；
     */
    var smartInputScanMode: Int = 0
) : Parcelable {

    /**
     * 实际模块汇总处理
     */
    fun getNewMenuItems(): ArrayList<HomeGroupMenuModel> {
        // Cooperative factories already get grouped menus. A null groupMenus gives an empty list,
        // never null.
        if (isCoopertiveFactory){
            return groupMenus?:ArrayList()
        }
        // Otherwise the flat menuItems are wrapped in exactly one group. If menuItems is null or
        // empty, that single group simply has no items.
        val model = HomeGroupMenuModel()
        val items = ArrayList<HomeGroupMenuItemModel>()
        model.items = items
        if (!menuItems.isNullOrEmpty()) {
            // Copies each entry field by field and keeps the order of menuItems. For example,
            // entries with sort values 3, 1, 2 stay in that order, because sort is copied but not
            // applied here.
            menuItems?.forEach {
                val item = HomeGroupMenuItemModel()
                item.key = it.key
                item.showName = it.showName
                item.icon = it.icon
                item.sort = it.sort
                items.add(item)
            }
        }
        val result = ArrayList<HomeGroupMenuModel>()
        result.add(model)
        return result
    }

    /**
     * 是否最后一道工序计算方式
     */
    val isLastProcessQtyCalc: Boolean
        get() {
            // Only mode 1 (split by earlier accumulated quantity, which may only be reduced)
            // counts as true. The default 0 and any other value give false.
            return settleSalaryMode == 1
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the exact order createFromParcel reads in. Booleans are written as 1
     * or 0 because the reader treats any non-zero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(department)
            writeInt(if (isAdmin) 1 else 0)
            writeInt(if (isCoopertiveFactory) 1 else 0)
            // The list is read back with createStringArrayList, so a null roles list comes back as
            // null.
            this.writeStringList(roles)
            // A nullable list is written as the marker 1, then its size, then each element's own
            // bytes. Null writes only 0. For example, two dates write 1, 2, item, item.
            dates?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            groupMenus?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            // The deprecated flags are still written so that the positions of all later fields
            // stay where the reader expects them.
            writeInt(if (hasReviewPower) 1 else 0)
            writeInt(if (hasLookCardListPower) 1 else 0)
            writeInt(if (hasBusinessAdvisorPower) 1 else 0)
            writeInt(if (showSupplerGroupByLabel) 1 else 0)
            writeInt(if (isTakeOrderSupplierId) 1 else 0)
            writeInt(if (iIdWorkPriceReview) 1 else 0)
            writeInt(if (hasWorkPriceReviewPower) 1 else 0)
            writeInt(if (hasPoCancelPower) 1 else 0)
            writeInt(if (hasPoAcceptRejectPower) 1 else 0)
            writeInt(if (hasPoReceiveViewPower) 1 else 0)
            writeInt(if (hasPoOuterViewPower) 1 else 0)
            writeInt(if (hasProcessEditPower) 1 else 0)
            // Written as a raw int, not as a flag, so values other than 0 and 1 survive the round
            // trip.
            writeInt(settleSalaryMode)
            writeInt(if (hasRecordNodePricePower) 1 else 0)
            writeInt(if (enableChildBfReport) 1 else 0)
            writeInt(if (enableReportSwitchProcess) 1 else 0)
            // The same marker-size-elements layout as dates. The reader rebuilds these elements
            // with HomeItemModel.createFromParcel.
            menuItems?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            erpFactoryPower?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)

            // A nested model has no size field: marker 1 is followed directly by the model's own
            // written bytes.
            userBasicConfigModel?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            productionBasicConfigModel?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            // The last field written. It must stay the last argument read in createFromParcel.
            writeInt(smartInputScanMode)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeResponseModel> {
        override fun createFromParcel(source: Parcel): HomeResponseModel {
            // The constructor arguments are positional, and Kotlin evaluates them left to right.
            // Each read therefore feeds the parameter in the same position. The twelve boolean
            // reads after groupMenus map to hasReviewPower through hasProcessEditPower, then
            // settleSalaryMode is read as a plain int.
            return source.let {
                HomeResponseModel(
                    it.readString(),
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.createStringArrayList(),
                    if (it.readInt() == 0) null else {
                        // The size is read only after a non-zero marker. It is used as the initial
                        // capacity and as the loop count.
                        val length = it.readInt()
                        val data = ArrayList<GreetingDateItem>(length)
                        // Each element must consume exactly the bytes its own writeToParcel
                        // produced, or the next field is read from the wrong offset.
                        for (i in 0 until length) {
                            data.add(
                                parcelableCreator<GreetingDateItem>().createFromParcel(it)
                            )
                        }
                        data
                    },
                    if (it.readInt() == 0) null else {
                        // groupMenus follows the same marker, size and elements pattern as dates.
                        val length = it.readInt()
                        val data = ArrayList<HomeGroupMenuModel>(length)
                        for (i in 0 until length) {
                            data.add(
                                parcelableCreator<HomeGroupMenuModel>().createFromParcel(it)
                            )
                        }
                        data
                    },
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt(),
                    it.readInt() != 0,
                    it.readInt() != 0,
                    it.readInt() != 0,
                    if (it.readInt() == 0) null else {
                        // Mirrors the menuItems block in writeToParcel. Each entry is read through
                        // the HomeItemModel companion, which acts as its creator.
                        val length = it.readInt()
                        val data = ArrayList<HomeItemModel>(length)
                        for (i in 0 until length) {
                            data.add(
                                HomeItemModel.createFromParcel(it)
                            )
                        }
                        data
                    },
                    if (it.readInt() == 0) null else {
                        // Rebuilds erpFactoryPower with FactoryPowerModel's CREATOR, in the same
                        // marker-size-elements layout.
                        val length = it.readInt()
                        val data = ArrayList<FactoryPowerModel>(length)
                        for (i in 0 until length) {
                            data.add(
                                FactoryPowerModel.CREATOR.createFromParcel(it)
                            )
                        }
                        data
                    },
                    if (it.readInt() == 0) null else {
                        // A non-zero marker means the UserBasicConfigModel body follows
                        // immediately. A zero marker leaves the field null.
                        UserBasicConfigModel.CREATOR.createFromParcel(it)
                    },
                    if (it.readInt() == 0) null else {
                        // The same single-model layout as above, using the looked-up creator for
                        // ProductionBasicConfigModel.
                        parcelableCreator<ProductionBasicConfigModel>().createFromParcel(it)
                    },
                    it.readInt()
                )
            }
        }

        /**
         * Returns an all-null array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<HomeResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
