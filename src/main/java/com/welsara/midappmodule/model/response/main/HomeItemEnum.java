/*
 * Maps each named entry to a fixed key string. Constants marked Deprecated still appear in
 * values() and valueOf; the annotation only makes the compiler warn where they are used. Several
 * entries come in pairs, the second ending in 3 and having its own key.
 */
package com.welsara.midappmodule.model.response.main;

public enum HomeItemEnum {

    @Deprecated(since = "3.0版本废弃")
    手动入菲("ManualTicket"),
    @Deprecated(since = "3.0版本废弃")
    扫码入菲("ScanTicket"),//女工入菲
    扫码入菲3("CoopertiveScanTicket"),//女工入菲
    @Deprecated(since = "3.0版本废弃")
    代人入菲("SubstituteTicket"),
    @Deprecated(since = "3.0版本废弃")
    整床入菲("FullBedTicket"),
    @Deprecated(since = "3.0版本废弃")
    计件计薪表("PieceWage"),//女工计件工资表
    计件计薪表3("CoopertivePieceWage"),//计件计薪表
    @Deprecated(since = "3.0版本废弃")
    工资总报表("TotalWage"),//工资总报表
    @Deprecated(since = "3.0版本废弃")
    查询生产进度("ProductionProgress"),//查询生产进度
    @Deprecated(since = "3.0版本废弃")
    款工序工价("ItemProcessPrice"),
    款工序工价3("CoopertiveIIdWorkPrice"),//款工序工价
    @Deprecated(since = "3.0版本废弃")
    生产卡工序管理("CardProcessManage"),
    @Deprecated(since = "3.0版本废弃")
    员工管理("EmployeeManage"),
    @Deprecated(since = "3.0版本废弃")
    填数报工("ManualReport"),
    填数报工3("CoopertiveManualReport"),//快捷报工 ManualReport
    @Deprecated(since = "3.0版本废弃")
    生产卡列表("CardList"),

    @Deprecated(since = "3.0版本废弃")
    委外收回("MoBack"),
    @Deprecated(since = "3.0版本废弃")
    报工评审("ReportReview"),
    @Deprecated(since = "3.0版本废弃")
    整套报工("FullSuiteReport"),
    @Deprecated(since = "3.0版本废弃")
    生意参谋("BusinessAdvisor"),

    报工("CoopertiveBfQuickReport"),
    我的报工记录("CoopertiveReportHistory"),
    报工进度("CoopertiveReportProgress"),//报工进度
    生产单列表("ProductCardList"),
    员工报工记录("CoopertiveStaffReportHistory"),//员工报工记录
    数据录入管理("CoopertiveDataRecordManage"),//数据录入管理
    数据智能录入("CoopertiveBfQuickEntry"),
    工序单管理("CoopertiveProcessOrder"),//工序单管理
    工序管理("CoopertiveProcess"),//工序管理
    /**
     * This semicolon ends the constant list so the field and constructor can follow.
     */
    ;

    /**
     * Set once per constant by the constructor; valueOf matches the constant name, not this key,
     * so finding a constant from a key means scanning values().
     */
    public String key;

    /**
     * Enum constructors are implicitly private, so only the constant list above calls this.
     */
    HomeItemEnum(String key) {
        this.key = key;
    }
}
