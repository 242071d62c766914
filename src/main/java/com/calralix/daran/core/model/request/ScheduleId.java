/*
 * Wraps one schedule id, written to JSON under the same name; create is a shorthand for the
 * constructor.
 */
package com.calralix.daran.core.model.request;

import com.google.gson.annotations.SerializedName;

public class ScheduleId {
    @SerializedName("scheduleId")
    public String scheduleId;

    public ScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public static ScheduleId create(String scheduleId) {
        return new ScheduleId(scheduleId);
    }
}
