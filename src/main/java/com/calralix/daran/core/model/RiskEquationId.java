/*
 * Wraps a single user risk equation id.
 */
package com.calralix.daran.core.model;

public class RiskEquationId {

    public String userRiskEquationId;

    public RiskEquationId(String userRiskEquationId) {
        this.userRiskEquationId = userRiskEquationId;
    }
}
