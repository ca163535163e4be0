/*
 * Checks the String? extensions behind input validation and number display. Those called on null
 * here answer false or zero rather than throwing.
 */
package com.welsara.basemodule.utils.kotlin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The input checks and number parsing the login, password and report screens rest on.
 */
class StringETest {

    @Test
    fun phoneNumberIsElevenDigitsStartingWithOne() {
        // A valid number is exactly eleven digits with a leading 1. Ten digits, another first
        // digit or embedded spaces fail.
        assertTrue("13812345678".verifyPhoneNumber())
        assertFalse("1381234567".verifyPhoneNumber())
        assertFalse("23812345678".verifyPhoneNumber())
        assertFalse("138 1234 5678".verifyPhoneNumber())
        assertFalse(null.verifyPhoneNumber())
    }

    @Test
    fun phoneNumberIsShownInGroupsOfThreeFourFour() {
        // Digits are split 3-4-4 with single spaces. Shorter input fills only the groups it
        // reaches, so five digits become "123 45" and three stay as they are.
        assertEquals("138 1234 5678", "13812345678".formatPhoneNumber())
        assertEquals("123 45", "12345".formatPhoneNumber())
        assertEquals("123", "123".formatPhoneNumber())
    }

    @Test
    fun messageCodeHasSixCharacters() {
        assertTrue("123456".verifyMsgCode())
        assertFalse("12345".verifyMsgCode())
        assertFalse("1234567".verifyMsgCode())
        assertFalse(null.verifyMsgCode())
    }

    @Test
    fun passwordRules() {
        // The rejected cases are a seven-character password and passwords holding an ascending run
        // such as 123.
        assertTrue("Xk9#mQ2$".verifyPassword())
        assertFalse("Xk9#mQ2".verifyPassword())
        assertFalse("Xk9#mQ2$13812345678".verifyPassword())
        assertFalse("Xk123#mQ".verifyPassword())
        // verifyPasswordStr returns the message of the rule broken, or an empty string when the
        // password passes.
        assertEquals("", "Xk9#mQ2$".verifyPasswordStr())
        assertEquals("密码至少8位", "Xk9#m".verifyPasswordStr())
        assertEquals("连续的字母、数字、字符不能超过2位", "Xk123#mQ".verifyPasswordStr())
    }

    @Test
    fun parseIntRoundsDecimalsAndRejectsOtherText() {
        // Decimals round half away from zero: 3.7 gives 4 and -2.5 gives -3. A plus sign, a
        // thousands separator or null give 0.
        assertEquals(4, "3.7".parseInt())
        assertEquals(-3, "-2.5".parseInt())
        assertEquals(0, "+5".parseInt())
        assertEquals(0, "1,000".parseInt())
        assertEquals(0, null.parseInt())
    }

    @Test
    fun formatNumber() {
        // Trailing zeros are dropped unless the second flag is true. Without a scale four places
        // are kept, with grouping commas. Text that is not a number becomes "0". formatNumberPrice
        // shows two places and turns empty into "0.00".
        assertEquals("1.5", "1.5".formatNumber(2))
        assertEquals("1.50", "1.5".formatNumber(2, true))
        assertEquals("1,234.5679", "1234.56789".formatNumber())
        assertEquals("0", "abc".formatNumber(4))
        assertEquals("12.30", "12.3".formatNumberPrice())
        assertEquals("0.00", "".formatNumberPrice())
    }
}
