/*
 * Holds a user's profile as read by Gson and formats parts of it for display: the full name, the
 * account number laid into a spaced template, and the birth date as a Persian date string.
 * getClone gives a shallow field-by-field copy through Object.clone.
 */
package com.calralix.daran.core.model;

import app.dates.Analytics;
import util.StringUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import app.common2.PersianDate;

public class UserInfo implements Serializable, Cloneable {
    public String id;
    public String firstName;
    public String lastName;
    @SerializedName("birthCertificateNumber")
    public String idNumber;
    public String nationalCode;
    public String mobileNumber;
    public String email;
    public String accountNumber;
    public String address;
    public String birthDate;

    /**
     * Only first name, last name and national code are checked.
     */
    public boolean isCompleted() {
        return !StringUtils.isNullOrEmpty(firstName)
                && !StringUtils.isNullOrEmpty(lastName)
                && !StringUtils.isNullOrEmpty(nationalCode);
    }

    /**
     * Joins whichever names are present with one space; both missing gives "".
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isNullOrEmpty(firstName)) sb.append(firstName);
        if (!StringUtils.isNullOrEmpty(lastName)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(lastName);
        }

        return sb.toString();
    }

    /**
     * The template holds 24 dashes, and each account character replaces the next remaining dash,
     * so "123456789012345678901234" gives "IR 12 3456 7890 1234 5678 9012 34". Characters past the
     * 24th find no dash and change nothing. A null or shorter number returns the bare template.
     */
    public String getDisplaySheba() {
        String sheba = "IR -- ---- ---- ---- ---- ---- --";
        if (accountNumber != null && accountNumber.length() >= 24) {
            for (char c : accountNumber.toCharArray()) {
                sheba = sheba.replaceFirst("-", String.valueOf(c));
            }
        }
        return sheba;
    }

    public String getDisplayDate() {
        // A 20-character value such as "1990-05-21T00:00:00Z" fits the pattern without fractional
        // seconds; other values fall through to the millisecond pattern.
        if (birthDate != null && birthDate.length() == 20) {
            try {
                PersianDate date = new PersianDate(birthDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                return date.formatDate();
            } catch (ParseException e) {
                return "";
            }
        }
        Date gmtDate = null;
        if (birthDate != null) {
            // SimpleDateFormat.parse reads from the start and ignores trailing text, using the
            // device's default time zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            try {
                gmtDate = format.parse(birthDate);
            } catch (ParseException e) {
                // an unparsable date leaves gmtDate null
            }
        }
        if (gmtDate != null) {
            long gmtTime = gmtDate.getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(gmtTime);
            // Calendar.MONTH is zero-based; toPersianDate's result is used as day, month index into
            // PERSIAN_MONTHS, and year.
            int[] persianNumbers = Analytics.toPersianDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            return persianNumbers[2] + " " + Analytics.PERSIAN_MONTHS[persianNumbers[1]] + " " + persianNumbers[0];
        }
        return "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns null instead of throwing; the copy shares the same String references.
     */
    public UserInfo getClone() {
        try {
            return (UserInfo) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
