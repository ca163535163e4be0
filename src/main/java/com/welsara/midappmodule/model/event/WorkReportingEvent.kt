/*
 * Pairs an integer event type, default 0, with an untyped payload.
 */
package com.welsara.midappmodule.model.event

data class WorkReportingEvent(
        val type :Int = 0,             /*事件类型*/
        val data : Any? = null          /* 数据*/
)
