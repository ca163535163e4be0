/*
 * Checks the date helpers used to build filter ranges. getNextDay(YMD, n) offsets today by n days,
 * getJhtDate turns a quick-range label or a custom pair into a start and end string, and the
 * compare and span helpers work on yyyy-MM-dd text. Expected values are built with getNextDay
 * rather than fixed dates, so they follow the current day.
 */
package com.welsara.basemodule.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The date ranges the report and record filters ask the server for.
 */
class DateUtilTest {

    @Test
    fun quickRangesEndTodayAndIncludeIt() {
        val today = DateUtil.getNextDay(DateUtil.YMD, 0)
        val custom = Pair("自定义", "2024-01-05")
        // "近7天" starts six days back and ends today, seven days with both ends counted. The custom
        // pair is ignored when the label is not "自定义".
        assertEquals(Pair(DateUtil.getNextDay(DateUtil.YMD, -6), today), DateUtil.getJhtDate(Pair("近7天", ""), custom))
        assertEquals(Pair(DateUtil.getNextDay(DateUtil.YMD, -1), DateUtil.getNextDay(DateUtil.YMD, -1)),
            DateUtil.getJhtDate(Pair("昨天", ""), custom))
        // For "自定义" the first pair supplies the start date and the second pair the end date.
        assertEquals(Pair("2024-01-01", "2024-01-05"), DateUtil.getJhtDate(Pair("自定义", "2024-01-01"), custom))
        // With no selection both ends fall back to today.
        assertEquals(Pair(today, today), DateUtil.getJhtDate(null, null))
    }

    @Test
    fun compareDateIsOnOrAfter() {
        assertTrue(DateUtil.compareDate("2024-01-05", "2024-01-05"))
        assertTrue(DateUtil.compareDate("2024-02-01", "2024-01-31"))
        assertFalse(DateUtil.compareDate("2024-01-04", "2024-01-05"))
        // Unparseable text compares as false instead of throwing.
        assertFalse(DateUtil.compareDate("bad", "2024-01-05"))
    }

    @Test
    fun dayAndMonthSpansCountBothEnds() {
        // Spans count both ends: the same day is 1 and January 1 to 31 is 31. Months crossing a
        // year end are listed in order.
        assertEquals(1, DateUtil.getDiscrepantDays("2024-01-05", "2024-01-05"))
        assertEquals(31, DateUtil.getDiscrepantDays("2024-01-01", "2024-01-31"))
        assertEquals(listOf("2023-11", "2023-12", "2024-01", "2024-02"), DateUtil.getMonthBetween("2023-11", "2024-02"))
    }
}
