/*
 * Holds customer feedback fields: title, amount, risk level, description and investment type.
 * generateByItems fills one from typed items keyed by customerProfileTypeEnum. getItems turns one
 * back into five items keyed by customerFeedBackType. The get...String methods format fields for
 * display.
 */
package com.calralix.daran.core.model.request;

import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common2.AppUtils;

public class CustomerFeedback implements Serializable {
    public String title; // 1
    public String investmentAmount; // 2
    /**
     * Starts at 1, the lowest risk isFilledIn accepts.
     */
    public int investmentRisk = 1; // 3
    public String description; // 4
    public int investmentType; // 5

    /**
     * Returns null for a null or empty list. Each item's type is unboxed, so it must be non-null;
     * it picks one field, later items of the same type overwrite earlier ones, and unknown types
     * are skipped. Risk or type text that is not an integer becomes 0, e.g. "2" gives 2 but "high"
     * gives 0, which then fails isFilledIn.
     */
    public static CustomerFeedback generateByItems(List<CustomerFeedbackItem> items) {
        if (items == null || items.isEmpty()) return null;

        CustomerFeedback newFeedback = new CustomerFeedback();
        for (CustomerFeedbackItem item : items) {
            switch (item.customerProfileTypeEnum) {
                case CustomerFeedbackItem.TYPE_TITLE:
                    newFeedback.title = item.customerProfileValue;
                    break;
                case CustomerFeedbackItem.TYPE_INVESTMENT_AMOUNT:
                    newFeedback.investmentAmount = item.customerProfileValue;
                    break;
                case CustomerFeedbackItem.TYPE_RISK_VALUE:
                    try {
                        newFeedback.investmentRisk = Integer.parseInt(item.customerProfileValue);
                    } catch (NumberFormatException e) {
                        newFeedback.investmentRisk = 0;
                    }
                    break;
                case CustomerFeedbackItem.TYPE_DESCRIPTION:
                    newFeedback.description = item.customerProfileValue;
                    break;
                case CustomerFeedbackItem.TYPE_INVESTMENT_TYPE:
                    try {
                        newFeedback.investmentType = Integer.parseInt(item.customerProfileValue);
                    } catch (NumberFormatException e) {
                        newFeedback.investmentType = 0;
                    }
                    break;
            }
        }
        return newFeedback;
    }

    /**
     * Maps risk 1, 2 and 3 to fixed strings; any other value gives "".
     */
    public String getRiskString() {
        if (investmentRisk == 1) return "\u06a9\u0645";
        else if (investmentRisk == 2) return "\u0645\u062a\u0648\u0633\u0637";
        else if (investmentRisk == 3) return "\u0632\u06cc\u0627\u062f";
        return "";
    }

    /**
     * Only types 1 and 2 map to strings; any other value gives "".
     */
    public String getTypeString() {
        if (investmentType == 1) return "\u0645\u0633\u062a\u0642\u06cc\u0645";
        else if (investmentType == 2) return "\u063a\u06cc\u0631\u0645\u0633\u062a\u0642\u06cc\u0645";
        return "";
    }

    /**
     * A null or non-numeric amount formats as 0; Double.parseDouble(null) throws
     * NullPointerException, which this catch also handles.
     */
    public String getAmountString() {
        double amount = 0;
        try {
            amount = Double.parseDouble(investmentAmount);
        } catch (NumberFormatException | NullPointerException e) {
            // an unparsable amount stays 0
        }
        return AppUtils.formatCurrencyWithPersianSuffix(amount, true);
    }

    /**
     * Requires a non-empty title and description, type 1 or 2 and risk 1 to 3; investmentAmount is
     * not checked.
     */
    public boolean isFilledIn() {
        return !StringUtils.isNullOrEmpty(title)
                && (investmentType == 1 || investmentType == 2)
                && investmentRisk >= 1 && investmentRisk <= 3
                && !StringUtils.isNullOrEmpty(description);
    }

    /**
     * Always returns five items in the order title, amount, risk, description, type, with the
     * numbers written as decimal text; null text fields stay null in their items.
     */
    public List<CustomerFeedbackItem> getItems() {
        List<CustomerFeedbackItem> items = new ArrayList<>();
        items.add(new CustomerFeedbackItem(CustomerFeedbackItem.TYPE_TITLE, title));
        items.add(new CustomerFeedbackItem(CustomerFeedbackItem.TYPE_INVESTMENT_AMOUNT, investmentAmount));
        items.add(new CustomerFeedbackItem(CustomerFeedbackItem.TYPE_RISK_VALUE, String.valueOf(investmentRisk)));
        items.add(new CustomerFeedbackItem(CustomerFeedbackItem.TYPE_DESCRIPTION, description));
        items.add(new CustomerFeedbackItem(CustomerFeedbackItem.TYPE_INVESTMENT_TYPE, String.valueOf(investmentType)));
        return items;
    }
}
