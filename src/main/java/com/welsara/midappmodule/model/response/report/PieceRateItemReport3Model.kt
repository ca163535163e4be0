package com.welsara.midappmodule.model.response.report

/**
 * 計件統計報表-報工明細表通用列表 子项 Model
 */
data class PieceRateItemReport3Model(
    val reportTime : String? = "",  //報工時間 - [ReportTime]
    val dateStr: String? = "",    //yyyy/MM/dd HH:mm
    val processId : String? = "", //工段 - [ProcessId]
    val processName : String? = "", //工段名称
    val iId : String? = "", //款号 - [I_Id]
    val propertiesValue : String? = "",    //款号属性值 - [PropertiesValue]
    val fpniName : String? = "",   //部件名称 - [FPni_Name]
    val bundle : String? = "",   //扎号 - [Bundle]
    val price : String? = "",    //单价 - [Price]
    val qty : String? = "",      //数量(个) - [Qty]
    val salary : String? = "",   //工资 - [Salary]
    val workerId : String? = "",   //员工编号 - [WorkerId]
    val worker : String? = "",     //报工员工 - [Worker]
    val suiteTypeId : String? = "",     //套色 - [SuiteType_Id]
    val suiteTypeName : String? = "",     //套色 - [SuiteType_Name]
    val friId : String? = "", //报工头ID - [FRI_ID]
    val processOrderIds : ArrayList<String>? = arrayListOf(), //计件管理ID列表 - [ProcessOrderIds]
    val processOrderIdAndPcId: String? = "", //款号 - [I_Id] + [Pc_Id] (删除报工单使用)
    val reportType: String? = "" //RPM 3:報工管理, 4:派工單報工, 5:包裝管理
)
