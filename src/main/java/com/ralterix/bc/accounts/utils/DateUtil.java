package com.ralterix.bc.accounts.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyyMMddHHmmss" strings: the first eight characters are year, month and day.
 */
public class DateUtil {
    private static final String PATTERN = "yyyyMMddHHmmss";

    public static String format(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Millis of the given date string, or 0 when it does not parse.
     */
    public static long parseDate(String date) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The first second of the month, month 1..12.
     */
    public static String startOfMonth(int year, int month) {
        return String.format(Locale.US, "%04d%02d01000000", year, month);
    }

    /**
     * The last second of the month's last day, month 1..12.
     */
    public static String endOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return String.format(Locale.US, "%04d%02d%02d235959", year, month, lastDay);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
