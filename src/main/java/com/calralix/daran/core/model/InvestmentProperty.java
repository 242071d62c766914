/*
 * Holds an investment amount, a year count and a date string, and turns that string into a short
 * month/day label through Analytics.toPersianDate.
 */
package com.calralix.daran.core.model;

import app.dates.Analytics;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InvestmentProperty implements Serializable {

	public int totalYear;
  	public long amount;
  	public String investmanteDate;

    public String getDate() {
        // A missing date gives null, and a string that does not parse gives "-".
        if (investmanteDate == null) {
        	return null;
		}

		DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		String date;
		try {
			// Parsing and Calendar both use the default time zone. Text after the seconds is not
			// rejected, because DateFormat.parse(String) need not consume the whole string.
			long dateMillis = simpleDateFormat.parse(investmanteDate).getTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(dateMillis);

			int[] persianDate = Analytics.toPersianDate(
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH)
			);

			// Uses element 1 plus one, then a slash, then element 2, so {y, 3, 15} gives "4/15".
			date = (persianDate[1] + 1) + "/" + persianDate[2];

		} catch (ParseException ex) {
			date = "-";
		}

		return date;
    }
}
