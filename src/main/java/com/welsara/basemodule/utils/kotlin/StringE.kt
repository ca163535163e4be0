/*
 * Null-tolerant String extensions that turn text into numbers or booleans with fallback values
 * instead of exceptions, format numeric text through DecimalFormat patterns, group and check phone
 * numbers, check codes and password rules, and split labels onto two lines. parseInt and parseLong
 * first screen the text with isIntOrDecimal and, when a plain parse fails on a decimal, round it
 * through formatNumber(0), so they depend on the formatting overloads. The formatNumber overloads
 * and formatNumberPrice return text starting with "*" unchanged and format 0 for text that is not
 * a number. verifyPassword and verifyPasswordStr apply the same password rules, the first as one
 * combined regex and the second check by check with a message.
 */
package com.welsara.basemodule.utils.kotlin

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * 解析数字
 * @receiver String
 * @param default BigDecimal 解析失败返回
 * @return BigDecimal
 */
fun String?.parseBigDecimal(default: BigDecimal = BigDecimal.ZERO):BigDecimal{
    // isNullOrBlank sends whitespace-only text straight to the default, and BigDecimal(String)
    // rejects surrounding spaces, so " 1" also falls back to the default, while exponent text such
    // as "1e3" parses.
    if(!this.isNullOrBlank()){
        return try {
            BigDecimal(this)
        }catch (e:Exception){
            default
        }
    }else{
        return default
    }
}

/**
 * 解析Int类型
 * @receiver String
 * @return Int
 */
fun String?.parseInt():Int{
    if(!this.isNullOrEmpty()){
        // The pattern accepts only an optional minus, digits and an optional fractional part, so
        // "+5", "1e3" or " 7" return 0 without any parse attempt.
        if(!this.isIntOrDecimal()){
            return 0
        }
        var resulting = 0
        try {
            // Integer.parseInt fails on decimals such as "3.7" and on values outside the Int
            // range.
            resulting = Integer.parseInt(this)
        }catch (e:Exception){
            try {
                // formatNumber(0) formats with the pattern "0", which rounds HALF_UP with no
                // grouping commas, so "3.7" becomes "4" and parses. An out-of-range value such as
                // "9999999999" stays too large, fails again and yields 0.
                resulting = Integer.parseInt(this.formatNumber(0))
            }catch (e:Exception){
                resulting = 0
            }
        }
        return resulting
    }else{
        return 0
    }
}

/**
 * 解析Long类型
 * @receiver String
 * @return Long
 */
fun String?.parseLong(): Long {
    if(!this.isNullOrEmpty()){
        if(!this.isIntOrDecimal()){
            return 0L
        }
        var resulting = 0L
        try {
            resulting = this.toLong()
        }catch (e:Exception){
            try {
                // Same rounding retry as parseInt, so "2.5" gives 3 and "-2.5" gives -3 under
                // HALF_UP.
                resulting = this.formatNumber(0).toLong()
            }catch (e:Exception){
                resulting = 0L
            }
        }
        return resulting
    }else{
        return 0L
    }

}

/**
 * 解析Double类型
 * @receiver String
 * @return Double
 */
fun String?.parseDouble():Double{
    if(!this.isNullOrEmpty()){
        return try {
            this.toDouble()
        }catch (e:Exception){
            0.0
        }
    }else{
        return 0.0
    }

}

/**
 * 解析Float类型
 * @receiver String
 * @return Float
 */
fun String?.parseFloat():Float{
    if(!this.isNullOrEmpty()){
        return try {
            this.toFloat()
        }catch (e:Exception){
            0.0f
        }
    }else{
        return 0.0f
    }
}

/**
 * 判断是否为整数或者小数
 */
private fun String?.isIntOrDecimal():Boolean{
    if(!isNullOrEmpty()){
        // matches() must cover the whole string, so the anchors only repeat that rule. A lone "."
        // or a trailing "5." does not match.
        var matchStr = "^-?\\d+(\\.\\d+)?$"
        return matches(matchStr.toRegex())
    }else{
        return false
    }
}

/**
 * 解析Boolean类型
 * @receiver String
 * @return Boolean
 */
fun String?.parseBoolean():Boolean{
    if(!this.isNullOrEmpty()){
        return try {
            // toBoolean is true only for "true" in any letter case, so "1" or "yes" give false.
            this.toBoolean()
        }catch (e:Exception){
            false
        }
    }else{
        return false
    }
}

/**
 * 根据format格式化字符串
 * @receiver String
 * @param dot Int 显示小数点位数
 * @param isShowEnd0 Boolean 是否当小数点转不尽时末尾显示0
 * @return String
 */
@JvmOverloads
fun String?.formatNumber(dot:Int,isShowEnd0:Boolean = false,roundingMode:RoundingMode = RoundingMode.HALF_UP):String{
    // 负责拼接format规则
    var builder = StringBuilder("0")
    // dot = 2 builds "0.##" (trailing zeros dropped) or "0.00" with isShowEnd0. A dot of zero or
    // less leaves "0", which rounds to a whole number.
    if(dot > 0){
        // 是否显示小数点末尾显示0
        for (index in 0 until dot) {
            // The decimal point is added once, just before the first fraction placeholder.
            if(index == 0){
                builder.append(".")
            }
            if(isShowEnd0){
                builder.append("0")
            }else{
                builder.append("#")
            }
        }
    }
    // 拼接后进行格式化
    return formatNumber(builder.toString(),roundingMode)
}

/**
 * 根据format格式化字符串
 * @receiver String
 * @param formatStr String
 * @param roundingMode RoundingMode
 * @return String
 */
@JvmOverloads
fun String?.formatNumber(formatStr:String = "#,##0.####",roundingMode:RoundingMode = RoundingMode.HALF_UP):String{
    val format = DecimalFormat(formatStr)
    format.roundingMode = roundingMode
    if(!this.isNullOrEmpty()) {
        // 以*开头的值原样返回
        if(this.startsWith("*")){
            return this
        }
        var val1 = try {
            this.toDouble()
        }catch (e:Exception){
            // Unparseable text still yields a formatted zero, so callers always get text in the
            // pattern's shape.
            return format.format(0)
        }
        // With the default pattern "#,##0.####", "1234567.891" gives "1,234,567.891".
        return format.format(val1)
    }
    return format.format(0)
}

/**
 * 按照三位数字一组进行显示
 * @receiver String
 * @param isNeedComma Boolean 是否显示千位分隔符
 * @param isShowEnd0 Int 保留小数位，-1：至少保留两位
 */
@JvmOverloads
fun String?.formatNumberPrice(isNeedComma:Boolean = true,isShowEnd0:Int = -1):String{
    if(!this.isNullOrEmpty()) {
        // 以*开头的值原样返回
        if(this.startsWith("*")){
            return this
        }
        // 负责拼接format规则
        var builder = StringBuilder()
        if(isNeedComma){
            builder.append("#,##0")
        }else{
            builder.append("##0")
        }
        // -1 appends ".00##": two fixed and two optional decimals, so "12.5" gives "12.50" and
        // "1234.56789" gives "1,234.5679". 0 or any other negative value adds no fraction, so
        // "3.6" gives "4".
        if(isShowEnd0 == -1){
            builder.append(".00##")
        }else if(isShowEnd0 > 0){
            builder.append(".")
            for (index in 0 until isShowEnd0) {
                builder.append("0")
            }
        }
        val format = DecimalFormat(builder.toString())
        format.roundingMode = RoundingMode.HALF_UP
        var val1 = try {
            this.toDouble()
        }catch (e:Exception){
            return format.format(0)
        }
        return format.format(val1)
    }else{
        // Empty or null input returns fixed zero text that follows the same decimal rule without a
        // DecimalFormat, e.g. isShowEnd0 = 3 gives "0.000". Negative values other than -1 fall
        // through to "0.00".
        if(isShowEnd0 == -1){
            return "0.00"
        }else if(isShowEnd0 == 0){
            return "0"
        }else if(isShowEnd0 > 0){
            var builder = StringBuilder()
            builder.append("0.")
            for (index in 0 until isShowEnd0) {
                builder.append("0")
            }
            return builder.toString()
        }
        return "0.00"
    }
}

/**
 * 逗号分隔的版本列表中是否包含15
 * @receiver String
 * @return Boolean
 */
fun String?.isJhtVersion():Boolean{
    if(!this.isNullOrEmpty()){
        var splitArray = this.split(",")
        // Only an exact list item counts, so "12,15" is true but "12, 15" or "150" is false.
        return splitArray.contains("15")
    }
    return false
}

/**
 * 是否为小于2的弱密码
 * @receiver String
 * @return Boolean
 */
fun String?.isEasyPwd():Boolean{
    // parseInt maps non-numeric text to 0, so any non-empty non-numeric string such as "abc"
    // counts as easy, as do "0" and "1". "2" does not.
    return !this.isNullOrEmpty() && this.parseInt() < 2
}

/**
 * 按3-4-4分组插入分隔符
 * @receiver String
 * @param inputRule String
 * @return String
 */
@JvmOverloads
fun String?.formatPhoneNumber(inputRule:String = " "):String{
    if(!this.isNullOrEmpty()) {
        var phone = StringBuilder()
        // The step stays 3 to move from the first group to index 3, then becomes 4 to reach index
        // 7.
        var inputStep = 3
        var i = 0
        while (i < this.length) {
            if(i==3){
                inputStep = 4
            }
            when (i) {
                0 -> {
                    if(this.length > 3){
                        phone.append(this, i, 3)
                    }else{
                        phone.append(this, i, this.length)
                    }
                }
                3 -> {
                    if(this.length > 7){
                        phone.append(this, i, 7)
                    }else{
                        phone.append(this, i, this.length)
                    }
                }
                else -> {
                    // Everything from index 7 onward goes into the last group, so a 13-character
                    // input ends with a 6-character group.
                    phone.append(this, i, this.length)
                    break
                }
            }
            // Stops when the text is used up, so no trailing separator is added. "13812345678"
            // gives "138 1234 5678", "12345" gives "123 45", "1234" gives "123 4" and "123" stays
            // "123".
            if ((this.length - 1 == i) || (this.length - 2 ==i) ||(this.length - 3 ==i) || (this.length > 4 && (this.length - 4 ==i))) {
                break
            }
            phone.append(inputRule)
            i += inputStep
        }
        return phone.toString()
    }else{
        return ""
    }
}

/**
 * 校验手机号
 * @receiver String
 * @return Boolean
 */
fun String?.verifyPhoneNumber():Boolean{
    if(!this.isNullOrEmpty()){
        // matches() needs the whole string, so only exactly 11 digits starting with 1 pass.
        var regex = "1\\d{10}"
        return this.matches(Regex(regex))
    }else{
        return false
    }
}

/**
 * 校验验证码是否为6位
 * @receiver String
 * @return Boolean
 */
fun String?.verifyMsgCode():Boolean{
    // Only the length is checked, so six letters also pass.
    return !this.isNullOrEmpty() && this.length == 6
}

/**
 * 校验密码是否不少于8位
 * @receiver String
 * @return Boolean
 */
fun String?.verifyPasswordLength():Boolean{
    return !this.isNullOrEmpty() && this.length >= 8
}

/**
 * 校验密码是否符合要求
 * @receiver String
 * @return Boolean
 */
fun String?.verifyPassword():Boolean{
    if(!verifyPasswordLength()){
        return false
    }
    // Any run of 1 followed by ten digits anywhere in the password is rejected.
    var regex = ".*1\\d{10}.*"
    // verifyPasswordLength already returned false for null, so the non-null assertion cannot fail
    // here.
    if(this!!.matches(Regex(regex))){
        return false
    }

    var continuousKeySets = listOf<String>("a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z")
    var continuousSB = StringBuilder()
    for ((index, c) in continuousKeySets.withIndex()) {
        // The loop stops at "x" because "xyz" is the last triple. This builds
        // "abc|ABC|bcd|BCD|...|xyz|XYZ", which only matches runs in one letter case, so "aBc" is
        // allowed.
        continuousSB.append(continuousKeySets[index] + continuousKeySets[index + 1] + continuousKeySets[index + 2])
        continuousSB.append("|")
        continuousSB.append(continuousKeySets[index].uppercase(Locale.ROOT) + continuousKeySets[index + 1].uppercase(
            Locale.ROOT
        ) + continuousKeySets[index + 2].uppercase(java.util.Locale.ROOT))
        if(c == "x"){
            break
        }
        continuousSB.append("|")
    }
    // The lookaheads require a digit, a lowercase letter, an uppercase letter, another character
    // and length 8 or more. They reject any digit, letter (case-sensitive) or other character that
    // occurs three or more times anywhere, ascending digit triples and the letter runs. The
    // back-references are \1, \3 and \5 because group 2 is the digit alternation and group 4 is
    // the letter alternation. "Ab1!xY9?" passes, and "Abc1!xyz" fails on "xyz".
    regex = "(?=[\\D]*[\\d])(?=[^a-z]*[a-z])(?=[^A-Z]*[A-Z])(?=.*[^a-zA-Z\\d])(?=.{8,})(?!.*(\\d)(?:.*\\1){2,})(?!.*(012|123|234|345|456|567|678|789).*)(?!.*([a-zA-Z])(?:.*\\3){2,})(?!.*(${continuousSB}).*)(?!.*([^a-zA-Z\\d])(?:.*\\5){2,}).*$"
    return this.matches(Regex(regex))
}

/**
 * 判断密码强度
 * @receiver String
 * @return String 不符合要求时的提示，符合要求时为空
 */
fun String?.verifyPasswordStr():String{
    if(!this.isNullOrEmpty()){

        // The checks run in the same order as verifyPassword's rules, and only the first failure's
        // message is returned. An empty string means the password passed.
        if(!verifyPasswordLength()){
            return "密码至少8位"
        }
        var regex = ".*1\\d{10}.*"
        if(this.matches(Regex(regex))){
            return "密码不能包含手机号"
        }
        regex = "(?=[\\D]*[\\d])(?=[^a-z]*[a-z])(?=[^A-Z]*[A-Z])(?=.*[^a-zA-Z\\d]).*$"
        if(!this.matches(Regex(regex))){
            return "密码必须同时包含大小写字母、数字、特殊字符"
        }

        var continuousKeySets = listOf<String>("a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z")
        var continuousSB = StringBuilder()
        for ((index, c) in continuousKeySets.withIndex()) {
            continuousSB.append(continuousKeySets[index] + continuousKeySets[index + 1] + continuousKeySets[index + 2])
            continuousSB.append("|")
            continuousSB.append(continuousKeySets[index].uppercase(Locale.ROOT) + continuousKeySets[index + 1].uppercase(
                Locale.ROOT
            ) + continuousKeySets[index + 2].uppercase(java.util.Locale.ROOT))
            if(c == "x"){
                break
            }
            continuousSB.append("|")
        }

        // Sequences are checked before repeats, so "Abc1!xyz1" gets the sequence message even
        // though it also breaks no repeat rule.
        regex = "(?=.*(012|123|234|345|456|567|678|789).*).*$"
        var regex1 = "(?=.*(${continuousSB}).*).*$"
        if(this.matches(Regex(regex)) || this.matches(Regex(regex1))){
            return "连续的字母、数字、字符不能超过2位"
        }
        // Each pattern looks for a character that appears at least three times anywhere, not only
        // side by side, so "a1b1c1" is rejected for the digit 1.
        regex = "(?=.*(\\d)(?:.*\\1){2,}).*$"
        regex1 = "(?=.*([a-zA-Z])(?:.*\\1){2,}).*$"
        var regex2 = "(?=.*([^a-zA-Z\\d])(?:.*\\1){2,}).*$"
        if(this.matches(Regex(regex)) ||
            this.matches(Regex(regex1)) ||
            this.matches(Regex(regex2))){
            return "重复的字母、数字、字符不能超过2位"
        }
        return ""
    }else{
        return "密码不能为空"
    }
}

/**
 * 间隔文字
 * @receiver String 内容
 * @param max Int 配置间隔时最大值
 * @param mid Int 配置拆开的地方，0：自动（居中）
 * @return String
 */
fun String?.breakInMiddle(max:Int = 4,mid:Int = 0):String{
    if(!this.isNullOrEmpty()){
        // Text no longer than max, four characters by default, is not split.
        if(this.length <= max){
            return this
        }
        var divider = mid
        if(divider <= 0){
            // With mid at 0 or below, the split is at length / 2, so "ABCDE" becomes "AB\nCDE". A
            // positive mid is used as the index as given, so it must be at most the string's
            // length.
            divider = this.length / 2
        }
        val first = this.substring(0,divider)
        val second = this.substring(divider)
        return "${first}\n${second}"
    }else{
        return ""
    }
}
