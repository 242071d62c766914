package com.calralix.daran.core.model.response;

import com.calralix.daran.core.model.Adviser;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.AppointmentTime;

import java.util.ArrayList;
import java.util.List;

import app.common2.PersianDate;

/**
 * available times of an adviser for one day
 * this class hold Schedule
 */
public class Schedule {

    private AdviserCompany company;
    private Adviser adviser;
    private PersianDate day;
    private final List<AppointmentTime> hours = new ArrayList<>();

    /**
     * Kept in step with hours: index i in both lists is the same time slot.
     */
    private final List<String> hoursString = new ArrayList<>();

    /**
     * call this to create an empty Schedule
     */
    public Schedule(){

    }

    private void addTime(AppointmentTime appointmentTime){
        this.hours.add(appointmentTime);
        // Both lists are appended together so indexes from getIndexByScheduleId match
        // getHourStringList.
        this.hoursString.add(appointmentTime.getHours(" - "));
    }

    /**
     * get index of an scheduleId
     * @param scheduleId id
     * @return index of id, or -1 if not found
     */
    public int getIndexByScheduleId(String scheduleId){
        if(scheduleId == null){
            return -1;
        }
        int index = -1;
        int i = 0;
        for (AppointmentTime hour : hours) {
            // A slot with a null scheduleId throws here, since equals is called on the slot's id.
            if(hour.scheduleId.equals(scheduleId)){
                index = i;
                break;
            }
            i++;
        }
        return index;
    }

    /**
     * create an schedule for the day
     * it get all schedule for any adviser for this date,
     * to get schedule for an adviser only call the other constructor
     * @param day date
     * @param appointmentTimes times to have schedule for
     */
    public Schedule(PersianDate day, List<AppointmentTime> appointmentTimes){
        this(null, day, appointmentTimes);
    }

    /**
     * create an schedule for an adviser in the day
     * @param adviser the adviser
     * @param day the day
     * @param appointmentTimes times to have schedule for
     */
    public Schedule(Adviser adviser, PersianDate day, List<AppointmentTime> appointmentTimes){
        // With null or empty times the adviser and day are left null too, not just the hours.
        if(appointmentTimes == null || appointmentTimes.isEmpty()){
            return;
        }
        this.adviser = adviser;
        this.day = day;

        for(AppointmentTime appointmentTime : appointmentTimes){

            boolean addAppointment = true;

            //apply filter for date if set
            if(addAppointment && day != null){
                addAppointment = false;
                PersianDate persianDate = appointmentTime.getPersianStartDate();
                if(persianDate != null && persianDate.isSameDay(day)){
                    addAppointment = true;
                }
            }

            //if an specific adviser set,
            if(addAppointment && adviser != null){
                // A set adviser with a null adviserId matches nothing, so the schedule ends up
                // empty.
                addAppointment = adviser.adviserId != null && adviser.adviserId.equals(appointmentTime.adviserId);
            }

            if(addAppointment){
                addTime(appointmentTime);
            }

        }

    }

    public List<String> getHourStringList() {
        return hoursString;
    }

    public AppointmentTime[] getHours(){

        // Returns a new array, so callers cannot change the held list through it.
        return hours.toArray(new AppointmentTime[0]);
    }


}
