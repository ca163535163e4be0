/*
 * Static helpers that check the shape of strings, convert strings and loose objects to numbers
 * with fallbacks, split and join text, read values from fastjson objects, and style parts of a
 * TextView's text. Most helpers are independent and keep no state, but isEmpty is shared widely:
 * it treats null, blank and the literal "null" (any case) as empty, so callers such as
 * stringToList, getString and getBooleanValue fall back to defaults in those cases. The
 * case-insensitive JSON getters each build a lower-cased copy of the object before looking up the
 * key.
 */
package com.welsara.basemodule.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isInteger(String message) {
        if (isEmpty(message)) return false;
        // Matches only if every character is a digit or a dot, so "12" and "1.5" both pass; a
        // minus sign fails.
        String regex = "[0-9.]+";
        return Pattern.compile(regex).matcher(message).matches();
    }

    public static boolean isLetter(String message) {
        String regex = "[a-zA-Z]+";
        return Pattern.compile(regex).matcher(message).matches();
    }

    public static boolean isNumeric(String str) {
        if (isEmpty(str)) return false;
        // With a minus sign the length may reach 10, without one it may reach 9, so at most nine
        // digits are allowed: "123456789" and "-123456789" pass, "1234567890" fails. Nine digits
        // always fit in an int.
        if (!(str.indexOf('-') < 0 || str.length() <= 10)) {
            return false;
        }

        if (!(str.indexOf('-') >= 0 || str.length() <= 9)) {
            return false;
        }

        // Optional leading minus followed by one or more digits only; "-" alone or "1.0" fail.
        Pattern pattern = Pattern.compile("^-?[0-9]+$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.find()) {
            return false;
        }
        return true;
    }


    public static boolean isDecimal(String message) {
        if (message == null || "".equals(message))
            return false;
        // Allows digits, at most one dot, then digits, and the whole string must match; "3.14" and
        // "42" pass, "1.2.3" fails.
        Pattern p = Pattern.compile("[0-9]*(\\.?)[0-9]*");
        Matcher m = p.matcher(message);
        boolean result = m.matches();
        return result;
    }

    public static boolean isPhoneNum(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // After trimming, requires exactly 11 digits with the first being 1.
        Pattern p = Pattern.compile("([1]{1})([0-9]{10})");
        s = s.trim();
        Matcher matcher = p.matcher(s);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static boolean isMobile(String user) {
        return isPhoneNum(user);
    }

    public static boolean isRightIP(String s) {
        if (s == null) {
            return (false);
        }
        if (s.length() < 7 || s.length() > 15 || "".equals(s)) {
            return (false);
        }
        // Rejected here because String.split drops trailing empty pieces, so "1.2.3.4." would
        // otherwise split into four parts.
        if (s.charAt(0) == '.' || s.charAt(s.length() - 1) == '.') {
            return (false);
        }
        String[] ip = s.split("\\.");
        if (ip.length != 4) {
            return (false);
        }
        // Each part must be non-empty and digits only; since the length is capped at 15 and the
        // other three parts plus dots take at least six characters, a part has at most nine digits
        // and parseInt below cannot overflow.
        for (int i = 0; i < 4; i++) {
            if (ip[i].length() == 0) {
                return (false);
            }
            for (int j = 0; j < ip[i].length(); j++) {
                if (ip[i].charAt(j) < '0' || ip[i].charAt(j) > '9') {
                    return (false);
                }
            }
        }
        for (int i = 0; i < ip.length; i++) {
            int num = Integer.parseInt(ip[i]);
            if (num < 0 || num > 255) {
                return (false);
            }
        }
        return (true);
    }

    /**
     * @param str 字符串
     * @return true:　非空字符串 false:空字符串
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * @param str 字符串
     * @return true:空字符串 false:非空字符串
     */
    public static boolean isEmpty(String str) {
        // Besides null and "", the literal "null" in any case counts as empty.
        // Character.isWhitespace also catches Unicode spaces that trim leaves behind, so a string
        // of only such spaces is empty too.
        if (str == null || str.length() == 0 || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            String safeStr = str.trim();
            int len = safeStr.length();
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(safeStr.charAt(i)))
                    return false;
            }
            return true;
        }
    }

    //按逗号分隔
    public static String[] splice(String s) {
        return s.split(",");
    }

    /**
     * @param str   源字符串
     * @param regex 分隔符
     * @return 分隔符分隔的字符串数组
     */
    public static String[] split(String str, String regex) {
        // Any existing marker character in the input is first swapped for a sequence that cannot
        // be confused with it, then every regex match becomes the marker, the text is split on the
        // marker, and each piece gets its original marker back. String.split drops trailing empty
        // pieces, so "a,b," with "," gives ["a","b"].
        String[] ret = null;
        String replace = "‖";
        String sp = "◎◑❀";
        String s = str.replaceAll(replace, sp);
        String rstr = s.replaceAll(regex, replace);
        ret = rstr.split(replace);
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ret[i].replaceAll(sp, replace);
        }
        return ret;
    }

    /**
     * Unlike the regex version, empty pieces are kept, trailing ones included: "a,,b," with ','
     * gives ["a","","b",""], and an empty input gives one empty string.
     */
    public static String[] split(String str, char flag) {
        char[] chars = str.toCharArray();
        ArrayList<StringBuilder> list = new ArrayList<>();

        StringBuilder tempStr = new StringBuilder();
        list.add(tempStr);

        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (aChar != flag) {
                tempStr.append(aChar + "");
            } else {
                tempStr = new StringBuilder();
                list.add(tempStr);
            }
        }

        String[] str_ = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            str_[i] = list.get(i).toString();
        }

        return str_;
    }

    //空变量转化
    public static String nullToEmpty(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    public static String nullToEmpty(String str, int type) {
        // For null or "", type 0 yields "" and any other type yields "0"; other strings pass
        // through unchanged.
        if (str == null || str.equals("")) {
            if (type == 0) {
                return "";
            } else {
                return "0";
            }

        } else {
            return str;
        }
    }

    public static String listToString(ArrayList<String> list, String split) {
        if (list == null) return "";
        StringBuffer result = new StringBuffer();
        // The separator goes only between elements, so ["a","b"] with "-" gives "a-b"; a null list
        // gives "".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) result.append(split);
            result.append(list.get(i));
        }
        return result.toString();
    }

    public static String bool2Number(boolean b){
        if(b){
            return  "1";
        }else{
            return "0";
        }

    }


    public static List<String> stringToList(String src, String split) {
        List<String> list = new ArrayList();
        if (src != null) {
            String[] srcArr = src.split(split);
            for (String s : srcArr) {
                // Pieces that isEmpty rejects (blank or the text "null") are dropped, so "a,,null,
                // b" with "," gives ["a"," b"].
                if (!isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public static String jsonClear(String str) {
        // Strips one pair of surrounding double quotes and turns each backslash-quote into a plain
        // quote, so "\"{\\\"k\\\":1}\"" becomes {"k":1}.
        if (str.startsWith("\"") && str.endsWith("\"")) {
            String temp = str.substring(1, str.length() - 1);
            return temp.replace("\\\"", "\"");
        }
        return str;
    }

    public static int toInt(String message) {
        if (TextUtils.isEmpty(message)) return 0;
        int value;
        // The pattern has no grouping and no fraction digits, so the value is rounded to a whole
        // number; with HALF_UP "2.5" gives 3 and "-2.5" gives -3. Values outside int range make
        // parseInt throw, which returns 0, as does any unparsable text.
        DecimalFormat dFormat = new DecimalFormat("##0");
        dFormat.setRoundingMode(RoundingMode.HALF_UP);
        try {
            value = Integer.parseInt(dFormat.format(Double.parseDouble(message)));
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * Same rounding as toInt(String), but any parse failure or a null input returns the caller's
     * default instead of 0.
     */
    public static int toInt(Object message, int normal) {
        if (message == null) return normal;
        int value;
        DecimalFormat dFormat = new DecimalFormat("##0");
        dFormat.setRoundingMode(RoundingMode.HALF_UP);
        try {
            value = Integer.parseInt(dFormat.format(Double.parseDouble(message.toString())));
        } catch (Exception e) {
            value = normal;
        }
        return value;
    }

    public static float toFloat(String message) {
        float value;
        try {
            value = Float.parseFloat(message);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    public static float toFloat(Object message, int normal) {
        // The int default is widened to float, both for null and for text that fails to parse.
        if (message == null) return normal;
        float value;
        try {
            value = Float.parseFloat(message.toString());
        } catch (Exception e) {
            value = normal;
        }
        return value;
    }

    public static double toDouble(String message) {
        double value = 0;
        try {
            // A null or unparsable string throws inside parseDouble and leaves the initial 0.
            value = Double.parseDouble(message);
        } catch (Exception e) {
        }
        return value;
    }

    public static Double toDouble(Object message, Double defaultValue) {
        // The default stays when the input is null or its toString does not parse as a double.
        Double value = defaultValue;
        if (message != null) {
            try {
                value = Double.parseDouble(message.toString());
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static String getJsonStrValue(JSONObject object, String key) {
        String value = "";
        // Returns "" when the object is null, the key is empty by isEmpty, or the key is absent;
        // otherwise whatever fastjson's getString gives.
        if (object != null && !isEmpty(key)) {
            if (object.containsKey(key)) {
                value = object.getString(key);
            }
        }
        return value;
    }

    public static int getJsonIntValue(JSONObject object, String key) {
        int value = 0;
        if (object != null && !isEmpty(key)) {
            if (object.containsKey(key)) {
                value = object.getIntValue(key);
            }
        }
        return value;
    }

    public static boolean isJson(String data) {
        try {
            // Returns true only when fastjson can parse the text as an object; anything that makes
            // parseObject throw gives false.
            JSONObject.parseObject(data);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static TEXT_FORMAT getJsonType(String text) {
        // Only the first and last characters are checked, with no parsing and no trimming: "{x}"
        // counts as an object, "{x" as an error and " {}" as plain text. isEmpty has already
        // ensured at least one character exists.
        if (isEmpty(text)) return TEXT_FORMAT.EMPTY;
        char[] chars = text.toCharArray();
        char first = chars[0];
        char end = chars[chars.length - 1];

        if (first == '{' && end == '}') {
            return TEXT_FORMAT.JSON_OBJECT;
        } else if (first == '[' && end == ']') {
            return TEXT_FORMAT.JSON_ARRAY;
        } else if (first == '{' || first == '[') {
            return TEXT_FORMAT.JSON_ERROR;
        }
        return TEXT_FORMAT.TEXT;
    }

    public enum TEXT_FORMAT {
        JSON_OBJECT, JSON_ARRAY, JSON_ERROR, TEXT, EMPTY
    }

    public static boolean isContainSpecialChar(String param) {
        // Character class of ASCII and full-width punctuation; find() reports true if any single
        // character of the input belongs to it.
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥%……&*（）——+|{}【】_‘；：”“’。，、？-]";
        Matcher m = Pattern.compile(regex).matcher(param);
        return m.find();
    }

    public static String getNoSpecialCharStr(String input) {
        ArrayList<String> array = new ArrayList<>();
        int index = 0;
        // Each character is tested on its own, and every one that matches is then removed
        // everywhere it occurs, so "a!b!c" becomes "abc".
        while (index < input.length()) {
            String s = input.substring(index, ++index);
            if (isContainSpecialChar(s)) {
                array.add(s);
            }
        }
        for (String s : array) {
            input = input.replace(s, "");
        }
        return input;
    }

    /**
     * 富文本
     *
     * @param textView     需要设置标签的文本控件
     * @param txtSize      设置字符串中的部分字体的大小 单位DP
     * @param a_color      设置字符串中的文本颜色
     * @param b_color      设置字符串中的文本背景颜色
     * @param spanTxtArray 上面设置的起作用，但是可以设置一个或多个字符串 参数是数组类型
     **/

    public static void setSignedTxtSpan(TextView textView, int txtSize, int a_color, int b_color, String... spanTxtArray) {
        // Only the first occurrence of each string is styled; strings not found are skipped. Size
        // is converted from dp to pixels, so 14 at density 3.0 becomes 42 px. A size of 0 or less,
        // or a colour of 0, leaves that style off.
        String txt = textView.getText().toString();
        Spannable spannable = new SpannableString(txt);
        for (String str : spanTxtArray) {
            int index = txt.indexOf(str);
            if (index > -1) {
                if (txtSize > 0) {
                    int scaledSize = (int) (txtSize * textView.getResources().getDisplayMetrics().density);
                    spannable.setSpan(new AbsoluteSizeSpan(scaledSize), index, index + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (a_color != 0) {
                    spannable.setSpan(new ForegroundColorSpan(a_color), index, index + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (b_color != 0) {
                    spannable.setSpan(new BackgroundColorSpan(b_color), index, index + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannable);
    }

    /**
     * 富文本
     *
     * @param textView     需要设置标签的文本控件
     * @param txtSize      设置字符串中的部分字体的大小 单位DP
     * @param a_color      设置字符串中的文本颜色
     * @param b_color      设置字符串中的文本背景颜色
     * @param spanTxtArray 上面设置的起作用，但是可以设置一个或多个字符串 参数是列表类型
     **/

    public static void setSignedTxtSpan(TextView textView, int txtSize, int a_color, int b_color, ArrayList<String> spanTxtArray) {
        // Copies the list into an array and applies the same first-occurrence styling as the
        // varargs overload.
        String[] strs = new String[spanTxtArray.size()];
        for (int i = 0; i < spanTxtArray.size(); i++) {
            strs[i] = spanTxtArray.get(i);
        }
        setSignedTxtSpan(textView, txtSize, a_color, b_color, strs);
    }

    /***
     *
     * @param textView 需要设置标签的文本控件
     * @param spanModels 需要设置的标签 SpanModel 控件
     */
    public static void setSignedTxtSpan(TextView textView, ArrayList<SpanModel> spanModels) {
        String txt = textView.getText().toString();
        Spannable spannable = new SpannableString(txt);
        for (SpanModel model : spanModels) {
            // Models with empty text are skipped so indexOf is never called with an empty string.
            if (isEmpty(model.text)) continue;
            int index = txt.indexOf(model.text);
            if (index > -1) {
                if (model.size > 0) {
                    // The pixel value is written back into the model's size field, not kept in a
                    // local.
                    model.size = (int) (model.size * textView.getResources().getDisplayMetrics().density);
                    spannable.setSpan(new AbsoluteSizeSpan(model.size),
                            index, index + model.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (model.textColor != 0) {
                    spannable.setSpan(new ForegroundColorSpan(model.textColor),
                            index, index + model.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (model.bgColor != 0) {
                    spannable.setSpan(new BackgroundColorSpan(model.bgColor),
                            index, index + model.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(spannable);
    }

    /**
     * Holds one styling request for setSignedTxtSpan: the text to find, its size in dp and its
     * foreground and background colours, where 0 means not applied.
     */
    public static class SpanModel {
        String text;
        int size;
        int textColor;
        int bgColor;

        /**
         * @param text      标签文本
         * @param size      文本字体大小 单位DP
         * @param a_color   文本字体颜色
         * @param b_color   文本背景
         */
        public SpanModel(String text, int size, int a_color, int b_color) {
            this.text = text;
            this.size = size;
            this.textColor = a_color;
            this.bgColor = b_color;
        }
    }

    public static JSONObject getLowerCaseJSONObject(JSONObject jsonObject) {
        JSONObject lowerJsonObject = new JSONObject();
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            // Keys that differ only in case collapse into one lower-case entry, and the value from
            // whichever key the key set yields last is kept.
            lowerJsonObject.put(key.toLowerCase(), jsonObject.get(key));
        }
        return lowerJsonObject;
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        String value = defaultValue;
        if (jsonObject != null) {
            // The lookup runs on a lower-cased copy, so "UserName" and "username" find the same
            // value; a blank or "null" value keeps the default.
            jsonObject = getLowerCaseJSONObject(jsonObject);
            key = key.toLowerCase();
            if (jsonObject.containsKey(key)) {
                String temp = jsonObject.getString(key);
                if (!isEmpty(temp)) {
                    value = temp;
                }
            }
        }
        return value;
    }

    public static int getIntValue(JSONObject jsonObject, String key, int defaultValue) {
        int value = defaultValue;
        if (jsonObject != null) {
            jsonObject = getLowerCaseJSONObject(jsonObject);
            // Any exception while reading the value, such as a value that is not a number, is
            // swallowed and the default is returned.
            try {
                key = key.toLowerCase();
                if (jsonObject.containsKey(key)) {
                    value = jsonObject.getIntValue(key);
                }
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static long getLongValue(JSONObject jsonObject, String key, long defaultValue) {
        long value = defaultValue;
        if (jsonObject != null) {
            jsonObject = getLowerCaseJSONObject(jsonObject);
            key = key.toLowerCase();
            if (jsonObject.containsKey(key)) {
                String temp = jsonObject.getString(key);
                if (!isEmpty(temp)) {
                    // The long is read only when the text is digits and dots, so a negative value
                    // such as "-5" returns the default.
                    if (StringUtil.isInteger(temp)) {
                        value = jsonObject.getLongValue(key);
                    }
                }
            }
        }
        return value;
    }

    public static boolean getBooleanValue(JSONObject jsonObject, String key, boolean defaultValue) {
        boolean value = defaultValue;
        if (jsonObject != null) {
            jsonObject = getLowerCaseJSONObject(jsonObject);
            key = key.toLowerCase();
            if (jsonObject.containsKey(key)) {
                String temp = jsonObject.getString(key);
                // A blank or "null" value keeps the default instead of being read as false.
                if (!isEmpty(temp)) {
                    value = jsonObject.getBooleanValue(key);
                }
            }
        }
        return value;
    }

    public static String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A separator follows every element and the last character is cut off afterwards, so
            // [1,2] with ',' gives "1,2" and an empty list gives "".
            sb.append(list.get(i)).append(separator);
        }
        if (sb.length() == 0) return "";
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    public static String getCurTime() {
        Date dt = new Date();
        // Local time with millisecond precision, in the same pattern Str2Date parses.
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        return matter1.format(dt);
    }

    public static Date Str2Date(String s) {
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date pattern = null;
        try {
            // On a parse failure the stack trace is printed and null is returned.
            pattern = matter1.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pattern;
    }

    public static String getStringNoEmpty(String msg) {
        if (isEmpty(msg)) return "";
        return msg;
    }

    public static String getCurrencyFormat(float value) {
        // The pattern keeps one mandatory integer digit, so 0.5 formats as "0.50"; zero returns
        // "0.00" early. 1234.5 gives "1,234.50".
        if (value == 0) return "0.00";
        return new java.text.DecimalFormat("#,##0.00").format(value);
    }

    public static String getNoNullText(String msg) {
        if (msg == null) return "";
        return msg;
    }

    /**
     * 删除小数 点后结尾 的零
     **/
    public static String filterEndZero(String value) {
        // Trailing zeros after the dot are removed and the dot goes too if nothing is left:
        // "12.500" gives "12.5", "3.000" gives "3", "5." gives "5". Text without a dot is
        // unchanged; the -1 limit keeps an empty fraction after a trailing dot.
        if (value == null) return "";
        if (value.contains(".")) {
            String[] arr = value.split("\\.", -1);
            String v1 = arr[1];
            while (v1.endsWith("0")) {
                v1 = v1.substring(0, v1.length() - 1);
            }
            if (!v1.isEmpty()) {
                value = arr[0] + "." + v1;
            } else {
                value = arr[0];
            }
        }
        return value;
    }
}
