package com.welsara.basemodule.dialog.date

/**
 *Desc - 選定好的日期、時間資訊事件
 */
data class DateTimeEvent(val id: Int, val dateStr: String)
