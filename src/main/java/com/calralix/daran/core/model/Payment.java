/*
 * Models a money transfer from a source account type to a destination account type, with an
 * optional plan, sequence id and amount. The is...Account(side) checks each read one side of the
 * transfer. The isAction... methods and isWithdrawal combine those checks to classify the
 * transfer. getCreatePaymentInfo turns the payment into a CreatePaymentInfo and uses the source
 * type to choose which amount field to fill.
 */
package com.calralix.daran.core.model;

import com.calralix.daran.core.model.request.CreatePaymentInfo;

import java.io.Serializable;

public class Payment implements Serializable {

	public static final int ACTION_TYPE_PAYMENT = 1;
	public static final int ACTION_TYPE_REVOCATION = 2;

	public static final int ACCOUNT_TYPE_BANK = 1;
	public static final int ACCOUNT_TYPE_WALLET = 2;
	public static final int ACCOUNT_TYPE_PLAN = 3;
	public static final int ACCOUNT_TYPE_UNKNOWN = 4;
	public static final int ACCOUNT_TYPE_ADVISER = 5;

	public int actionType;
	public String sequenceId;
	public Plan plan;
	public String title;
	public int srcAccountType;
	public int destAccountType;
	public double amount;
	public double investmentProperty;

	public Payment(int srcAccountType, int destAccountType) {
		// The amount stays 0 until setAmount is called.
		this(srcAccountType, destAccountType, 0);
	}

	public Payment(int srcAccountType, int destAccountType, double amount) {
		this.srcAccountType = srcAccountType;
		this.destAccountType = destAccountType;
		this.amount = amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setPlan(Plan plan) {
		this.plan = plan;
	}

	public void setInvestmentProperty(double investmentProperty) {
		this.investmentProperty = investmentProperty;
	}

	public boolean hasNoSrcAccount() {
		return (srcAccountType == ACCOUNT_TYPE_UNKNOWN);
	}

	public boolean hasNoDestAccount() {
		return (destAccountType == ACCOUNT_TYPE_UNKNOWN);
	}

	/**
	 * Type 0 matches every side check, so a payment built with both types 0 counts as charging,
	 * withdrawal and every other action.
	 */
	public boolean isActionWalletCharging() {
		return isBankAccount(0) && isWalletAccount(1);
	}

	public boolean isActionWalletWithdrawal() {
		return isWalletAccount(0) && isBankAccount(1);
	}

	/**
	 * Only the destination is checked, so a payment to an adviser qualifies whatever its source.
	 */
	public boolean isActionAdviserReservation() {
		return isAdviserAccount(1);
	}

	public boolean isActionCapitalRaising() {
		return isPlanAccount(1);
	}

	/**
	 * Each capital check looks at one side only, so a plan-to-plan payment counts as both raising
	 * and reduction.
	 */
	public boolean isActionCapitalReduction() {
		return isPlanAccount(0);
	}

	/**
	 * True for wallet to bank, plan to bank and plan to wallet.
	 */
	public boolean isWithdrawal() {
		return (
				(isWalletAccount(0) && isBankAccount(1)) ||
				(isPlanAccount(0) && isBankAccount(1)) ||
				(isPlanAccount(0) && isWalletAccount(1))
		);
	}

	// side 0 checks the source account, any other value the destination; type 0 matches every check
	public boolean isBankAccount(int side) {
		int type = (side == 0 ? srcAccountType : destAccountType);
		return (type == 0 || type == ACCOUNT_TYPE_BANK);
	}

	public boolean isWalletAccount(int side) {
		int type = (side == 0 ? srcAccountType : destAccountType);
		return (type == 0 || type == ACCOUNT_TYPE_WALLET);
	}

	public boolean isPlanAccount(int side) {
		int type = (side == 0 ? srcAccountType : destAccountType);
		return (type == 0 || type == ACCOUNT_TYPE_PLAN);
	}

	public boolean isAdviserAccount(int side) {
		int type = (side == 0 ? srcAccountType : destAccountType);
		return (type == 0 || type == ACCOUNT_TYPE_ADVISER);
	}

	public boolean isUnknownAccount(int side) {
		int type = (side == 0 ? srcAccountType : destAccountType);
		return (type == 0 || type == ACCOUNT_TYPE_UNKNOWN);
	}

	public CreatePaymentInfo getCreatePaymentInfo() {
		CreatePaymentInfo paymentInfo = new CreatePaymentInfo();

		// Without a plan, targetingId and planText keep CreatePaymentInfo's defaults.
		if (plan != null) {
			paymentInfo.targetingId = plan.targetingId;
			paymentInfo.planText = plan.shortPlanText;
		}

		if (sequenceId != null) {
			paymentInfo.sequenceId = sequenceId;
		}

		// The source type is compared with == here, so type 0 fills neither amount, unlike the
		// side checks; plan, adviser and unknown sources also fill neither. The cast drops the
		// fraction, so 1500.9 becomes 1500.
		if (srcAccountType == ACCOUNT_TYPE_BANK) {
			paymentInfo.paymentAmount = (long) amount;
		} else if (srcAccountType == ACCOUNT_TYPE_WALLET) {
			paymentInfo.walletAmount = (long) amount;
		}

		return paymentInfo;
	}

}
