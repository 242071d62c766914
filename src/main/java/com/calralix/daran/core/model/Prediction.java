/*
 * Holds three monthly value series (optimistic, normal and pessimistic) and derives start and end
 * amounts, durations and formatted point labels from them. Only normalView drives the amounts and
 * durations, while getPointValues reads all three series at the same index.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;


import app.common2.AppUtils;

public class Prediction implements Serializable {

    public List<PredictionValue> optimisticView;
    public List<PredictionValue> normalView;
    public List<PredictionValue> pessimisticView;

    /**
     * Takes the last normal point, and returns null instead of throwing when the series is null or
     * empty.
     */
    public Double getTargetAmount() {
        if (normalView == null || normalView.isEmpty()) {
            return null;
        }

        return normalView.get(normalView.size() - 1).valueAtMonth;
    }

    public Double getInitialAmount() {
        if (normalView == null || normalView.isEmpty()) {
            return null;
        }

        return normalView.get(0).valueAtMonth;
    }

    /**
     * True from 38 monthly points up. This check and the duration getters need normalView to be
     * non-null.
     */
    public boolean shouldShowInYear() {
        return (normalView.size() > 37);
    }

    /**
     * One point a month, e.g. 72 points give 6.0.
     */
    public float getTotalYears() {
        return ((float) normalView.size() / 12);
    }

    public int getTotalMonths() {
        return normalView.size();
    }

    /**
     * The index must be valid in all three series. The entries come out as optimistic, normal,
     * pessimistic, each with the same fixed suffix.
     */
    public String[] getPointValues(int index) {
        String[] result = new String[3];
        String optimisticValue = AppUtils.formatCurrencyWithPersianSuffix(optimisticView.get(index).valueAtMonth, false);
        result[0] = optimisticValue + " ت";
        result[1] = AppUtils.formatCurrencyWithPersianSuffix(normalView.get(index).valueAtMonth, false) + " ت";
        result[2] = AppUtils.formatCurrencyWithPersianSuffix(pessimisticView.get(index).valueAtMonth, false) + " ت";

        return result;
    }

    public static class PredictionValue implements Serializable {

        public int month;
        public double valueAtMonth;
        public double valueAtMonthYAxis;

    }

}
