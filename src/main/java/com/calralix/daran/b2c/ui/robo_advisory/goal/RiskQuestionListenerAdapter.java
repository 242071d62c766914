/*
 * Implements the question view's listener interface while keeping the RiskAssessmentFragment that
 * registers it.
 */
package com.calralix.daran.b2c.ui.robo_advisory.goal;

public final class RiskQuestionListenerAdapter implements RiskQuestionView.RiskQuestionViewListener {
    public final RiskAssessmentFragment fragment;

    public RiskQuestionListenerAdapter(RiskAssessmentFragment fragment) {
        this.fragment = fragment;
    }
}
