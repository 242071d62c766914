/*
 * Checks PersianDate against known dates: the Persian new year and the day before it, the round
 * trip through year, month and day, and how addMonths clamps the day. Months are zero-based in
 * both PersianDate's constructor and Calendar, while formatDate prints them starting from 01.
 */
package app.common2;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Conversion between Persian and Gregorian dates, the month step and the date format. */
public class PersianDateTest {

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Noon, so the calendar day stays the same under any time zone offset of less than twelve
        // hours.
        calendar.set(year, month, day, 12, 0, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void persianNewYearMatchesTheGregorianDay() {
        Calendar calendar = Calendar.getInstance();
        // Month 0, day 1 of 1403 is the Persian new year, which fell on 20 March 2024.
        calendar.setTimeInMillis(new PersianDate(1403, 0, 1).timeMillis);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(20, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void gregorianDaysConvertToPersianAcrossTheLeapDay() {
        PersianDate leapDay = new PersianDate(millis(2025, Calendar.MARCH, 20));
        assertEquals("1403/12/30", leapDay.formatDate());
        PersianDate newYear = new PersianDate(millis(2025, Calendar.MARCH, 21));
        assertEquals("1404/01/01", newYear.formatDate());
        // Building from the converted year, month and day must give the same key as building from
        // the time in millis.
        assertEquals(newYear.toLongKey(), new PersianDate(newYear.year, newYear.month, newYear.day).toLongKey());
    }

    @Test
    public void addingAMonthKeepsTheDayWithinTheShorterMonth() {
        // Month 5 has 31 days and month 6 has 30, so day 31 becomes day 30.
        PersianDate date = new PersianDate(1402, 5, 31).addMonths(1);
        assertEquals(1402, date.year);
        assertEquals(6, date.month);
        assertEquals(30, date.day);
        // 1402 is not a leap year, so its last month has 29 days.
        assertEquals(29, new PersianDate(1402, 10, 30).addMonths(1).day);
    }
}
