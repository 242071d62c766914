/*
 * Pairs an untyped data object with an amount.
 */
package com.calralix.daran.core.model;

public class PaymentData {

	public Object data;
	public double amount;

	public PaymentData(Object data, double amount) {
		this.data = data;
		this.amount = amount;
	}
}
