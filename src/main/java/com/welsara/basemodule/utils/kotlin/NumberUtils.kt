package com.welsara.basemodule.utils.kotlin

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 用string来存储数值，保证准确性
 * 操作是使用BigDecimal类
 */
object NumberUtils {

    /**
     * 取绝对值
     * @return 绝对值
     */
    @JvmStatic
    fun abs(v1: String?): String {
        val bg1 = try {
            // Null, empty or unparseable input counts as 0.
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        // toPlainString never uses exponent form, so "1E+3" comes back as "1000".
        return bg1.abs().toPlainString()
    }

    /**
     * 比较大小
     * @return 1 v1>v2  -1 v1<v2  0 v1=v2
     */
    @JvmStatic
    fun compareTo(v1: String?, v2: String?): Int {
        val bg1 = try {
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        val bg2 = try {
            var sd1 = if (v2.isNullOrEmpty()) "0" else v2
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        // Scale is ignored here, so "1.0" and "1.00" compare as 0.
        return bg1.compareTo(bg2)
    }

    /**
     * 加法
     * @param v1 被加数
     * @param v2 加数
     * @return 两数之和
     */
    @JvmStatic
    fun add(v1: String?, vararg v2: String?): String {
        //被加数
        var bg1 = try {
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        //添加第二个数据
        v2.forEach {
            //添加进BigDecimal
            val bg2 = try {
                var sd2 = if (it.isNullOrEmpty()) "0" else it
                BigDecimal(sd2)
            } catch (e: Exception) {
                BigDecimal("0")
            }
            //多个数相加
            bg1 = bg1.add(bg2)
        }
        return bg1.toPlainString()
    }

    /**
     * 减法
     * @param v1 被减数
     * @param v2 减数
     * @return 两数之差
     */
    @JvmStatic
    fun sub(v1: String?, vararg v2: String?): String {
        //被减数
        var bg1 = try {
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        //添加第二个数据
        v2.forEach {
            //添加进BigDecimal
            val bg2 = try {
                var sd2 = if (it.isNullOrEmpty()) "0" else it
                BigDecimal(sd2)
            } catch (e: Exception) {
                BigDecimal("0")
            }
            //多个数相减
            bg1 = bg1.subtract(bg2)
        }
        return bg1.toPlainString()
    }

    /**
     * 乘法
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两数之积
     */
    @JvmStatic
    fun mul(v1: String?, vararg v2: String?): String {
        //被乘数
        var bg1 = try {
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        //添加第二个数据
        v2.forEach {
            //添加进BigDecimal
            val bg2 = try {
                var sd2 = if (it.isNullOrEmpty()) "0" else it
                BigDecimal(sd2)
            } catch (e: Exception) {
                BigDecimal("0")
            }
            //多个数相乘
            bg1 = bg1.multiply(bg2)
        }
        return bg1.toPlainString()
    }

    /**
     * 除法
     * @param v1 被除数
     * @param scale 保留小数位数，小于0时按2位处理
     * @param roundingMode 舍入方法
     * @param v2 除数，为0或空时按1处理
     * @return 两数相除结果。默认四舍五入，保留两位小数
     */
    @JvmStatic
    @JvmOverloads
    fun div(v1: String?, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.HALF_UP, vararg v2: String): String {
        // Scale 0 is kept and gives whole numbers.
        val sc = if (scale < 0) 2 else scale
        // With no divisors this throws instead of returning the dividend.
        if (v2.isEmpty()) throw IllegalArgumentException("除数不能没传")
        //被除数
        var bg1 = try {
            var sd1 = if (v1.isNullOrEmpty()) "0" else v1
            BigDecimal(sd1)
        } catch (e: Exception) {
            BigDecimal("0")
        }
        //添加第二个数据
        v2.forEach {
            // Unparseable divisors also become 1, so a bad divisor leaves the dividend unchanged.
            val value = if (it == "0" || it.trim() == "") "1" else it
            //添加进BigDecimal
            val bg2 = try {
                BigDecimal(value)
            } catch (e: Exception) {
                BigDecimal("1")
            }.let { divisor -> if (divisor.signum() == 0) BigDecimal("1") else divisor }
            // The scale and rounding apply after every divisor, so rounding compounds. With scale
            // 0 and HALF_UP, div("5", 0, HALF_UP, "2", "2") gives 5/2 = 3, then 3/2 = 2, not the
            // exact 1.25 rounded to 1.
            bg1 = bg1.divide(bg2, sc, roundingMode)
        }
        return bg1.toPlainString()
    }
}

/**
 * NumberUtils.add, NumberUtils.sub and NumberUtils.compareTo for number strings, so "9" < "10"
 * where one side is a String?. Between two non-null Strings the member String.compareTo wins and
 * compares the text, so those call NumberUtils.compareTo.
 */
fun String?.add(vararg v: String?): String = NumberUtils.add(this, *v)

fun String?.sub(vararg v: String?): String = NumberUtils.sub(this, *v)

operator fun String?.compareTo(other: String?): Int = NumberUtils.compareTo(this, other)
