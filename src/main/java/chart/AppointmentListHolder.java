/*
 * Collects chart series through addPoints; getPoints and getSetCount read them back in insertion
 * order.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The series a DaranLineChart draws: one list of points per set, with the sets' labels and
 * colours. kind 0 is the prediction, 1 the fund ranking and 2 the asset history.
 */
public final class AppointmentListHolder {
    public int kind;
    public String[] labels;
    public int[] colors;
    /**
     * A set's index is its insertion order; labels and colors are separate arrays.
     */
    public final List<List<? extends Entry>> points = new ArrayList<>();

    public final void addPoints(List<? extends Entry> setPoints) {
        points.add(setPoints);
    }

    public final List<? extends Entry> getPoints(int index) {
        // An index of getSetCount() or more throws IndexOutOfBoundsException.
        return points.get(index);
    }

    public final int getSetCount() {
        return points.size();
    }

    /** The asset history shows the date of the chosen point above its legend. */
    public final boolean isRegularCard() {
        return kind == 2;
    }
}
