/*
 * One typed feedback entry; TYPE_ values 1 to 5 name the fields CustomerFeedback reads and writes.
 * The customerFeedBack pair and the customerProfile pair each carry a type and a value, and the
 * two-argument constructor fills only the first pair.
 */
package com.calralix.daran.core.model.request;

import java.io.Serializable;

public class CustomerFeedbackItem implements Serializable {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_INVESTMENT_AMOUNT = 2;
    public static final int TYPE_RISK_VALUE = 3;
    public static final int TYPE_DESCRIPTION = 4;
    public static final int TYPE_INVESTMENT_TYPE = 5;

    public Boolean isActive;
    public Integer customerFeedBackType;
    public String customerFeedBackValue;
    public String customerSequenceFeedbackId;
    public String customerProfileTypeEnumName;
    public Byte customerProfileTypeEnum;
    public String customerProfileValue;

    public CustomerFeedbackItem() {
    }

    public CustomerFeedbackItem(Integer customerFeedBackType, String customerFeedBackValue) {
        this.customerFeedBackType = customerFeedBackType;
        this.customerFeedBackValue = customerFeedBackValue;
    }
}
