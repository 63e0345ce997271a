/*
 * Estimates working days between two yyyy-MM-dd dates. It takes the inclusive day count and
 * subtracts two days for each week boundary crossed, using Calendar week numbers. Dates in the
 * same year and dates in consecutive years take separate paths, and dates two or more years apart
 * return Long.MAX_VALUE. Text that cannot be parsed throws IllegalArgumentException, and each step
 * prints to standard output.
 */
package com.ixlalor.oa.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间计算
 */
public class WeekUtils {

    //startTime和endTime是要计算天数差的起止时间
    public static long getWeekDay(String startTime, String endTime) {

        // The locale affects only parsing; the Calendars use the default locale, which decides the
        // first day of the week and the week numbering.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar startCalendar = Calendar.getInstance();
        try {
            startCalendar.setTime(myFormatter.parse(startTime));
        } catch (Exception e) {
            System.out.println("group1 start date parse fail");
            throw new IllegalArgumentException("start date parse fail: " + startTime, e);
        }
        int startYear = startCalendar.get(Calendar.YEAR);

        Calendar endCalendar = Calendar.getInstance();
        try {
            endCalendar.setTime(myFormatter.parse(endTime));
        } catch (Exception e) {
            System.out.println("group1 end date parse fail");
            throw new IllegalArgumentException("end date parse fail: " + endTime, e);
        }
        int endYear = endCalendar.get(Calendar.YEAR);

        //同一年
        if (startYear == endYear) {
            System.out.println("同一年");
            int endWeekOfYear = endCalendar.get(Calendar.WEEK_OF_YEAR);
            // In late December, WEEK_OF_YEAR can already be week 1 of the next year; the end week
            // is then taken as the number of the date 7 days earlier, plus 1.
            if (endWeekOfYear < startCalendar.get(Calendar.WEEK_OF_YEAR) && endCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                Calendar previousWeek = (Calendar) endCalendar.clone();
                previousWeek.add(Calendar.DAY_OF_YEAR, -7);
                endWeekOfYear = previousWeek.get(Calendar.WEEK_OF_YEAR) + 1;
            }
            // Each week boundary removes two weekend days. With weeks starting Sunday, Monday
            // 2024-01-01 (week 1) to Monday 2024-01-08 (week 2) gives 8 days minus 2, which is 6.
            int weekDay = endWeekOfYear - startCalendar.get(Calendar.WEEK_OF_YEAR);
            System.out.printf("相差周数 :%d \n",weekDay);
            long daysOfWeek = weekDay * 2;
            System.out.printf("要排除的周末天数 :%d \n",daysOfWeek);
            // Whole days between the two midnights, plus one so both dates count.
            long day = (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / 1000 / 60 / 60 / 24 + 1;
            System.out.printf("相隔秒数 :%d \n",endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis());
            System.out.printf("间隔天数 :%d \n",day);
            return day - daysOfWeek;
        }

        //跨年
        else {
            System.out.println("不同年");

            //年份相差两年及以上时放行
            if(endYear-startYear>=2){
                // Two or more years apart skips the count entirely.
                return Long.MAX_VALUE;
            }

            long endWeek = endCalendar.get(Calendar.WEEK_OF_YEAR)-1;
            System.out.printf("endCalendar.getWeekYear:%d \n",endWeek);
            // Weeks left in the start year are the days of that year divided by 7 (52), minus the
            // start week, plus 1; weeks in the end year are its week number minus 1. With weeks
            // starting Sunday, 2023-12-29 (week 52) to 2024-01-02 (week 1) gives (52-52+1+0)*2 =
            // 2, and 5 days minus 2 is 3.
            long daysOfWeek = (startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)/7-startCalendar.get(Calendar.WEEK_OF_YEAR)+1+endWeek)*2;
            System.out.printf("daysOfWeek:%d \n",daysOfWeek);

            long day = (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / 1000 / 60 / 60 / 24 + 1;
            System.out.printf("间隔天数 :%d \n",day);
            return day - daysOfWeek;
        }

    }



}
