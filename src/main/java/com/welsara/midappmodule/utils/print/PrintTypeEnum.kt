package com.welsara.midappmodule.utils.print

/**
 * 打印类型，tag 为接口的 type 与本地打印方式设置的 key
 */
enum class PrintTypeEnum(val tag: String) {
    /**
     * 销售单
     */
    SALE("SaleOrder"),

    /**
     * 商品标签
     */
    TAGS("ItemSku"),

    /**
     * 菲票
     */
    BF_TICKET("BfTicket"),

    /**
     * 生产工序
     */
    PRODUCTION_PROCESSES("ProductionProcesses"),
}
