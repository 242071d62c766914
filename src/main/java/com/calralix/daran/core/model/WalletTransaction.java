/*
 * Plain record of one wallet transaction: id, amount, type code, date text and dueTo.
 */
package com.calralix.daran.core.model;

public class WalletTransaction {

    public String id;
    public double amount;
    public int walletTransactionType;
    public String transactionDate;
    public String dueTo;
}
