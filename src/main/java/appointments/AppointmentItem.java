/*
 * Plain row model for the appointments list, with public fields and no behaviour. The header and
 * isHeader flags pick which kind of row an instance describes.
 */
package appointments;

import app.common2.PersianDate;

import com.calralix.daran.core.model.Appointment;

/**
 * One row of the appointments list: the calendar strip (header), a year header (isHeader) or an
 * appointment with its display texts.
 */
public final class AppointmentItem {
    /** True for the calendar strip row at the top; type is then 1 (appointments) or 2 (none). */
    public boolean header;
    public int type;
    /** True for a year header row; dateLabel then holds the year. */
    public boolean isHeader;
    public Appointment appointment;
    /**
     * A Persian-calendar date from app.common2.PersianDate.
     */
    public PersianDate date;
    public String dateLabel;
    public String remainingText;
    public String hours;
    public String companyName;
    public String packageName;
    public String amountText;
    public String addressText;
    public int colorRes;
    public int textColor;
}
