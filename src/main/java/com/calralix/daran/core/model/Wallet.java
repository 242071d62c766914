/*
 * Holds a wallet's id and balance; the no-argument constructor leaves them null and 0 to be filled
 * later.
 */
package com.calralix.daran.core.model;

public class Wallet {

    public String walletId;
    public double amount;

    public Wallet() {
    }

    public Wallet(String walletId, double amount) {
        this.walletId = walletId;
        this.amount = amount;
    }
}
