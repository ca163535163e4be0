/*
 * Holds the filter criteria for a work-request query as nullable or list fields with defaults. Its
 * one method reports whether any filter beyond the basic date settings is active, and which fields
 * it checks depends on the tab index passed in.
 */
package com.welsara.midappmodule.model.request

import com.welsara.basemodule.model.DFModelBeanImpl

data class WorkRequest3Model(
    var dateTypeStr: String? = null,        //日期类型
    var beginDate: String? = null,          //开始日期
    var endDate: String? = null,            //结束日期
    var iId: String? = null,                //客户ID
    var processOrderId: String? = null,     //我的工单
    var pcIds: ArrayList<String>? = null,             //客户产品表ID集合
    var pcbId: String? = null,                   //PCBA或套件ID
    var workerName: String? = null,         //工人
    var suiteTypeId: String? = null,            //套件ID
    var suiteTypeIds: ArrayList<String>? = null,           //套件ID集合
    var loadAllData: Boolean = false,       //标记是否加载全部数据
    var workerId: String? = null,           //员工Id
    var workerIds: ArrayList<String>? = null,          //员工Id集合
    var wuIds: ArrayList<String>? = null,              //仓库Id集合
    var fpniIds: ArrayList<String> = arrayListOf(),     //引脚集合
    var fpniAliasName: String?= null,       //引脚别名
    var processId: String?= null,           //工艺ID
    var processIds: ArrayList<String>? = null, //工艺ID集合
    var status: String?= null,              //状态
    var reviewStatuss: ArrayList<String> = arrayListOf(), //工单的审批状态
    var blurBedWave: String? = null,           //模糊盘波
    var poIds: ArrayList<String>? = null,    //采购工单id集合
    var hasSetPrice: Boolean? = null,         //是否填写价格
    var localInitOnceProcessIdList: ArrayList<DFModelBeanImpl>? = null //本地含有一道工序列表
) {

    /**
     * Returns true as soon as one relevant field is set. Fields common to all tabs are checked
     * first, then fields chosen by tab index.
     */
    fun isSelectMoreFilter(tabPosition: Int): Boolean {
        // These count for every tab. A null or empty string or list means unset, and hasSetPrice
        // counts as set whenever it is non-null, even when false.
        if (iId.isNullOrEmpty().not() || workerIds.isNullOrEmpty().not() || suiteTypeIds.isNullOrEmpty().not()
            || pcbId.isNullOrEmpty().not() || hasSetPrice != null
        ) return true
        // Tab 1 looks only at processOrderId beyond the common fields.
        return if (tabPosition == 1) processOrderId.isNullOrEmpty().not()
        else if (tabPosition == 2) {
            // Tab 2 ignores processOrderId and status and checks process, wave, pin, warehouse,
            // product and purchase-order filters.
            processIds.isNullOrEmpty().not()
                    || blurBedWave.isNullOrEmpty().not()
                    || fpniIds.isNullOrEmpty().not()
                    || fpniAliasName.isNullOrEmpty().not()
                    || wuIds.isNullOrEmpty().not()
                    || pcIds.isNullOrEmpty().not()
                    || poIds.isNullOrEmpty().not()
        }
        else {
            // Any other tab checks everything, plus status. A null status differs from "Normal",
            // so a default model with tabPosition 0 returns true.
            processOrderId.isNullOrEmpty().not()
                    || processIds.isNullOrEmpty().not()
                    || blurBedWave.isNullOrEmpty().not()
                    || fpniIds.isNullOrEmpty().not()
                    || fpniAliasName.isNullOrEmpty().not()
                    || wuIds.isNullOrEmpty().not()
                    || pcIds.isNullOrEmpty().not()
                    || poIds.isNullOrEmpty().not()
                    || status != "Normal"
        }
    }

}
