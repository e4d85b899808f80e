/*
 * Formats dates and durations as text and parses text back into seconds or epoch milliseconds,
 * using SimpleDateFormat patterns. Parsers report failure with a sentinel (0, -1 or the unchanged
 * input) instead of throwing on a parse error. Duration formatters share pad for two-digit fields,
 * and getWeekOffset pairs with addDays to reach a weekday.
 */
package com.alberio.common.utils;

import app.text.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    //将01:36:26转为秒
    public static Long parseTimeToSeconds(String time) {
        // Only a time of day is parsed, so the result falls on the epoch day and milliseconds
        // divided by 1000 give seconds since midnight, e.g. "01:36:26" -> 3600 + 2160 + 26 = 5786.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        long s;
        try {
            s = format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }

        return s;
    }

    public static String format2(Date date, String format) {
        // A new formatter is built on each call, so no formatter instance is shared between calls
        // or threads.
        return new SimpleDateFormat(format).format(date);
    }

    public static String formatDate(Date date) {
        return format2(date ,"yyyy-MM-dd");
    }

    public static String formatDateTime(Date date) {
        return format2(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd", the same as formatDate. */
    public static String dateStr2(Date date) {
        return formatDate(date);
    }

    /** "yyyy-MM-dd HH:mm:ss", the same as formatDateTime. */
    public static String dateStr4(Date date) {
        return formatDateTime(date);
    }

    /** "HH:mm:ss" from a number of seconds, e.g. 3725 -> "01:02:05". */
    public static String getHMSTime2(long seconds) {
        return pad(seconds / 3600) + ":" + pad(seconds % 3600 / 60) + ":" + pad(seconds % 60);
    }

    public static String pad(long time) {
        // Values under 10 get a leading zero, so 5 -> "05" while 12 -> "12"; larger values keep
        // every digit.
        return time < 10 ? ViewUtils.concatLong("0", time) : String.valueOf(time);
    }

    public static String normalizeDate(String dateTime) {
        String date = dateTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Round-tripping through the formatter zero-pads the fields, and because parsing stops
            // after the pattern, any trailing text is dropped; on failure the input is returned
            // unchanged.
            date = sdf.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String normalizeDateTime(String dateTime) {
        String datetime = dateTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Same round trip down to minutes, so any seconds in the input are dropped.
            datetime = sdf.format(sdf.parse(datetime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }


    //秒转分钟
    public static String formatDuration(Integer duration) {
        String workingDuration;
        // Exactly 60 fails both of the first two tests and takes the hour branch, which still
        // gives "00:01:00''".
        if (duration < 60) {
            workingDuration = ViewUtils.startBuilder("00:00:")
                    .append(pad(duration)).append("''").toString();

        } else if (duration > 60 && duration < 60 * 60) {
            long minutes = duration / 60;
            long seconds = duration % 60;
            workingDuration = ViewUtils.startBuilder("00:").append(pad(minutes)).append(":")
                    .append(pad(seconds)).append("''").toString();
        } else {
            long hours = duration / (60 * 60);
            long minutes = duration % (60 * 60) / 60;
            long seconds = duration % (60 * 60) % 60;

            // The suffix '' is appended in every branch, e.g. 3725 -> "01:02:05''".
            workingDuration = pad(hours) + ":" + pad(minutes) + ":" + pad(seconds) + "''";
        }
        return workingDuration;

    }

    //秒转分钟
    public static String formatDurationLong(long duration) {
        StringBuilder workingDuration;
        // Each branch writes the leading fields and leaves the remaining seconds in duration,
        // which the shared append at the end pads; 3725 -> "01:02:05", with no suffix unlike
        // formatDuration.
        if (duration < 60) {
            workingDuration = ViewUtils.startBuilder("00:00:");
        } else if (duration > 60 && duration < 60 * 60) {
            long minutes = duration / 60;
            long seconds = duration % 60;
            workingDuration = ViewUtils.startBuilder("00:").append(pad(minutes)).append(":");
            duration = seconds;
        } else {
            long hours = duration / (60 * 60);
            long minutes = duration % (60 * 60) / 60;
            long seconds = duration % (60 * 60) % 60;

            workingDuration = new StringBuilder().append(pad(hours)).append(":")
                    .append(pad(minutes)).append(":");
            duration = seconds;
        }
        workingDuration.append(pad(duration));
        return workingDuration.toString();
    }

    //获取今天到周一的日期差，例如 周一为0，周二为-1，周日为1
    public static int getWeekOffset() {
        Calendar todayCalendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so dayDiff is Sunday 0, Monday 1, up
        // to Saturday 6.
        int dayDiff = todayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayDiff == 1) {
            dayDiff = 0;
        } else {
            // Saturday gives 1 - 6 = -5, and Sunday gives 1 - 0 = 1, so passing the offset to
            // addDays lands on a Monday.
            dayDiff = 1 - dayDiff;
        }
        return dayDiff;
    }

    public static Date addDays(Date startDate, int days){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar carries overflow into the month and year, so adding 1 to a month's last day
        // gives the next month's first day.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /** The same as addDays. */
    public static Date rollDay(Date startDate, int days) {
        return addDays(startDate, days);
    }


    /**
     * 将时间解析为毫秒，失败时返回-1
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss 时间
     */
    public static long parseDateTime(String dateTime) {
        long mosSecond = -1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsing uses the device's default time zone, and the parse result is epoch
            // milliseconds; -1 stays only when parsing fails.
            mosSecond = sdf.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mosSecond;

    }


}
