/*
 * Holds one moment as both epoch millis and Persian year, zero-based month and day, plus weekday
 * and time of day. Millis-based constructors go through setTimeMillis, which reads a Calendar in
 * the default time zone and converts with Analytics.toPersianDate. The year-month-day constructor
 * runs the reverse conversion by day-count arithmetic. addMonths steps and clamps in Persian
 * fields, then rebuilds through that constructor. toLongKey packs the date alone for isSameDay,
 * while toSortableKey also packs the time and backs equals.
 */
package app.common2;

import app.calendar.PersianCalendar;
import app.dates.Analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class PersianDate {
    public int year;
    /**
     * Zero-based, 0 to 11. The format methods add one for display, and getMonthName indexes
     * PERSIAN_MONTHS with it.
     */
    public int month;
    public int day;
    public long timeMillis;
    /**
     * Day-of-week value from Calendar, 1 to 7. getWeekdayName subtracts one to index
     * WEEKDAY_NAMES.
     */
    public int weekday;
    public int hour;
    public int minute;
    public int second;

    public PersianDate() {
        setTimeMillis(System.currentTimeMillis());
    }

    public PersianDate(long timeMillis) {
        setTimeMillis(timeMillis);
    }

    /**
     * Parses with US locale symbols in the default time zone. A null string throws
     * IllegalArgumentException before parsing; text that does not match the pattern throws
     * ParseException.
     */
    public PersianDate(String dateString, String format) throws ParseException {
        if (dateString == null) {
            throw new IllegalArgumentException();
        }
        setTimeMillis(new SimpleDateFormat(format, Locale.US).parse(dateString).getTime());
    }

    /**
     * Keeps year, month and day exactly as passed, and derives only timeMillis, weekday and time
     * of day from the computed Gregorian date.
     */
    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        Calendar calendar = Calendar.getInstance();

        if (month > 11 || month < -11) {
            throw new IllegalArgumentException();
        }

        // Convert the Persian date to a Gregorian year, month and day
        int yearDiff = year - 979;
        int dayDiff = day - 1;

        // Counts days from the start of Persian year 979: 365 per year, 8 leap days per full
        // 33-year cycle, and (r + 3) / 4 for the r years into the current cycle. For 1403,
        // yearDiff is 424, giving 154760 + 12 * 8 + (28 + 3) / 4 = 154863 before months are added.
        int jalaliDaysSinceStart = 365 * yearDiff + ((int) Math.floor(yearDiff / 33)) * 8 + ((int) Math.floor(((yearDiff % 33) + 3) / 4));
        for (int i = 0; i < month; i++) {
            jalaliDaysSinceStart += Analytics.PERSIAN_MONTH_DAYS[i];
        }

        // From here the total is treated as a day count from the start of Gregorian year 1600, the
        // base of the 400-year cycles below.
        int jalaliTotalDays = jalaliDaysSinceStart + dayDiff + 79;

        // 146097 is the number of days in a 400-year Gregorian cycle. Its first year is a leap
        // year, which is why isLeapYear starts true.
        int gregorianYear = 1600 + 400 * ((int) Math.floor(jalaliTotalDays / 146097));
        int remainingDays
                = jalaliTotalDays % 146097;

        boolean isLeapYear = true;

        // Past the first century, which has a leap day in its first year, days split into
        // 36524-day centuries. A remainder under 365 falls in a century year, which is not a leap
        // year. Otherwise one day is added back to realign the 4-year blocks.
        if (remainingDays >= 36525) {
            remainingDays--;
            gregorianYear += 100 * ((int) Math.floor(remainingDays / 36524));
            remainingDays = remainingDays % 36524;
            if (remainingDays >= 365) {
                remainingDays++;
            } else {
                isLeapYear = false;
            }
        }

        gregorianYear += 4 * ((int) Math.floor((remainingDays) / 1461));
        remainingDays %= 1461;

        // In a 1461-day block only the first year has 366 days. Past it, the leap day is removed
        // and whole 365-day years are counted off.
        if (remainingDays >= 366) {
            isLeapYear = false;
            remainingDays--;
            gregorianYear += (int) Math.floor((remainingDays) / 365);
            remainingDays = remainingDays % 365;
        }

        int monthIndex = 0;
        int[] gregorianDaysInMonth = Analytics.GREGORIAN_MONTH_DAYS;
        // Subtracts month lengths, adding one to index 1 in leap years, until the rest fits. For
        // example, 59 in a leap year goes 59 - 31 = 28, and 28 < 29 stops at index 1, day 29.
        while (remainingDays >= gregorianDaysInMonth[monthIndex] + ((monthIndex == 1 && isLeapYear) ? 1 : 0)) {
            remainingDays -= gregorianDaysInMonth[monthIndex] + ((monthIndex == 1 && isLeapYear) ? 1 : 0);
            monthIndex++;
        }

        int gregorianMonth = monthIndex;
        int gregorianDay = remainingDays + 1;

        int[] gregorianDate = {gregorianYear, gregorianMonth, gregorianDay};

        // The three computed parts are written in year, month, day order.
        calendar.set(1, gregorianDate[0]);
        calendar.set(2, gregorianDate[1]);
        calendar.set(5, gregorianDate[2]);

        this.timeMillis = calendar.getTimeInMillis();
        this.weekday = calendar.get(7);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    /**
     * Returns a new date and leaves this one unchanged. Months wrap 11 to 0 with the year plus
     * one, or 0 to 11 with the year minus one. The day is then clamped to 30 for months 6 to 10
     * and for month 11 in a leap year, or to 29 for month 11 otherwise. For example, day 31 of
     * month 5 plus one month gives day 30 of month 6.
     */
    public final PersianDate addMonths(int numberOfMonths) {
        int updatedYear = this.year;
        int updatedMonth = this.month;
        int currentDay = this.day;
        int iterations = Math.abs(numberOfMonths);
        boolean isForward = numberOfMonths >= 0;

        for (int i = 0; i < iterations; i++) {
            if (isForward) {
                if (updatedMonth < 11) {
                    updatedMonth++;
                } else {
                    updatedYear++;
                    updatedMonth = 0;
                }
            } else {
                if (updatedMonth > 0) {
                    updatedMonth--;
                } else {
                    updatedYear--;
                    updatedMonth = 11;
                }
            }
        }

        boolean isLeap = PersianCalendar.isLeapYear(updatedYear);
        int adjustedDay = currentDay;

        if (updatedMonth == 11) {
            if (isLeap && currentDay > 30) {
                adjustedDay = 30;
            } else if (!isLeap && currentDay > 29) {
                adjustedDay = 29;
            }
        } else if (updatedMonth >= 6 && currentDay > 30) {
            adjustedDay = 30;
        }

        return new PersianDate(updatedYear, updatedMonth, adjustedDay);
    }

    /**
     * Formats timeMillis as a Gregorian timestamp with US digits.
     */
    public final String formatIso() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date(this.timeMillis));
    }

    /**
     * For example, year 1402, month 0, day 5 gives "1402/01/05".
     */
    public final String formatDate() {
        int adjustedMonth = this.month + 1;
        StringBuilder yearMonthPart = new StringBuilder()
                .append(this.year)
                .append("/")
                .append((adjustedMonth < 10) ? "0" + adjustedMonth : Integer.valueOf(adjustedMonth))
                .append("/");
        int currentDay = this.day;
        return yearMonthPart.append((currentDay < 10) ? "0" + this.day : Integer.valueOf(currentDay)).toString();
    }

    /**
     * Two dates are equal when their packed date and time to the second match, whatever their
     * sub-second millis.
     */
    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (o1 == null || PersianDate.class != o1.getClass()) {
            return false;
        }
        return this.toSortableKey() == ((PersianDate) o1).toSortableKey();
    }

    /**
     * Hour is not padded and minute is, so 9 and 5 give "9:05".
     */
    public final String formatHourMinute() {
        return new StringBuilder()
                .append(this.hour)
                .append(":")
                .append((this.minute < 10) ? "0" + this.minute : Integer.valueOf(this.minute))
                .toString();
    }

    /**
     * Month is not padded and day is, so month 0, day 5 gives "1/05".
     */
    public final String formatMonthDay() {
        int adjustedMonth = this.month + 1;
        StringBuilder monthDayPart = new StringBuilder()
                .append(adjustedMonth)
                .append("/");
        int currentDay = this.day;
        return monthDayPart.append((currentDay < 10) ? "0" + this.day : Integer.valueOf(currentDay)).toString();
    }

    /**
     * timeMillis is stored first, and every other field is then rebuilt from it in the default
     * time zone.
     */
    public final void setTimeMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        this.timeMillis = timeMillis;
        calendar.setTimeInMillis(timeMillis);

        int gregorianYear = calendar.get(Calendar.YEAR);
        int gregorianMonth = calendar.get(Calendar.MONTH);
        int gregorianDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.weekday = calendar.get(Calendar.DAY_OF_WEEK);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);

        int[] persianDate = Analytics.toPersianDate(gregorianYear, gregorianMonth, gregorianDay);
        this.year = persianDate[0];
        this.month = persianDate[1];
        this.day = persianDate[2];
    }

    /**
     * Packs the date as YYYYMMDD with the zero-based month, so 1402, 11, 29 gives 14021129. Order
     * is kept because month and day stay below 100.
     */
    public final long toLongKey() {
        int yearPart = this.year * 10000;
        int monthPart = this.month * 100;
        return yearPart + monthPart + this.day;
    }

    public final String getWeekdayName() {
        return Analytics.WEEKDAY_NAMES[this.weekday - 1];
    }

    public final String formatFull() {
        return this.day + " " + this.getMonthName() + " " + this.year;
    }

    public final String formatMonthYear() {
        return this.getMonthName() + " " + this.year;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(year, month, day, weekday, hour, minute, second);
    }

    public final String getMonthName() {
        return Analytics.PERSIAN_MONTHS[this.month];
    }

    /**
     * Packs the date and time as YYYYMMDDhhmmss in a long so the year term cannot overflow. For
     * example, 1402, 0, 5 at 9:07:03 gives 14020005090703.
     */
    public final long toSortableKey() {
        long yearPart = (long) this.year * 10000000000L;
        long monthPart = (long) this.month * 100000000L;
        long dayPart = (long) this.day * 1000000L;
        long hourPart = (long) this.hour * 10000L;
        long minutePart = (long) this.minute * 100L;
        long secondPart = this.second;
        return yearPart + monthPart + dayPart + hourPart + minutePart + secondPart;
    }

    /**
     * Compares only Persian year, month and day, ignoring the time of day.
     */
    public final boolean isSameDay(PersianDate other) {
        return this.toLongKey() == other.toLongKey();
    }
}
