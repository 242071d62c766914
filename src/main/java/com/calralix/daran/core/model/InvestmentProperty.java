package com.calralix.daran.core.model;

import app.common2.PersianDate;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvestmentProperty implements Serializable {

	public int totalYear;
  	public long amount;
  	public String investmanteDate;

    /**
     * Returns null when no date is set and "-" when the text does not match the pattern.
     */
    public String getDate() {
        if (investmanteDate == null) {
        	return null;
		}

		DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		String date;
		try {
			long dateMillis = simpleDateFormat.parse(investmanteDate).getTime();
			// The Persian month is zero-based. Only month and day are shown, e.g. "7/15"; the year
			// is dropped.
			PersianDate persianDate = new PersianDate(dateMillis);
			date = (persianDate.month + 1) + "/" + persianDate.day;

		} catch (ParseException ex) {
			date = "-";
		}

		return date;
    }
}
