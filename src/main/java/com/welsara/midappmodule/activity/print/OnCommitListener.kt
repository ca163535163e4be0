package com.welsara.midappmodule.activity.print

/**
 * 打印机状态变化回调：obj 为事件（如 BlueEventMessage），msg 为附带说明
 */
fun interface OnCommitListener {
    fun onCommit(obj: Any?, msg: String?)
}
