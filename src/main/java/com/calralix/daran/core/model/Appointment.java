/*
 * An adviser appointment as received from JSON: its sequence, time slot, customer, company,
 * adviser, amount and chosen package, with state codes 0 to 5. The customer feedback items are
 * turned into one CustomerFeedback on request.
 */
package com.calralix.daran.core.model;

import com.calralix.daran.core.model.request.CustomerFeedback;
import com.calralix.daran.core.model.request.CustomerFeedbackItem;

import java.io.Serializable;
import java.util.List;

/**
 * Adviser's appointment
 */

public class Appointment implements Serializable {

    /*
     * Appointment states.
     */
    public static final int STATE_WAITING_FOR_PAYMENT = 0;
    public static final int STATE_PAID = 1;
    public static final int STATE_ABSENCE = 2;
    public static final int STATE_PRESENCE = 3;
    public static final int STATE_ADVISER_SURVEY = 4;
    public static final int STATE_NONE = 5;

    public String sequenceId;
    public Integer sequenceType;
    public String sequenceTypeName;
    public String sequencePackageId;
    public AppointmentTime appointmentTime;

    public UserInfo customer;

    public AdviserCompany company;
    public Adviser adviser;
    public double amount;

    public PackageItem selectedPackage;

    public List<CustomerFeedbackItem> customerFiles;

    public boolean canChangeTime;

    /**
     * Delegates to CustomerFeedback.generateByItems on every call; nothing is cached in this
     * object.
     */
    public CustomerFeedback getCustomerFile() {
        return CustomerFeedback.generateByItems(customerFiles);
    }
}
