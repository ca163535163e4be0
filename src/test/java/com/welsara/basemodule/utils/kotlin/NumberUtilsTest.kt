/*
 * Checks the string-based arithmetic helpers, which reckon exactly, so 0.1 + 0.2 gives "0.3",
 * treat empty or null operands as zero and return plain strings.
 */
package com.welsara.basemodule.utils.kotlin

import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Quantities and amounts travel as strings and are reckoned exactly.
 */
class NumberUtilsTest {

    @Test
    fun addAndSubAreExactAndTreatEmptyAsZero() {
        assertEquals("0.3", NumberUtils.add("0.1", "0.2"))
        // add takes any number of operands: 1 + 2 + "" + null + 3 = 6.
        assertEquals("6", NumberUtils.add("1", "2", "", null, "3"))
        assertEquals("-1", NumberUtils.sub("0", "1"))
        assertEquals("2.5", NumberUtils.mul("0.5", "5"))
    }

    @Test
    fun compareIsNumeric() {
        assertTrue(NumberUtils.compareTo("10", "9") > 0)
        assertEquals(0, NumberUtils.compareTo("1.0", "1.00"))
        // An empty operand counts as zero, so it compares below 0.5.
        assertTrue(NumberUtils.compareTo("", "0.5") < 0)
    }

    @Test
    fun divisionByZeroKeepsTheDividend() {
        // The second argument is the scale: 10 / 3 at scale 2 with HALF_UP gives 3.33. Dividing by
        // "0" returns the dividend at that scale, "10.00", instead of throwing.
        assertEquals("3.33", NumberUtils.div("10", 2, RoundingMode.HALF_UP, "3"))
        assertEquals("10.00", NumberUtils.div("10", 2, RoundingMode.HALF_UP, "0"))
    }
}
