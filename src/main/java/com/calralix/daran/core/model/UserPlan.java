/*
 * Groups one plan with its contribution questions, times, target, risk, fund and property details.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class UserPlan implements Serializable {

    public Plan plan;
    public RiskQuestion[] contributionQuestions;
    public PlanTime[] planTimes;
    public PlanTarget planTarget;
    public PlanRisk planRisk;
    public FundAsset fundAsset;
    public Property userProperty;
    public Prediction prediction;

    public UserPlan(Plan plan) {
        this.plan = plan;
    }

    /**
     * A set fundAsset is what marks the plan as single-fund.
     */
    public boolean isSingleFund() {
        return fundAsset != null;
    }

    /**
     * planTarget must be set before this is called.
     */
    public boolean hasPlanTarget() {
        return planTarget.isValid();
    }

    /**
     * Needs a positive amount, whereas hasRegisteredProperty needs only the isRegistered flag.
     */
    public boolean hasProperty() {
        return userProperty != null && userProperty.amount > 0;
    }

    public boolean hasRegisteredProperty() {
        return userProperty != null && userProperty.isRegistered;
    }
}
