/*
 * Each function builds a fresh Calendar at the current time in the default zone, moves or sets one
 * field and formats the result as yyyy-MM-dd. The yearly bounds are built as strings instead. No
 * state is kept between calls, so every call reflects the moment it runs.
 */
package com.alberio.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 查询日期处理
 */
object SearchDateUtil {

    /**
     * 获取当前日期前多少天的日期
     *
     * @param dayNum 往前推算天数
     */
    fun getDateDaysAgo(dayNum: Int): String {
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.time = date
        // Subtracts days and rolls across month and year ends; for example, 7 on the 3rd gives a
        // date in the previous month. 0 gives today, and a negative dayNum moves forward.
        calendar.add(Calendar.DATE,-dayNum);
        val textDateFormat = SimpleDateFormat("yyyy-MM-dd")

        return textDateFormat.format(calendar.time);
    }

    /**
     * 获取本月第一天
     */
    fun getMonthStartDate():String{

         val cal :Calendar =Calendar.getInstance()
         val textDateFormat = SimpleDateFormat("yyyy-MM-dd")
         val calendar: Calendar = Calendar.getInstance()
         calendar.add(Calendar.MONTH, 0) //本月
         // Only the day changes, so month and year stay those of today.
         calendar.set(Calendar.DAY_OF_MONTH, 1) //设置为本月的第一天

        return textDateFormat.format(calendar.time);
    }

    /**
     * 获取本月最后一天
     */
    fun getMonthEndDate():String{
        val cal :Calendar =Calendar.getInstance()
        val textDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        // 获取本月最大天数
        var beginTime = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, beginTime) //设置为本月的最后一天

        return textDateFormat.format(calendar.time);
    }

    /**
     * 获取本年首日
     */
    fun getYearStartDate():String{
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // January 1 and December 31 exist in every year, so no calendar arithmetic is needed.
        return "$currentYear-01-01"
    }

    /**
     * 获取当年尾日
     */
    fun getYearEndDate():String{
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        return "$currentYear-12-31"
    }


    /**
     * 获得本周星期一的日期
     */
    fun getWeekStartDate():String {
        val cal :Calendar =Calendar.getInstance()
        val textDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance() //创建实例对象
        // Set before DAY_OF_WEEK so that the week being resolved runs from Monday to Sunday.
        calendar.firstDayOfWeek =Calendar.MONDAY
        // The time fields do not appear in the yyyy-MM-dd output.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY //设置为周一

        return textDateFormat.format(calendar.time);
    }

    /**
     * 获得本周日的日期
     */
    fun getWeekEndDate():String {
        val cal :Calendar =Calendar.getInstance()
        val textDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val calendar = Calendar.getInstance() //创建实例对象
        calendar.firstDayOfWeek =Calendar.MONDAY
        // These time fields do not appear in the formatted output either.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY + 7 //设置为本周（周一开始）的周日

        return textDateFormat.format(calendar.time);
    }

}
