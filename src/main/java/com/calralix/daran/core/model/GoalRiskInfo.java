/*
 * Pairs a plan type id with a user id as one value object.
 */
package com.calralix.daran.core.model;

public class GoalRiskInfo {

	public String planTypeId;
	public String userId;

	public GoalRiskInfo(String planTypeId, String userId) {
		this.planTypeId = planTypeId;
		this.userId = userId;
	}

}
