/*
 * Flat record of a plan's risk profile: its risk value and name, total price, related ids and an
 * active flag.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class PlanRisk implements Serializable {

	public String id;
	public int riskValue;
	public double totalPrice;
	public String riskDescription, riskName, planName, planTypeId;
	public String riskProfileId, riskAssessmentId, userPlanningId, userId;
	public boolean isActive;

}
