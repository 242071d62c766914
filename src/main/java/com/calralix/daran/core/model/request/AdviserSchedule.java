/*
 * Describes changes to an adviser's schedule, with the adviser id written to JSON as "advisorId".
 */
package com.calralix.daran.core.model.request;

import com.calralix.daran.core.model.AppointmentTime;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdviserSchedule {
    @SerializedName("advisorId")
    public String adviserId;
    public String scheduleId;
    public AppointmentTime changeScheduleTimes;
    public List<AppointmentTime> addToScheduleParams;
    public List<String> deactiveScheduleList;
    public Boolean isDefault;

    /**
     * True when there are entries to add or to deactivate; changeScheduleTimes and isDefault are
     * not considered.
     */
    public boolean isScheduleChanged() {
        return !(addToScheduleParams == null || addToScheduleParams.isEmpty())
       || !(deactiveScheduleList == null || deactiveScheduleList.isEmpty());
    }
}
