/*
 * Wraps an adviser id that Gson writes under the name "advisorId"; create is a shorthand for the
 * constructor.
 */
package com.calralix.daran.core.model.request;

import com.google.gson.annotations.SerializedName;

public class AdviserId {
    @SerializedName("advisorId")
    public String adviserId;

    public AdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public static AdviserId create(String adviserId) {
        return new AdviserId(adviserId);
    }
}
