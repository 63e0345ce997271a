/*
 * Formats timestamps and durations as short display strings. getDatetimeStr picks a pattern from
 * how the given time relates to today: time only, date without year, or full date. getDuration
 * turns the gap between two dates into fractional hours, and past one day into whole days plus any
 * remaining hours.
 */
package com.ixlalor.oa.utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalenderUtils
{
    companion object
    {
        @JvmStatic
        fun getDatetimeStr(time: Long):String
        {
            val calender = Calendar.getInstance().apply { timeInMillis = time }
            val todayStart = Calendar.getInstance().apply { set(this[Calendar.YEAR], this[Calendar.MONTH], this[Calendar.DATE], 0, 0, 0) }
            val todayEnd = Calendar.getInstance().apply { set(this[Calendar.YEAR], this[Calendar.MONTH], this[Calendar.DATE], 23, 59, 59) }

            val format: SimpleDateFormat

            // Both bounds come from the current clock, so a time counts as "today" only if it
            // falls between 00:00:00 and 23:59:59 of the day this call runs.
            if (time >= todayStart.timeInMillis && time <= todayEnd.timeInMillis)
            {
                format = SimpleDateFormat("HH:mm", Locale.CHINA)
            }
            else //不是今天
            {
                // The year is taken from the start-of-today calendar computed for this call.
                if (calender[Calendar.YEAR] == todayStart[Calendar.YEAR])
                {
                    // Same year but another day, e.g. March 5 14:30 becomes "03/05 14:30".
                    format = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)
                }
                else
                {
                    format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
                }
            }

            return format.format(calender.time)
        }

        @JvmStatic
        fun getDuration(startTime: Date, endTime: Date): String
        {
            // Keeps at most two decimals and drops trailing zeros, so 1.5 prints "1.5" and 2.0
            // prints "2".
            val format = DecimalFormat("##0.##")
            // 3600000 ms make one hour; float division keeps fractions, e.g. a 90-minute gap gives
            // 1.5. If the end is before the start, the result is negative and takes this branch.
            val hours = (endTime.time - startTime.time) / 3600000f
            if (hours < 24)
            {
                return "${format.format(hours)}小时"
            }
            else
            {
                // Whole days come from truncation, e.g. 50 hours gives "2天", and the remainder 2
                // appends "2小时".
                var dayStr = "${(hours / 24).toInt()}天"
                val hoursRest = hours % 24
                // An exact multiple of 24 hours, e.g. 48, yields only the day part "2天".
                if (hoursRest != 0f)
                {
                    dayStr += "${format.format(hoursRest)}小时"
                }
                return dayStr
            }
        }

    }
}
