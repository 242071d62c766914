/*
 * Holds month-length tables and name lists for the Persian calendar and converts a Gregorian date
 * to a Persian one by counting days. toPersianDate turns the date into a day count and rebases it
 * onto the Persian count, then peels off 33-year cycles, 4-year blocks, single years and finally
 * months. getPersianDays builds PersianDate objects spaced one day apart from the current moment.
 */
package app.dates;

/**
 * Calendar tables and the Gregorian to Persian day count used by PersianDate. Months are 0-based.
 */
public final class Analytics {
    /**
     * The last month has 29 entries here, but the month loop never steps past index 11, so a leap
     * year's extra day lands as day 30 of that month.
     */
    public static final int[] PERSIAN_MONTH_DAYS = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    /**
     * February has 28 days here; toPersianDate adds the leap day separately.
     */
    public static final int[] GREGORIAN_MONTH_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    // Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday comes first.
    public static final String[] WEEKDAY_NAMES = {"\u06cc\u06a9\u0634\u0646\u0628\u0647", "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647\u200c\u0634\u0646\u0628\u0647", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647", "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647"};
    /**
     * Twelve names, indexed by the 0-based month that toPersianDate returns.
     */
    public static final String[] PERSIAN_MONTHS = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631", "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f"};

    /**
     * Returns {year, month, day} of the Persian date for a Gregorian year, 0-based month and day.
     */
    public static int[] toPersianDate(int year, int month, int day) {
        // Days are counted from Gregorian year 1600: 365 per year plus one per earlier leap year,
        // using the 4, 100 and 400 year rules with rounding offsets. For example, year 2000 gives
        // 146000 + 100 - 4 + 1 = 146097.
        int gy = year - 1600;
        int gd = day - 1;
        int gDayNo = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400;
        // Adds the whole months before the 0-based month, so month 0 adds nothing.
        for (int i = 0; i < month; i++) {
            gDayNo += GREGORIAN_MONTH_DAYS[i];
        }
        // February 29th is counted once the month is past February in a Gregorian leap year.
        if (month > 1 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
            gDayNo++;
        }
        gDayNo += gd;
        // Worked example for 1 January 2000 (month 0, day 1): the count 146097 becomes 146018
        // here. That splits into 12 cycles with 1382 days left, giving year 1375. Three more years
        // bring it to 1378 with 286 days left, which ends as month 9, day 11.
        int jDayNo = gDayNo - 79;
        // 12053 days make one 33-year Persian cycle, 1461 a 4-year block.
        int cycles = jDayNo / 12053;
        jDayNo %= 12053;
        int jy = 979 + 33 * cycles + 4 * (jDayNo / 1461);
        jDayNo %= 1461;
        // The first year of each 4-year block has 366 days and the following years 365, hence the
        // minus one before dividing.
        if (jDayNo >= 366) {
            jy += (jDayNo - 1) / 365;
            jDayNo = (jDayNo - 1) % 365;
        }
        int jm = 0;
        // Subtracts whole month lengths until the rest fits in the current month. jDayNo is
        // 0-based, so 1 is added back for the day.
        while (jm < 11 && jDayNo >= PERSIAN_MONTH_DAYS[jm]) {
            jDayNo -= PERSIAN_MONTH_DAYS[jm];
            jm++;
        }
        return new int[]{jy, jm, jDayNo + 1};
    }

    /** Today and the following days, count days in all, each at the current time of day. */
    public static app.common2.PersianDate[] getPersianDays(int count) {
        // A negative count makes the array creation throw; zero returns an empty array.
        app.common2.PersianDate[] days = new app.common2.PersianDate[count];
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            // The L suffix makes the multiplication run in long arithmetic, so large values of i
            // do not overflow int.
            days[i] = new app.common2.PersianDate(now + i * 86400000L);
        }
        return days;
    }
}
