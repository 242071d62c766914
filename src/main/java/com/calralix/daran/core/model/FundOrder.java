/*
 * Describes a fund order or transaction by status, source and type codes, and turns them into
 * string resource ids and boolean checks for display. The type is read from
 * fundAccountTransactionType when that field is set and from transactionType otherwise, and a set
 * fundAccountTransactionType also makes isOutOfDaran true. The source chooses between order and
 * request wording for accepted, rejected and withdrawal entries.
 */
package com.calralix.daran.core.model;

import com.calralix.daran.b2c.R;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A fund reference order
 */

public class FundOrder implements Serializable {

    /*
     * Order's states
     */
    public static final int STATUS_DRAFT = 0;
    public static final int STATUS_DELETED = 1;
    public static final int STATUS_WAITING_FOR_ACCEPT = 2;
    public static final int STATUS_ACCEPT = 3;
    public static final int STATUS_REJECT_BY_MANAGER = 4;
    public static final int STATUS_WAITING_FOR_PAYMENT = 5;
    public static final int STATUS_REJECT_BY_SYSTEM = 6;

    /**
     * Transaction's sources
     */
    public static final int SOURCE_DARAN = 0;
    public static final int SOURCE_FUND = 1;

    /**
     * Order's types
     */

    public static final int TYPE_DEPOSIT = 0;
    public static final int TYPE_WITHDRAWAL = 1;
    public static final int TYPE_DIRECT_DEBIT = 2;
    public static final int TYPE_RECEIPT = 3;

    public static final int FUND_ACCOUNT_TYPE_DEPOSIT = 0;
    public static final int FUND_ACCOUNT_TYPE_WITHDRAWAL = 1;

    @SerializedName(value = "orderDate")
    public String date;
    public double finalAmount;
    public double remainingAmount;
    public String fundOrderId;

    @SerializedName(value = "transactionStatus")
    public int status;

    @SerializedName(value = "transactionSource")
    public int source;

    /**
     * Both type fields are boxed so that a missing value can be told apart from the codes with
     * value 0.
     */
    public Integer transactionType;
    public Integer fundAccountTransactionType;
    public int unitCount;
    public double unitPrice;

    /**
     * Returns 0 for any status outside 0 to 6, so callers must check before resolving the
     * resource. Accepted and rejected orders use order wording when the source is the fund and
     * request wording otherwise; rejection by the manager and by the system give the same text.
     */
    public int getStatusStringRes() {
        switch (status) {
            case STATUS_DRAFT:
                return R.string.order_draft;
            case STATUS_DELETED:
                return R.string.delete_order;
            case STATUS_WAITING_FOR_ACCEPT:
                return R.string.request_pending;
            case STATUS_ACCEPT:
                return isSourceFund() ? R.string.order_ok : R.string.request_ok;
            case STATUS_REJECT_BY_MANAGER:
            case STATUS_REJECT_BY_SYSTEM:
                return isSourceFund() ? R.string.order_fail : R.string.request_fail;
            case STATUS_WAITING_FOR_PAYMENT:
                return R.string.waiting_for_payment_order;
        }
        return 0;
    }

    /**
     * fundAccountTransactionType takes precedence: deposit maps to increase and any other value to
     * withdrawal. With only transactionType set, a withdrawal becomes revocation for fund-sourced
     * orders, and every other type, including direct debit and receipt, counts as an increase.
     * When both fields are null the result is 0.
     */
    public int getTransactionTypeStringRes() {
        if (fundAccountTransactionType != null) {
            return fundAccountTransactionType == FUND_ACCOUNT_TYPE_DEPOSIT ?
                    R.string.increase_investment : R.string.withdrawal;
        } else if (transactionType != null) {
            if (transactionType == TYPE_WITHDRAWAL) {
                return isSourceFund() ? R.string.revocation : R.string.withdrawal;
            }
            return R.string.increase_investment;
        }

        return 0;
    }

    /**
     * Withdrawal, unknown or null types give 0, because only deposit, direct debit and receipt
     * have a payment wording.
     */
    public int getPaymentTypeStringRes() {

        if (transactionType != null) {
            switch (transactionType){
                case TYPE_DEPOSIT:
                    return R.string.direct_payment;
                case TYPE_DIRECT_DEBIT:
                    return R.string.direct_debit;
                case TYPE_RECEIPT:
                    return R.string.receipt_like;
            }
        }

        return 0;
    }

    /**
     * Deleted orders and both rejection states count as failed; drafts, pending and accepted
     * orders do not.
     */
    public boolean isFailed() {
        return status == STATUS_DELETED || status == STATUS_REJECT_BY_MANAGER ||
                status == STATUS_REJECT_BY_SYSTEM;
    }

    /**
     * Follows the same precedence as getTransactionTypeStringRes but counts only TYPE_DEPOSIT as a
     * deposit, so direct debit and receipt return false here even though they are labeled as an
     * increase.
     */
    public boolean isDeposit() {
        if (fundAccountTransactionType != null) {
            return fundAccountTransactionType == FUND_ACCOUNT_TYPE_DEPOSIT;
        } else if (transactionType != null) {
            return transactionType == TYPE_DEPOSIT;
        }

        return false;
    }

    /**
     * When both type fields are null the result is false, so an order can be neither a deposit nor
     * a withdrawal.
     */
    public boolean isWithdrawal() {
        if (fundAccountTransactionType != null) {
            return fundAccountTransactionType == FUND_ACCOUNT_TYPE_WITHDRAWAL;
        } else if (transactionType != null) {
            return transactionType == TYPE_WITHDRAWAL;
        }

        return false;
    }

    /**
     * Relies on numeric order: statuses 0 to 2 (draft, deleted, waiting for accept) qualify when
     * transactionType is set and is not a deposit. A draft withdrawal can be deleted, but a draft
     * deposit cannot, so reordering the status constants would change the result.
     */
    public boolean canBeDeleted() {
        return status <= STATUS_WAITING_FOR_ACCEPT && (transactionType != null
                && transactionType != TYPE_DEPOSIT);
    }

    /**
     * Any non-null fundAccountTransactionType counts, whatever its value.
     */
    public boolean isOutOfDaran() {
        return fundAccountTransactionType != null;
    }

    /**
     * A source code other than 0 or 1 makes both isSourceDaran and isSourceFund false.
     */
    public boolean isSourceDaran() {
        return source == SOURCE_DARAN;
    }

    public boolean isSourceFund() {
        return source == SOURCE_FUND;
    }
}
