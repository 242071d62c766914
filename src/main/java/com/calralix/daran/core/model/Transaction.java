/*
 * Payment or wallet transaction record read by Gson; amount, date and status each accept either of
 * two JSON names, so JSON using either naming fills the same fields.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Transaction implements Serializable {
    public String id;
    @SerializedName(value = "amount", alternate = {"paymentPrice"})
    public double amount;
    public String accountNumber;
    @SerializedName(value = "paymentDate", alternate = {"transactionDate"})
    public String dateTime;
    @SerializedName(value = "paymentStatus", alternate = {"walletTransactionType"})
    public int status;
    @SerializedName("paymentStatusName")
    public String statusName;
    public String dueTo;
    /**
     * These boxed fields stay null when the JSON omits them, while the primitive amount defaults
     * to 0.
     */
    public Double totalPrice;
    public Double useOfCredit;
    public Double tax;
    public String freemiumReportId;
    public String freemiumReportTitle;
}
