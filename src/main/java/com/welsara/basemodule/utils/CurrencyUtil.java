/*
 * Formats and computes money amounts held as strings, using BigDecimal so the decimal digits stay
 * exact. Most string methods treat empty input as zero and catch parse errors, returning a fixed
 * fallback ("0", "" or the input) instead of throwing. div is the shared rounding core: the String
 * currency formatters and getTwoDot call it with divisor "1", and getScalePrice and getScaleQty
 * call it with power-of-ten divisors and a chosen scale. The float and double overloads use
 * DecimalFormat with thousands grouping instead.
 */
package com.welsara.basemodule.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 货币格式化
 */
public class CurrencyUtil {
    /**
     * 货币格式化
     * </p>
     * 保留两位小数（四舍五入）,&nbsp;&nbsp;0 返回 ¥0.00
     *
     * @param money
     * @return
     */
    public static String getCurrencyFormat(String money) {
        // div rounds HALF_UP to two places: "12.345" gives "¥12.35" and empty gives "¥0.00";
        // unparseable input makes div return "0", so the result is "¥0".
        return "¥".concat(CurrencyUtil.div(money, "1", 2));
    }


    /**
     * Same result as getCurrencyFormat(String).
     */
    public static String getCurrencyFormat2(String money) {

        return "¥".concat(CurrencyUtil.div(money, "1", 2));
    }
    /**
     * 原样输出金额，不处理小数位
     *
     * @param money
     * @return
     */
    public static String getCurrencyFormatCn(String money) {
        String result = "";
        try {
            if (StringUtil.isEmpty(money)) {
                money = "0";
            }
            // BigDecimal keeps the input's own scale, so "12.500" gives "¥12.500" and "3" gives
            // "¥3"; unparseable input leaves result as "".
            BigDecimal bigDecimal = new BigDecimal(money);
            result = "¥".concat(bigDecimal.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 格式化市场指导价
     *
     * @param money
     * @return
     */
    public static String getPurchasePriceFormat(String money) {
        if (StringUtil.isEmpty(money)) {
            money = "0.00";
        }
        // Trims trailing zeros from the fraction but never below two digits: "12.34500" becomes
        // "12.345" and "12.3000" becomes "12.30". Text without a dot, with more than one dot, or
        // with at most two fraction digits comes back unchanged; nothing is parsed, so non-numeric
        // text passes through.
        if (money.contains(".")) {
            String[] split = money.split("\\.");
            if (split.length == 2) {
                String floatMoney = split[1];
                if (floatMoney == null || floatMoney.length() <= 2) {

                } else {
                    boolean isEndZero = true;
                    floatMoney = split[1];
                    // Each pass drops one trailing "0" while more than two digits remain; the loop
                    // ends at the first non-zero last digit or at two digits.
                    while (isEndZero) {
                        //最低两位小数
                        if (floatMoney.length() > 2) {
                            if (floatMoney.endsWith("0")) {
                                floatMoney = floatMoney.substring(0, floatMoney.length() - 1);
                            } else {
                                isEndZero = false;
                            }
                        } else {
                            isEndZero = false;
                        }
                    }
                    //拼接最小原价
                    money = split[0] + "." + floatMoney;
                }
            }
        }
        return money;
    }

    /**
     * 货币格式化
     * </p>
     * 保留两位小数 ,&nbsp;&nbsp;0 返回 ¥0.00
     *
     * @param money
     * @return
     */
    public static String getCurrencyFormat(float money) {
        // Exact zero, including -0.0, takes this shortcut; the pattern below would render zero as
        // ".00".
        if (money == 0) {
            return "¥0.00";
        }
        // The float widens to double and BigDecimal keeps that full binary value, so DecimalFormat
        // rounds the exact value in its default HALF_EVEN mode.
        BigDecimal b = new BigDecimal(money);
        // "#,###.00" groups thousands and always prints two decimals: 1234.5 gives "1,234.50".
        DecimalFormat df = new DecimalFormat("#,###.00");
        String format = df.format(b);
        //小于1的小数,自动补0
        String result = "¥".concat(format.startsWith(".") ? "0" + format : format.startsWith("-.") ? "-0" + format.substring(1) : format);
        return result;
    }

    /**
     * 货币格式化
     * </p>
     * 保留两位小数 ,&nbsp;&nbsp;0 返回 ¥0.00
     *
     * @param money
     * @return
     */
    public static String getCurrencyFormat(double money) {
        if (money == 0) {
            return "¥0.00";
        }

        // Same steps as the float overload, starting from the double's exact binary value.
        BigDecimal b = new BigDecimal(money);
        DecimalFormat df = new DecimalFormat("#,###.00");
        String format = df.format(b);
        //小于1的小数,自动补0
        String result = "¥".concat(format.startsWith(".") ? "0" + format : format.startsWith("-.") ? "-0" + format.substring(1) : format);
        return result;
    }


    /**
     * Empty input is not mapped to zero here: null, empty or unparseable input throws inside the
     * try and yields "0". The product's scale is the sum of both scales, so "1.5" times "2.00"
     * gives "3.000".
     */
    public static String multiplyBigDecimal(String b1, String b2) {
        String result;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(b1);
            BigDecimal multiply = bigDecimal1.multiply(new BigDecimal(b2));
            result = multiply.toString();
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }

    /**
     * 相加
     *
     * @param b1
     * @param b2
     * @return
     */
    public static String addBigDecimal(String b1, String b2) {
        String result;
        try {
            // Empty operands count as zero, and a parse failure returns "" rather than "0". The
            // sum takes the larger scale: "1.5" plus "2.25" gives "3.75".
            if (StringUtil.isEmpty(b1)) {
                b1 = "0";
            }
            if (StringUtil.isEmpty(b2)) {
                b2 = "0";
            }
            BigDecimal bigDecimal1 = new BigDecimal(b1);
            BigDecimal multiply = bigDecimal1.add(new BigDecimal(b2));
            result = multiply.toString();
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 相减
     *
     * @param b1
     * @param b2
     * @return
     */
    public static String subtractBigDecimal(String b1, String b2) {
        String result;
        try {
            // Empty operands count as zero and a parse failure returns "". A call with exactly two
            // strings binds to this overload, not the varargs one.
            if (StringUtil.isEmpty(b1)) {
                b1 = "0";
            }
            if (StringUtil.isEmpty(b2)) {
                b2 = "0";
            }
            BigDecimal bigDecimal1 = new BigDecimal(b1);
            BigDecimal multiply = bigDecimal1.subtract(new BigDecimal(b2));
            result = multiply.toString();
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 相减，依次减去 b2 中的每个值
     *
     * @param b1
     * @param b2
     * @return
     */
    public static String subtractBigDecimal(String b1, String... b2) {
        String result;
        try {
            if (StringUtil.isEmpty(b1)) {
                b1 = "0";
            }
            BigDecimal bigDecimal1 = new BigDecimal(b1);
            // Subtracts each value in order, with empty entries as zero: "10" minus "3", "", "2.5"
            // gives "4.5". With no extra arguments the result is b1 itself.
            for (String s : b2) {

                if (StringUtil.isEmpty(s)) {
                    s = "0";
                }
                bigDecimal1 = bigDecimal1.subtract(new BigDecimal(s));
            }
            result = bigDecimal1.toString();
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Divides v1 by v2 to the given scale with HALF_UP, so ties round away from zero: "2.345"
     * gives "2.35" and "-2.345" gives "-2.35". Empty v1 becomes 0 and empty v2 becomes 1; a zero
     * divisor or a bad number throws inside the try and returns "0".
     */
    public static String div(String v1, String v2, int scale) {
        try {
            if (StringUtil.isEmpty(v1)) {
                v1 = "0";
            }
            if (StringUtil.isEmpty(v2)) {
                v2 = "1";
            }
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 格式化金额
     *
     * @param userAmt
     * @return
     */
    public static String getAmountFormat(String userAmt) {
        String result = "";
        try {
            if (StringUtil.isEmpty(userAmt)) {
                userAmt = "0";
            }
            BigDecimal bigDecimal = new BigDecimal(userAmt);
            // Same two-place HALF_UP rounding as div, but a parse failure returns the input
            // unchanged instead of "0".
            result = bigDecimal.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            result = userAmt;
        }

        return result;
    }


    /**
     * 交易额格式化
     *
     * @param scalePrice
     * @return
     */
    public static String getScalePrice(String scalePrice) {
        String result = "";
        if (scalePrice == null || scalePrice.equals("")) {
            return result;
        }
        String cutOffVal;
        // cutOffVal is the text before the first dot, and its length picks the unit.
        if (scalePrice.contains(".")) {
            cutOffVal = scalePrice.substring(0, scalePrice.indexOf('.'));
        } else {
            cutOffVal = scalePrice;
        }
        int length = cutOffVal.length();//整数部分的长度
        if (length <= 5) {
            // The length difference counts the dot plus the fraction digits: "12.345" (4) is
            // rounded to "12.35", "12.34" (3) also goes through div, and "12.3" (2) is returned as
            // is.
            if (scalePrice.length() - length > 2) {
                //保留两位小数
                return div(scalePrice, "1", 2);
            }
            return scalePrice;
        } else if (length > 5 && length < 9) {
            // Six to eight integer digits show in units of 10000, using only the integer part:
            // "123456.78" gives "12.35 万".
            result = div(cutOffVal, "10000", 2) + " 万";
        } else if (length >= 9) {
            // Nine or more integer digits show in units of 100000000: "1234567890" gives "12.35
            // 亿".
            result = div(cutOffVal, "100000000", 2) + " 亿";
        }
        return result;
    }


    /**
     * run Quantity 交易数量
     * 7~8位显示为百万，9位及以上显示为亿，取整
     *
     * @param qty
     * @return
     */
    public static String getScaleQty(String qty) {
        String result = "";
        if (qty == null || qty.equals("")) {
            return result;
        }
        // Length is taken over the whole string. Seven or eight characters are divided by 1000000
        // and rounded HALF_UP to an integer: "2500000" gives "3百万".
        int length = qty.length();
        if (length > 6 && length < 9) {
            result = div(qty, "1000000", 0) + "百万";

        } else if (length >= 9) {
            // Nine or more characters: "150000000" gives "2亿".
            result = div(qty, "100000000", 0) + "亿";
        } else {
            return qty;
        }
        return result;
    }

    /**
     * 最多4位小数点
     *
     * @param money
     * @return
     */
    public static String getMaxFourFloatFormat(String money) {
        String result = "";
        try {
            if (StringUtil.isEmpty(money)) {
                money = "0";
            }
            // Rounds HALF_UP to four places before StringUtil.filterEndZero processes the text; a
            // parse failure returns the input unchanged.
            result = new BigDecimal(money).divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP).toString();
            result = StringUtil.filterEndZero(result);

        } catch (Exception e) {
            result = money;
        }

        return result;
    }

    public static String getTwoDot(String money) {
        // Two-place HALF_UP rounding via div, so bad input gives "0", followed by
        // StringUtil.filterEndZero.
        String result = CurrencyUtil.div(money, "1", 2);
        return StringUtil.filterEndZero(result);
    }

}
