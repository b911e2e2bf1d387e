/*
 * Labels a timestamp by elapsed time first, then by calendar day in the default zone.
 */
package com.tellalin.offer.utlis;

import android.content.Context;

import java.util.Calendar;

/**
 * 消息时间的友好显示：刚刚、N分钟前、今天 HH:mm、昨天 HH:mm，更早的显示日期
 */
public class TimeFormat {

    private final long time;

    public TimeFormat(Context context, long time) {
        this.time = time;
    }

    public String getDetailTime() {
        long diff = System.currentTimeMillis() - time;
        // diff >= 0 keeps future times out of the relative labels; a time 5 minutes ahead, still
        // today, shows as 今天 HH:mm.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Integer division floors the result: 119 seconds gives 1分钟前.
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        if (time >= startOfToday) {
            return "今天 " + DateUtils.convertToString(time, "HH:mm");
        }
        // Moving today's midnight back one day gives the start of yesterday; anything earlier
        // prints the full date.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (time >= today.getTimeInMillis()) {
            return "昨天 " + DateUtils.convertToString(time, "HH:mm");
        }
        return DateUtils.convertToString(time, "yyyy-MM-dd HH:mm");
    }
}
