/*
 * Checks DateUtil's fourteen-digit year-month-day-hour-minute-second strings. format and parseDate
 * must round-trip a local time, and startOfMonth and endOfMonth must give a month's first and last
 * second, leap years included.
 */
package com.ralterix.bc.accounts.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/**
 * The date strings that records are cut from and the month bounds that the month bill queries.
 */
public class DateUtilTest {

    @Test
    public void formatGivesYearMonthDayFirst() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.FEBRUARY, 9, 7, 5, 3);
        assertEquals("20240209070503", DateUtil.format(calendar.getTimeInMillis()));
        assertEquals(calendar.getTimeInMillis(), DateUtil.parseDate("20240209070503"));
    }

    @Test
    public void monthBoundsCoverTheWholeMonth() {
        assertEquals("20240201000000", DateUtil.startOfMonth(2024, 2));
        assertEquals("20240229235959", DateUtil.endOfMonth(2024, 2));
        // February 2024 ends on the 29th but February 2023 on the 28th, and December and April
        // cover 31-day and 30-day months.
        assertEquals("20230228235959", DateUtil.endOfMonth(2023, 2));
        assertEquals("20251231235959", DateUtil.endOfMonth(2025, 12));
        assertEquals("20250430235959", DateUtil.endOfMonth(2025, 4));
    }
}
