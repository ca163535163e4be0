/*
 * Checks which ReportTypeEnum ids the scan, single-scan and print extensions accept. A null
 * receiver gives false rather than an exception.
 */
package com.welsara.midappmodule.utils.kotlin

import com.welsara.midappmodule.constant.ReportTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which report types go through ticket scanning decides the report screens' flow and printing.
 */
class ReportTypeTest {

    @Test
    fun scanTypesAreTheTicketAndWholeBedTypes() {
        // values() returns the constants in declaration order, so the expected list also fixes the
        // enum's order of these five scan types.
        val scan = ReportTypeEnum.values().filter { it.id.isReportTypeScan() }
        assertEquals(
            listOf(
                ReportTypeEnum.SCAN_BF, ReportTypeEnum.FULL_BED_SCAN, ReportTypeEnum.FULL_BED_SAME_ITEM,
                ReportTypeEnum.FULL_BED_SAME_SKU, ReportTypeEnum.FULL_BED_SAME_COLOR
            ), scan
        )
        assertTrue("fullbedsamesku".isReportTypeScan())
        assertFalse(null.isReportTypeScan())
    }

    @Test
    fun onlyTheSingleTicketTypeIsSingleScan() {
        // SCAN_BF appears in both sets, so the only single-scan type is also a scan type.
        assertEquals(listOf(ReportTypeEnum.SCAN_BF), ReportTypeEnum.values().filter { it.id.isReportTypeSingleScan() })
        assertFalse(null.isReportTypeSingleScan())
    }

    @Test
    fun printTypes() {
        assertTrue("BfTicket".isPrintBf)
        assertFalse("BfTicket".isPrintProductionProcesses)
        assertTrue("productionprocesses".isPrintProductionProcesses)
        assertFalse(null.isPrintBf)
    }
}
