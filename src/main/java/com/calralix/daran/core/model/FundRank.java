/*
 * Groups three series of monthly fund values; each value can be turned into a percentage for a
 * chart axis, and its date string into a PersianDate.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import app.common2.PersianDate;

public class FundRank implements Serializable {

    public List<FundRankValue> getValueAtMonthList;
    public List<FundRankValue> statisticMultiplierReturnList;
    public List<FundRankValue> rankingFundAverage;

    public static class FundRankValue implements Serializable {
        public String valueReturnDate;
        public float valueAtMonth;
        public float valueAtMonthYAxis;

        /**
         * Ignores the stored valueAtMonthYAxis field and recomputes the value from valueAtMonth.
         */
        public int calcValue() {
            return getValueAtMonthYAxis(valueAtMonth);
        }

        public PersianDate getDate() {
            if (valueReturnDate == null || valueReturnDate.length() < 10) {
                return null;
            }

            // Reads year, month and day at fixed positions 0-4, 5-7 and 8-10; non-digit text there
            // throws NumberFormatException.
            int year = Integer.parseInt(valueReturnDate.substring(0, 4));
            int month = Integer.parseInt(valueReturnDate.substring(5, 7));
            int day = Integer.parseInt(valueReturnDate.substring(8, 10));
            return new PersianDate(year, month - 1, day);
        }
    }

    /**
     * Returns the rounded percent change of valueAtMonth relative to 1000: 1150 gives 15, 980
     * gives -2, and zero or a negative value gives 0.
     */
    public static int getValueAtMonthYAxis(float valueAtMonth) {
        return valueAtMonth > 0 ? Math.round((valueAtMonth / 1000f - 1f) * 100) : 0;
    }
}
