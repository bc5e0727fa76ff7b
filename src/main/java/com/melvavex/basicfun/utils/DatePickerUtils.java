/*
 * Shows a system date dialog bounded by a start date and an optional end date, and passes the
 * chosen date to onDateSelected as zero-padded strings. The range setters must run before show,
 * which reads the fields when it builds the dialog. The default range starts at 1970-01-01 with no
 * upper bound.
 */
package com.melvavex.basicfun.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.melvavex.core.logger.Logger;

import java.util.Calendar;

/**
 * 日期选择
 * Shows a date dialog limited to the range set before show; subclasses override onDateSelected to
 * get the picked date. Months are 1-based here, as callers pass them.
 */
public class DatePickerUtils {
    private int startYear = 1970, startMonth = 1, startDay = 1;
    /**
     * Zero means no upper limit.
     */
    private int endYear = 0, endMonth = 0, endDay = 0;

    public DatePickerUtils() {

    }

    /**
     * 设置开始日期
     */
    public void setRangeStart(int year, int month, int day) {
        this.startYear = year;
        this.startMonth = month;
        this.startDay = day;
    }

    /**
     * 设置结束日期
     */
    public void setRangeEnd(int year, int month, int day) {
        this.endYear = year;
        this.endMonth = month;
        this.endDay = day;
    }

    /**
     * Opens on today, or on the nearest end of the range when today lies outside it.
     */
    public void show(Activity activity) {
        try {
            long minDate = toMillis(startYear, startMonth, startDay);
            // An end year of zero or less leaves the bound at Long.MAX_VALUE, so only the lower
            // clamp can move the opening date.
            long maxDate = endYear > 0 ? toMillis(endYear, endMonth, endDay) : Long.MAX_VALUE;
            Calendar initial = Calendar.getInstance();
            if (initial.getTimeInMillis() > maxDate) {
                initial.setTimeInMillis(maxDate);
            }
            // The lower clamp runs last, so when the start date lies after the end date the dialog
            // opens on the start date.
            if (initial.getTimeInMillis() < minDate) {
                initial.setTimeInMillis(minDate);
            }
            DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker reports months from 0, so 6 becomes "07"; day 5 becomes "05".
                    onDateSelected(String.valueOf(year), String.format("%02d", monthOfYear + 1), String.format("%02d", dayOfMonth));
                }
            }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(minDate);
            if (endYear > 0) {
                dialog.getDatePicker().setMaxDate(maxDate);
            }
            dialog.show();
        } catch (Exception ex) {
            Logger.L.error("show date picker error:", ex);
        }
    }

    private long toMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so the bound is local midnight of that day rather than the
        // current time of day.
        calendar.clear();
        // Month 2, day 29 of 2000 becomes index 1, giving 29 February 2000; under the default
        // lenient calendar April 31 rolls over to May 1.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * 选择日期后回调
     * @param year    年(四位)
     * @param month   月(两位，如"07")
     * @param day     日(两位)
     */
    protected void onDateSelected(String year, String month, String day) {

    }
}
