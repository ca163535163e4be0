// Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served). It hands each character on to pinyin4j
// (com.belerweb:pinyin4j): upper-case pinyin without tones, the first reading of a character with several.
package com.github.promeg.pinyinhelper

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object Pinyin {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    private fun readings(c: Char): Array<String>? =
        PinyinHelper.toHanyuPinyinStringArray(c, format)?.takeIf { it.isNotEmpty() }

    fun isChinese(c: Char): Boolean = readings(c) != null

    /** The pinyin of a Chinese character; any other character comes back as itself. */
    fun toPinyin(c: Char): String = readings(c)?.get(0) ?: c.toString()

    /** Each character converted as by toPinyin(Char), joined with the separator. */
    fun toPinyin(str: String?, separator: String): String =
        str?.map { toPinyin(it) }?.joinToString(separator) ?: ""
}
