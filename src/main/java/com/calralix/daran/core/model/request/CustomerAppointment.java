/*
 * Builds an appointment order from a payment mode, chosen package items, feedback items and survey
 * answers. The lists start null, and each add method creates its list on first use.
 */
package com.calralix.daran.core.model.request;

import java.util.ArrayList;
import java.util.List;

public class CustomerAppointment {
    public Long walletAmount;
    public Long paymentAmount;
    public List<String> packageItemList;
    public String packageId;
    public List<CustomerFeedbackItem> feedBackListDtos;
    public List<SurveyAnswerInfo> addAdvisorSurveyDetailDtos;
    public String sequenceId;
    public String scheduleId;

    /**
     * Each amount setter clears the other amount, so after a sequence of setter calls only the
     * last one's amount remains set.
     */
    public void setPaymentAmount(Long paymentAmount) {
        this.paymentAmount = paymentAmount;
        walletAmount = null;
    }

    public void setWalletAmount(Long walletAmount) {
        this.walletAmount = walletAmount;
        paymentAmount = null;
    }

    /**
     * Appends to packageItemList; the packageId field is left as it is.
     */
    public void addPackageItem(String packageId) {
        if (packageItemList == null) packageItemList = new ArrayList<>();
        packageItemList.add(packageId);
    }

    public void addFeedback(CustomerFeedbackItem feedback) {
        if (feedBackListDtos == null) feedBackListDtos = new ArrayList<>();
        feedBackListDtos.add(feedback);
    }

    public void addSurveyAnswer(SurveyAnswerInfo answerInfo) {
        if (addAdvisorSurveyDetailDtos == null) addAdvisorSurveyDetailDtos = new ArrayList<>();
        addAdvisorSurveyDetailDtos.add(answerInfo);
    }
}
