/*
 * Formats timestamps and reads calendar fields for the current moment, using the device locale and
 * time zone. A new SimpleDateFormat is created on each call, so no formatter is shared between
 * threads.
 */
package com.melvavex.core.utils;

import com.melvavex.core.enums.DateFormatEnum;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理
 */
public class DateUtils {

    /**
     * Formats a time in milliseconds since the epoch with the given format, in the device time
     * zone.
     */
    public static String getDate(DateFormatEnum format, long milliseconds) {
        // The pattern comes from DateFormatEnum.getValue(); an invalid pattern makes this
        // constructor throw.
        SimpleDateFormat sdf = new SimpleDateFormat(format.getValue(), Locale.getDefault());
        return sdf.format(new Date(milliseconds));
    }

    /**
     * The current time in the given format.
     */
    public static String getDateTime(DateFormatEnum format) {
        return getDate(format, System.currentTimeMillis());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
