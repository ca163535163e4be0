/*
 * A Timber tree whose log override is empty, so every message routed to it is discarded.
 */
package com.welsara.basemodule.utils.timber

import timber.log.Timber

/**
 * @Descriptions logTimber类
 */
class LogTimber : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        //不输出任何日志
    }
}
