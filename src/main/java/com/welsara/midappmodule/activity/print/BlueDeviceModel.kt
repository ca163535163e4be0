package com.welsara.midappmodule.activity.print

/**
 * 选中的蓝牙打印机（连接成功后以 JSON 存入 JustSP）
 */
class BlueDeviceModel(
    var macAddress: String? = "",
    var deviceName: String? = "",
)
