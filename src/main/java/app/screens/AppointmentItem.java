/*
 * Turns one Appointment into the two strings a list row shows, a multi-line summary and a
 * month-day date, both computed once in the constructor and kept in public fields.
 */
package app.screens;

import com.calralix.daran.core.model.Appointment;

import util.StringUtils;

public final class AppointmentItem {

    public String summary;
    public String dateText;
    public Appointment appointment;

    public AppointmentItem(Appointment appointment) {
        this.appointment = appointment;
        // With a null appointment, summary and dateText both stay null.
        if (appointment == null) {
            return;
        }

        StringBuilder text = new StringBuilder();
        if (this.appointment.company != null && !StringUtils.isBlank(this.appointment.company.name)) {
            text.append(this.appointment.company.name);
        }

        if (this.appointment.appointmentTime != null) {
            // A newline goes in only when text already precedes it, so a missing company leaves no
            // blank first line; with no company, time or package the summary is empty.
            if (text.length() > 0) {
                text.append("\n");
            }

            text.append("ساعت: ");
            text.append(this.appointment.appointmentTime.getPersianStartDate().formatHourMinute());
        }

        if (this.appointment.selectedPackage != null) {
            if (text.length() > 0) {
                text.append("\n");
            }

            text.append("بسته: ");
            text.append(appointment.selectedPackage.packageItemName);
        }

        summary = text.toString();

        // dateText stays null when no appointment time is set.
        if (appointment.appointmentTime != null) {
            dateText = appointment.appointmentTime.getPersianStartDate().formatMonthDay();
        }
    }
}
