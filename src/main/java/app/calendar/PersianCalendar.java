/*
 * Decides Persian leap years from a fixed 33-year cycle.
 */
package app.calendar;

/**
 * Persian calendar rules.
 */
public final class PersianCalendar {
    /**
     * Leap years follow the 33-year cycle counted from 979, the same count PersianDate converts
     * with: every fourth year of the cycle except its 32nd.
     */
    public static boolean isLeapYear(int year) {
        // Adding 33 before the second modulo keeps years before 979 in range. Examples: 979 gives
        // 0 and is leap, 1011 gives 32 and is not, 978 gives -1+33 = 32 and is not.
        int yearInCycle = ((year - 979) % 33 + 33) % 33;
        return yearInCycle % 4 == 0 && yearInCycle != 32;
    }
}
