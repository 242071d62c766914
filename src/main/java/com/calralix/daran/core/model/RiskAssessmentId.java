/*
 * Wraps a single user risk assessment id.
 */
package com.calralix.daran.core.model;

public class RiskAssessmentId {

    public String userRiskAssessmentId;

    public RiskAssessmentId(String userRiskAssessmentId) {
        this.userRiskAssessmentId = userRiskAssessmentId;
    }
}
