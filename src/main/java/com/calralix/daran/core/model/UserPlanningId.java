/*
 * Wraps one user plan id in an object with that single field.
 */
package com.calralix.daran.core.model;

public class UserPlanningId {
    public String userPlanId;

    public UserPlanningId(String userPlanId) {
        this.userPlanId = userPlanId;
    }
}
