/*
 * Builds, shifts, parses and compares date strings with SimpleDateFormat and Calendar in the
 * device's default time zone. Most methods create a fresh formatter on each call, take today from
 * the clock, move it with Calendar.add or Calendar.set, and format the result with a pattern the
 * caller supplies. getJhtDateStr supplies quick-range labels, and getJhtDate maps them back to
 * start/end day pairs built by getNextDay. Parse failures are mostly caught and turned into a
 * fallback that differs by method: the input, "", 0, false, null or the current time.
 * getMonthBetween is the one method that declares ParseException.
 */
package com.welsara.basemodule.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * 时间转换工具类
 */
public class DateUtil {

    /**
     * Day pattern read on every call by getJhtDate and getNextDay(int); the field is not final, so
     * reassigning it changes their output everywhere.
     */
    public static String YMD = "yyyy-MM-dd";
    public static String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns a new list on each call. The first four labels are the exact strings getJhtDate
     * matches; any other label, such as the last one, falls to its custom branch.
     */
    public static ArrayList<String> getJhtDateStr() {
        ArrayList<String> dates = new ArrayList<>();
        dates.add("今天");
        dates.add("昨天");
        dates.add("近7天");
        dates.add("近30天");
        dates.add("自定义");
        return dates;
    }

    /**
     * Turns the selected label in dateTime.first into a start/end pair of "yyyy-MM-dd" strings
     * relative to today; a null argument yields today/today.
     */
    public static Pair<String, String> getJhtDate(Pair<String, String> dateTime, Pair<String, String> customDate) {
        if (dateTime == null || customDate == null) {
            return new Pair(getNextDay(YMD, 0), getNextDay(YMD, 0));
        }
        String date = dateTime.getFirst();
        if ("今天".equals(date)) {
            return new Pair(getNextDay(YMD, 0), getNextDay(YMD, 0));
        }
        switch (date) {
            case "昨天":
                return new Pair(getNextDay(YMD, -1), getNextDay(YMD, -1));
            // Ranges include today: -29 through 0 is 30 days, and -6 through 0 below is 7 days.
            case "近30天":
                return new Pair(getNextDay(YMD, -29), getNextDay(YMD, 0));
            case "近7天":
                return new Pair(getNextDay(YMD, -6), getNextDay(YMD, 0));
            // Any other label, including "自定义", takes the start from dateTime's second value and
            // the end from customDate's second value, as given and not reformatted.
            default:
                return new Pair(dateTime.getSecond(), customDate.getSecond());
        }
    }


    /**
     * 获取当前时间
     *
     * @param pattern 时间格式
     * @return
     */
    public static String getNowTime(String pattern) {
        // Formats the current moment with the caller's pattern in the default time zone and
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return formatter.format(date);
    }

    /**
     * 获取 明天或昨天时间 -1为昨天
     *
     * @param day 天数
     * @return
     */
    public static String getNextDay(String pattern, int day) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year boundaries, so -1 on the first of a month
        // gives the last day of the previous month; the time of day is kept but only shows if the
        // pattern includes it.
        calendar.add(Calendar.DATE, day);// 正数往后推,负数往前移动
        date = calendar.getTime();
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * Same as getNextDay(YMD, day).
     */
    public static String getNextDay(int day) {
        SimpleDateFormat formatter = new SimpleDateFormat(YMD);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);// 正数往后推,负数往前移动
        date = calendar.getTime();
        String dateString = formatter.format(date);
        return dateString;
    }


    /**
     * 按 target 格式解析并重新格式化日期字符串，解析失败返回原字符串
     *
     * @return
     */
    public static String transForm(String date, String target) {
        // Parses and re-formats with the same pattern, which normalizes the text: with
        // "yyyy-MM-dd", a one-digit month or day comes back zero-padded. Parsing may stop before
        // the end of the string, so trailing text is dropped; a ParseException returns date
        // unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat(target);
        String parseString = "";
        try {
            parseString = dateFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            parseString = date;
        }
        return parseString;
    }

    /**
     * @param currentDate  获取到固定的时间，为空时取当前时间
     * @param pattern      原时间格式
     * @param differential 相差的小时数
     * @return
     */
    public static String getNextHour(String currentDate, String pattern, int differential) {
        if (StringUtil.isEmpty(currentDate)) {
            // Empty input means now, formatted and then parsed again with the same pattern, so any
            // precision the pattern lacks (seconds with "HH:mm") is lost.
            currentDate = getNowTime(pattern);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = getTimeDate(currentDate, pattern);
        if (date == null) {
            // Unparseable input is returned as given, not shifted.
            return currentDate;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding HOUR_OF_DAY rolls the date over, so 23:00 plus 2 gives 01:00 on the next day.
        calendar.add(Calendar.HOUR_OF_DAY, differential);
        date = calendar.getTime();
        return simpleDateFormat.format(date);
    }

    /**
     * Returns null when parsing fails; getNextHour checks for this.
     */
    public static Date getTimeDate(String date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date parseString = null;
        try {
            parseString = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parseString;
    }

    /**
     * 获取 下个月或上个月的今天 -1为上个月
     *
     * @param day 月数
     * @return
     */
    public static String getNextMonth(String pattern, int day) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding months clamps the day: from the 31st, +1 into a 30-day month lands on the 30th.
        calendar.add(Calendar.MONTH, day);// 正数往后推,负数往前移动
        date = calendar.getTime();
        String dateString = formatter.format(date);
        return dateString;
    }


    /**
     * 格式化时间
     *
     * @return 返回时分格式时间 HH:mm
     */
    public static String getNowTimeHM(Date date) {
        // Formats the given instant, not the current time, as 24-hour hours and minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        return sdf.format(date);
    }

    /**
     * 获取现在时间
     *
     * @return 返回时间格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTimeStr() {
        // Formats the current time; getNowDateStr and getNowYearAndMonth below do the same with
        // shorter patterns.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * 获取现在时间
     *
     * @return 返回短时间格式 yyyy-MM-dd
     */
    public static String getNowDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * 获取现在的年月
     *
     * @return 返回短时间格式 yyyy-MM
     */
    public static String getNowYearAndMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * 获取本周第一天
     *
     * @return 返回短时间格式 yyyy-MM-dd
     */
    public static String getNowWeekDay() {
        Calendar cal = Calendar.getInstance();
        // Moves to the locale's first day of the current week (Sunday in some locales, Monday in
        // others) and keeps today's time; the date can go up to six days back, never forward.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        String nowMonday = dft.format(cal.getTime());
        return nowMonday;
    }


    /**
     * 获取相对本周偏移 week 周的周一，0 为本周，1 为下周，-1 为上周
     *
     * @return 按 pattern 格式化的日期
     */
    public static String getNextMonday(String pattern, int week) {
        Calendar calendar = Calendar.getInstance();
        //以周一为一周的开始
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The week offset is applied first as whole days, and then the weekday is pinned within
        // that shifted week.
        calendar.add(Calendar.DATE, week * 7);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String str = new SimpleDateFormat(pattern).format(calendar.getTime());
        return str;
    }

    /**
     * 获取相对本周偏移 week 周的周日，0 为本周，1 为下周，-1 为上周
     *
     * @return 按 pattern 格式化的日期
     */
    public static String getNextSunday(String pattern, int week) {
        Calendar calendar = Calendar.getInstance();
        //以周一为一周的开始
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(Calendar.DATE, week * 7);
        // With a Monday-first week, Sunday is the last day, so for week 0 the result is today or
        // the coming Sunday, for example three days ahead on a Thursday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String str = new SimpleDateFormat(pattern).format(calendar.getTime());
        return str;
    }

    /**
     * 获取 偏移 month 个月后的月初第一天
     */
    public static String getNextMonthFirstDay(String pattern, int month) {
        Calendar calendar = Calendar.getInstance();
        // Shifting first and then setting day 1 gives the first of the target month, whatever
        // today's day number is.
        calendar.add(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String str = new SimpleDateFormat(pattern).format(calendar.getTime());
        return str;
    }


    /**
     * 获取 偏移 year 年后的年初第一天
     */
    public static String getNextYearFirstDay(String pattern, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, year);
        // DAY_OF_YEAR 1 is January 1 of the shifted year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String str = new SimpleDateFormat(pattern).format(calendar.getTime());
        return str;
    }

    /**
     * 获取 偏移 month 个月后的月末
     */
    public static String getNextMonthEndDay(String pattern, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        // getActualMaximum is read after the shift, so it gives the target month's length: 28 or
        // 29 for February, 30 or 31 otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String str = new SimpleDateFormat(pattern).format(calendar.getTime());
        return str;
    }


    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // month is 1-based while Calendar months are 0-based. Day 1 is set too, so today's day
        // number cannot roll a short month over, as a 31st would into February. Out-of-range
        // months roll over leniently: month 13 of year Y becomes January of Y+1.
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DATE);
    }

    /**
     * 返回指定年月的第一天
     *
     * @return
     */
    public static String getFirstDayOfMonthS(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);//因为月份0=1月，所以-1
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(cal.getTime());
    }

    /**
     * 返回指定年月的最后一天
     *
     * @return
     */
    public static String getLastDayOfMonthS(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);//因为月份0=1月，所以-1
        // Day 1 is set first, so the maximum belongs to the requested month before the day moves
        // to it.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format((cal.getTime()));
    }

    /**
     * 获取指定天数之后的时间，格式 yyyy-MM-dd HH:mm
     *
     * @param time 天数
     * @return
     */
    public static String getNowTimeStr(int time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 24L keeps the product in long, so large day counts do not overflow int. Each day is a
        // fixed 24 hours, not a calendar day, so across a daylight-saving change the clock time
        // shifts by an hour.
        long currentTime = new Date().getTime() + time * 24L * 60 * 60 * 1000;
        Date date = new Date(currentTime);

        return formatter.format(date);
    }

    /**
     * 根据时间字符串返回时间
     *
     * @param date
     * @return
     */
    public static Date String2Date(String date) {
        // Empty or unparseable text yields the current time, not null.
        if (StringUtil.isEmpty(date)) {
            return new Date();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parseString = null;
        try {
            parseString = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            parseString = new Date();
        }
        return parseString;
    }

    public static String stringDate2String(String date) {
        if (StringUtil.isEmpty(date)) {
            return "";
        }
        // Keeps only the day part of a "yyyy-MM-dd HH:mm:ss" string; text that does not parse
        // gives "" because the catch leaves returnStr untouched.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parseString = null;
        String returnStr = "";
        try {
            parseString = formatter.parse(date);
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            returnStr = formatter.format(parseString);
        } catch (ParseException e) {
        }
        return returnStr;
    }


    /*****
     * 比较两个日期大小 大于等于返回true
     *
     * @return
     */
    public static boolean compareDate(String first, String second) {
        // A parse failure leaves flag false, the same answer as first being earlier; equal dates
        // return true.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean flag = false;
        try {
            Date dt1 = df.parse(first);
            Date dt2 = df.parse(second);
            if (dt1.getTime() >= dt2.getTime()) {
                flag = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                flag = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return flag;
    }

    /*****
     * 比较两个日期大小 大于等于返回true
     *
     * @return
     */
    public static boolean compareDate(String first, String second, String format) {
        // Same comparison with the caller's pattern: with a day-only pattern times are ignored,
        // and with a time pattern they count.
        DateFormat df = new SimpleDateFormat(format);
        boolean flag = false;
        try {
            Date dt1 = df.parse(first);
            Date dt2 = df.parse(second);
            if (dt1.getTime() >= dt2.getTime()) {
                flag = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                flag = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return flag;
    }


    /**
     * Returns sunDate minus date in milliseconds, positive when sunDate is later; 0 is returned
     * both for equal instants and when either string fails to parse.
     */
    public static long subDateLong(String pattern, String date, String sunDate) {


        SimpleDateFormat sft = new SimpleDateFormat(pattern);
        Date date2 = null;
        Date maturityDate = null;
        try {
            date2 = sft.parse(date);
            maturityDate = sft.parse(sunDate);

            long timedifference = maturityDate.getTime() - date2.getTime();
            return timedifference;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取两个时间相差多少月
     *
     * @param date
     * @param sunDate
     * @return
     */
    public static int monthDiff(String date, String sunDate) {
        // Only the first two "-" fields, year and month, are read, and day fields are ignored.
        // Non-numeric or missing fields throw to the caller.
        String[] days = date.split("-");
        String[] days1 = sunDate.split("-");
        // The Date constructor treats year as an offset from 1900 and month as 0-based. Both
        // shifts are the same for d1 and d2 and cancel in the difference, and a month of 12 rolls
        // into the next year without changing year*12 + month. So month 3 of year Y to month 1 of
        // year Y+1 gives 12 + 1 - 3 = 10.
        Date d1 = new Date(Integer.valueOf(days[0]),
                Integer.valueOf(days[1]), 1);
        Date d2 = new Date(Integer.valueOf(days1[0]),
                Integer.valueOf(days1[1]), 1);
        return (d2.getYear() - d1.getYear()) * 12 + d2.getMonth()
                - d1.getMonth();
    }

    /**
     * 返回相差的天时分秒
     * 参数 开始时间 结束时间
     *
     * @param date1 开始时间
     * @param date2 结束时间
     * @return
     */

    public static String subDateString(String pattern, String date1, String date2) {

        SimpleDateFormat sft = new SimpleDateFormat(pattern);
        try {
            Date date22 = sft.parse(date1);
            Date maturityDate = sft.parse(date2);
            long timedifference = maturityDate.getTime() - date22.getTime();
            // Each unit subtracts the larger units already taken, so 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, shown as "01 天 01 小时 01 分 01 秒"; days above 99 keep all
            // their digits.
            long day = timedifference / (1000 * 60 * 60 * 24);
            long hour = (timedifference / (1000 * 60 * 60) - (day * 24));
            long min = ((timedifference / (1000 * 60)) - (day * 24 * 60) - (hour * 60));
            long s = (timedifference / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // A negative span returns "-1" instead of the text; a parse failure returns null.
            if (timedifference < 0) {
                return "-1";
            }
            // Pads single-digit values to two digits.
            String dayS = day + "";
            if (dayS.length() == 1) {
                dayS = "0" + dayS;
            }
            String hourS = hour + "";
            if (hourS.length() == 1) {
                hourS = "0" + hourS;
            }
            String minS = min + "";
            if (minS.length() == 1) {
                minS = "0" + minS;
            }
            String sS = s + "";
            if (sS.length() == 1) {
                sS = "0" + sS;
            }
            String result = dayS + " 天 " + hourS + " 小时 " + minS + " 分 " + sS + " 秒";
            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * 返回相差的天时分秒，并额外加上 sub 毫秒
     * 参数 开始时间 结束时间
     *
     * @param date1 开始时间
     * @param date2 结束时间
     * @return
     */

    public static String subDateString(String pattern, String date1, String date2, long sub) {

        SimpleDateFormat sft = new SimpleDateFormat(pattern);
        try {
            Date date22 = sft.parse(date1);
            Date maturityDate = sft.parse(date2);
            long timedifference = maturityDate.getTime() - date22.getTime();
            // sub, in milliseconds, is added before splitting, so it can lift a negative span to
            // zero or above and avoid the "-1" result.
            timedifference = timedifference + sub;
            long day = timedifference / (1000 * 60 * 60 * 24);
            long hour = (timedifference / (1000 * 60 * 60) - (day * 24));
            long min = ((timedifference / (1000 * 60)) - (day * 24 * 60) - (hour * 60));
            long s = (timedifference / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            if (timedifference < 0) {
                return "-1";
            }
            String dayS = day + "";
            if (dayS.length() == 1) {
                dayS = "0" + dayS;
            }
            String hourS = hour + "";
            if (hourS.length() == 1) {
                hourS = "0" + hourS;
            }
            String minS = min + "";
            if (minS.length() == 1) {
                minS = "0" + minS;
            }
            String sS = s + "";
            if (sS.length() == 1) {
                sS = "0" + sS;
            }
            String result = dayS + " 天 " + hourS + " 小时 " + minS + " 分 " + sS + " 秒";
            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * 将时间戳（秒）转换为时间
     */
    public static String timeStamp2Date(String seconds, String format) {
        // The literal text "null" counts as empty, like a real null or "".
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Seconds become milliseconds by appending "000" to the text, so seconds must be a plain
        // integer string; "1.5" makes Long.valueOf throw, and nothing here catches it.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * 将时间转换为时间戳（秒）
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Dividing milliseconds by 1000 truncates toward zero; any exception returns "".
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将日期格式的字符串转换成时间戳（毫秒）
     */
    public static long dateStringToStamp(String userTime, String format) {
        // Parses with Locale.CHINA, which matters only for locale-dependent text such as month or
        // weekday names; a parse failure returns 0, the same value as the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date;
        long time = 0;
        try {
            date = sdf.parse(userTime);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前时间戳（秒）
     */
    public static String timeStamp() {
        // Whole seconds since the epoch, truncated.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * 计算2个时间点相差的天数
     * 相差的天数 = other - first + 1
     */
    public static int getDiscrepantDays(String first, String other) {
        int days = 0;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date first_date = null;
        Date other_date = null;
        try {
            first_date = simpleFormat.parse(first);
            other_date = simpleFormat.parse(other);
            long larger_stamp = other_date.getTime();
            long smaller_stamp = first_date.getTime();
            long discrepant_second = larger_stamp - smaller_stamp;
            long second = 1000;
            long minute_sec = second * 60;
            long hour_sec = minute_sec * 60;
            // Counts both ends: the same day gives 1 and the next day gives 2; other one day
            // before first gives 0, and a parse failure also returns 0.
            days = (int) ((discrepant_second / hour_sec) / 24) + 1; //加一天
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 计算2个时间点相差的天数
     * 相差的天数 当前时间 - other
     */
    public static int getDiscrepantDays(String other) {
        int days = 0;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date other_date = null;
        try {
            other_date = simpleFormat.parse(other);
            long larger_stamp = System.currentTimeMillis();
            long smaller_stamp = other_date.getTime();
            long discrepant_second = larger_stamp - smaller_stamp;
            long second = 1000;
            long minute_sec = second * 60;
            long hour_sec = minute_sec * 60;
            // Whole days from other's midnight to now, truncated toward zero: today gives 0,
            // yesterday 1, and tomorrow, which is less than a day ahead, also 0.
            days = (int) ((discrepant_second / hour_sec) / 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 根据开始时间和结束时间 返回时间段内的  月份
     *
     * @param minFormat 开始时间
     * @param maxFormat 结束时间
     * @return
     * @throws ParseException
     */
    public static List<String> getMonthBetween(String minFormat, String maxFormat) throws ParseException {
        ArrayList<String> result = new ArrayList<String>();
        // Only year and month are read; parsing stops after "MM", so a full "yyyy-MM-dd" string is
        // also accepted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//格式化为年月

        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        min.setTime(sdf.parse(minFormat));
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

        max.setTime(sdf.parse(maxFormat));
        // max sits on day 2 while curr always steps on day 1, so before(max) still admits max's
        // own month and the list includes both ends. Month 11 of one year to month 2 of the next
        // gives four entries, and a min after max gives an empty list.
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

        Calendar curr = min;
        while (curr.before(max)) {
            result.add(sdf.format(curr.getTime()));
            curr.add(Calendar.MONTH, 1);
        }
        return result;
    }
}
