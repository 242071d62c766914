/*
 * Represents an appointment slot whose start and end are strings in the DATE_FORMAT pattern,
 * together with a reservation state. It converts these strings to PersianDate values and to
 * fixed-text descriptions, builds hourly slots for a day, and copies a slot onto another date
 * through a shallow clone. Parsing matches Z as a literal character, so SimpleDateFormat reads the
 * times in the default time zone, not as an offset.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common2.PersianDate;

import com.google.gson.annotations.SerializedName;

/**
 * A time that an appointment exists in that.
 */

public class AppointmentTime implements Serializable, Cloneable {

    /**
     * Shared by getDate and _getHours; the quoted T and Z must appear literally in the text.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /*
     * Reservation states of a time slot.
     */
    public static final int STATE_NOT_RESERVED = 0;
    public static final int STATE_RESERVING = 1;
    public static final int STATE_RESERVED = 2;

    public String scheduleId;
    @SerializedName("advisorAppointmentStartingTime")
    public String startTime;
    @SerializedName("advisorAppointmentEndingTime")
    public String endTime;
    @SerializedName("advisorId")
    public String adviserId;
    @SerializedName("scheduleTimingState")
    public int state;

    public AppointmentTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Shallow copy; it is null only if clone throws, which implementing Cloneable prevents.
     */
    public AppointmentTime getClone() {
        try {
            return (AppointmentTime) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds count consecutive one-hour slots starting at hour 7, with no wrapping past 23: the
     * start hour is i + 7 and the end hour is one more, each padded to two digits. For count 2
     * this gives T07:00:00Z to T08:00:00Z and T08:00:00Z to T09:00:00Z on the given date.
     */
    public static AppointmentTime[] generateTimesForDay(PersianDate date, int count) {
        AppointmentTime[] times = new AppointmentTime[count];
        // Keeps the first 11 characters of the date's ISO text as the date prefix and adds an H
        // placeholder for the hour, so formatIso must return at least 11 characters.
        String isoDate = date.formatIso().substring(0, 11) + "H:00:00Z";
        for (int i = 0; i < count; i++) {
            int start = i + 7;
            String strStart = ((start < 10) ? "0" : "") + start;
            int end = start+1;
            String strEnd = ((end < 10) ? "0" : "") + end;
            String iso1 = isoDate.replace("H", strStart);
            String iso2 = isoDate.replace("H", strEnd);
            times[i] = new AppointmentTime(iso1, iso2);
        }
        return times;
    }

    /**
     * When both slots have a scheduleId, only the ids are compared; otherwise all four start and
     * end strings must be non-null, and the two starts and the two ends must be equal.
     */
    public boolean isEqualTo(AppointmentTime apt) {
        if (scheduleId != null && apt.scheduleId != null)
            return scheduleId.equals(apt.scheduleId);
        return startTime != null && endTime != null && apt.startTime != null && apt.endTime != null &&
                startTime.equals(apt.startTime) && endTime.equals(apt.endTime);
    }

    /**
     * Returns null for text that does not match DATE_FORMAT; a new formatter is built on each
     * call, so no SimpleDateFormat instance is shared.
     */
    private Date getDate(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            return format.parse(strDate);
        } catch (ParseException e) {
            // An unparsable date yields null.
        }

        return null;
    }

    /**
     * Null when startTime cannot be parsed; otherwise the PersianDate is built from the parsed
     * epoch milliseconds.
     */
    public PersianDate getPersianStartDate() {
        Date date = getDate(startTime);
        if (date != null) {
            return new PersianDate(date.getTime());
        }
        return null;
    }

    /**
     * Same as getPersianStartDate, but for endTime.
     */
    public PersianDate getPersianEndDate() {
        Date date = getDate(endTime);
        if (date != null) {
            return new PersianDate(date.getTime());
        }
        return null;
    }

    /**
     * Formats both ends as HH:mm in the default time zone, such as "09:00 - 10:00", and falls back
     * to "00:00 - 00:00" when either string fails to parse.
     */
    private String _getHours() {
        DateFormat format = new SimpleDateFormat(AppointmentTime.DATE_FORMAT, Locale.US);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            DateFormat format1 = new SimpleDateFormat("HH:mm", Locale.US);
            return format1.format(start) + " - " + format1.format(end);
        } catch (ParseException e) {
            return "00:00 - 00:00";
        }
    }

    /**
     * Cuts HH:mm directly from characters 11 to 16 of each string without parsing, and places
     * defaultStr between them as a separator; a null or too-short string gives 00:00 instead. A
     * start of ...T09:00:00Z, an end of ...T10:00:00Z and " - " give "09:00 - 10:00".
     */
    public String getHours(String defaultStr) {
        defaultStr = (startTime != null && startTime.length() >= 16 ? "" + startTime.substring(11, 16) : "00:00")
                + defaultStr;
        defaultStr = ((endTime != null && endTime.length() >= 16) ? defaultStr + endTime.substring(11, 16) :
                defaultStr + "00:00");
        return defaultStr;
    }

    /**
     * Adds a fixed prefix and passes a fixed separator to getHours, so the hours come from raw
     * string slices rather than from parsed times.
     */
    public String getHoursDescription() {
        return "\u0633\u0627\u0639\u062a " + getHours(" \u0627\u0644\u06cc ");
    }

    /*
     * Builds a description of the start date followed by the hours.
     */
    public String getFullDateTimeString() {
        return getStartDateDescription() + " " + getHoursDescription();
    }

    /**
     * Expects startTime to parse, because the PersianDate returned by getPersianStartDate is used
     * without a null check.
     */
    public String getStartDateDescription() {
        PersianDate date = getPersianStartDate();
        return date.getWeekdayName() + " " + date.day + " " + date.getMonthName();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns a shallow copy whose start and end keep their text from index 11 on but take the
     * first 11 characters of the given date's ISO form, leaving this object unchanged. A start of
     * ...T09:00:00Z becomes the new date prefix plus 09:00:00Z.
     */
    public AppointmentTime replaceDate(PersianDate date) {
        AppointmentTime copy = getClone();
        String sampleIso = date.formatIso().substring(0, 11);
        copy.startTime = sampleIso + copy.startTime.substring(11);
        copy.endTime = sampleIso + copy.endTime.substring(11);

        return copy;
    }

    /**
     * Only STATE_RESERVED counts; a slot in STATE_RESERVING is not reserved.
     */
    public boolean isReserved() {
        return state == STATE_RESERVED;
    }
}
