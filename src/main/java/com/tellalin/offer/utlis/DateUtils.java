/*
 * Converts between millisecond timestamps and pattern strings in the device's default time zone
 * and locale, creating a new SimpleDateFormat per call because instances are not thread-safe.
 */
package com.tellalin.offer.utlis;

import com.radish.framelibrary.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换工具类
 */
public class DateUtils {

    /**
     * 毫秒时间戳转为指定格式的字符串
     */
    public static String convertToString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 指定格式的字符串转为毫秒时间戳，无法解析时为 0
     */
    public static long convertToLong(String time, String pattern) {
        try {
            // Only ParseException maps to 0; a null time or an invalid pattern still throws.
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e("时间格式错误：" + time);
            return 0;
        }
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Year and day-of-year must both match: 23:59 and 00:01 on the next day differ, and so
        // does the same date a year apart.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
