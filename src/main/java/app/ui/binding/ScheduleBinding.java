/*
 * Collects nine typed view references: a main button, start, end and total text views, days and
 * hours views, an icon, a progress layout and an hours title. It also exposes a public model field
 * of type AppointmentSlotState. No setter or binding logic is declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScheduleBinding extends ViewDataBinding{

    public final com.calralix.daran.core.widget.MainActionButton mainButton;
    public final android.widget.TextView startText;
    public final android.widget.TextView endText;
    public final com.calralix.daran.core.widget.DaysView daysView;
    public final android.widget.ImageView iconView;
    public final com.calralix.daran.core.widget.ProgressLayout progressLayout;
    public final android.widget.TextView hoursTitle;
    public final com.calralix.daran.core.widget.HoursView hoursView;
    public final android.widget.TextView totalText;

    public ScheduleBinding(Object bindingComponent, View root, com.calralix.daran.core.widget.MainActionButton mainButton
        , android.widget.TextView startText
        , android.widget.TextView endText
        , com.calralix.daran.core.widget.DaysView daysView
        , android.widget.ImageView iconView
        , com.calralix.daran.core.widget.ProgressLayout progressLayout
        , android.widget.TextView hoursTitle
        , com.calralix.daran.core.widget.HoursView hoursView
        , android.widget.TextView totalText
    ) {
        // Zero observable slots are reserved, so nothing on this layout can be registered for
        // automatic updates through the base class.
        super(bindingComponent, root, 0);
        this.mainButton = mainButton;
        this.startText = startText;
        this.endText = endText;
        this.daysView = daysView;
        this.iconView = iconView;
        this.progressLayout = progressLayout;
        this.hoursTitle = hoursTitle;
        this.hoursView = hoursView;
        this.totalText = totalText;
    }

    public static final int DEFAULT_VALUE = 0;
    public appointments.AppointmentSlotState model;
}
