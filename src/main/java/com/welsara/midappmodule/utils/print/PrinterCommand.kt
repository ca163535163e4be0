package com.welsara.midappmodule.utils.print

/**
 * 打印机指令集
 */
enum class PrinterCommand {
    /**
     * TSC（TSPL）标签指令
     */
    TSC,
}
