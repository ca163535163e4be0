/*
 * Converts Chinese text to pinyin with the pinyinhelper Pinyin class, either in full or as first
 * letters.
 */
package com.welsara.basemodule.utils

import com.github.promeg.pinyinhelper.Pinyin

object PinYinCodeUtil {
    /**
     * 获取汉字串拼音.
     *
     * @param src
     * 汉字串
     * @return 拼音
     */
    fun getPinYin(src: String?) = Pinyin.toPinyin(src, "")

    /**
     * 获取汉字串拼音首字母，英文字符不变
     *
     * @param str
     * 汉字串
     * @return 汉语拼音首字母
     */
    fun getPinYinHeadChar(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val list = mutableListOf<Char>()
        //获取汉字
        for (i in str.indices) {
            var char = str[i]
            // Output length equals input length: for example, "中文ab" becomes the first letters of
            // the two characters' pinyin followed by "ab" as it is.
            if (Pinyin.isChinese(char)) {
                //中文汉字转拼音的首字母
                char = Pinyin.toPinyin(char)[0]
            }
            list.add(char)
        }
        return list.joinToString(separator = "")
    }
}
