/*
 * Builds the display rows for one list entry from either a fund order or a payment transaction: a
 * primary label and amount, a secondary label and date, and a list of detail rows. For orders it
 * also picks an icon and color, which stay 0 when the order is neither a withdrawal nor a deposit.
 * setDate parses the timestamp and chooses the date text, and hasDetails and detailAt let the list
 * read the rows.
 */
package app.fund;

import android.content.res.Resources;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.model.Transaction;

import java.text.ParseException;
import java.util.ArrayList;

import app.common2.AppUtils;
import app.common2.PersianDate;

public final class TransactionItem {
  public static final class KeyValue {
    public String label;
    public String value;

    public KeyValue(String label, String value) {
      this.label = label;
      this.value = value;
    }

    /**
     * Used for description rows, whose value stays null.
     */
    public KeyValue(String label) {
      this.label = label;
    }
  }

  public ArrayList<KeyValue> details = new ArrayList<>();
  public KeyValue primary;
  public KeyValue secondary;
  public PersianDate dateTime;

  public FundOrder order;
  public String dateText;

  public boolean compact;
  public boolean highlighted;
  public int iconRes;
  public int iconColor;

  public TransactionItem(FundOrder order, FundAsset fundAsset, boolean compact, Resources resources) {
    this.order = order;
    this.compact = compact;

    String primaryLabel = null;
    final String paidLabel;
    String finalAmountText = AppUtils.formatCurrencyWithPersianSuffix(order.finalAmount, true);

    if (order.isWithdrawal()) {
      primaryLabel = resources.getString(order.isSourceFund() ? R.string.revocation_amount : R.string.withdrawal_amount);
      paidLabel = resources.getString(R.string.withdraw_from);
      iconRes = order.isFailed() ? R.drawable.ic_fail_negative : R.drawable.ic_out;
      iconColor = resources.getColor(R.color.negative);
    } else if (order.isDeposit()) {
      primaryLabel = resources.getString(R.string.deposit_amount);
      paidLabel = resources.getString(R.string.deposit_to);
      iconRes = order.isFailed() ? R.drawable.ic_fail_positive : R.drawable.ic_in;
      iconColor = resources.getColor(R.color.positive);
    } else {
      paidLabel = null;
    }

    // Status 2 shows only the status text; any other status appends the transaction type text.
    String statusText = order.status != 2
        ? resources.getString(order.getStatusStringRes()) + " " + resources.getString(order.getTransactionTypeStringRes())
        : resources.getString(order.getStatusStringRes());

    // Must run before primary and secondary are built, since secondary reads dateText; it also
    // reads compact and order, which are assigned first.
    setDate(order.date);

    primary = new KeyValue(primaryLabel, finalAmountText);
    secondary = new KeyValue(statusText, this.dateText);

    if (paidLabel != null) {
      // Falls back to the generic fund string when no FundAsset is given.
      details.add(new KeyValue(paidLabel, fundAsset != null ? fundAsset.fundName : resources.getString(R.string.the_fund)));
    }

    if (order.getPaymentTypeStringRes() != 0) {
      details.add(new KeyValue(resources.getString(R.string.payment_method), resources.getString(order.getPaymentTypeStringRes())));
    }

    // This row is added for every order, so an order item always has details.
    details.add(new KeyValue(resources.getString(R.string.transaction_ref), resources.getString(order.isOutOfDaran() ? R.string.out_of_daran : R.string.daran)));

    // Status 3 adds one description row. Withdrawals use revocation or withdrawal wording by
    // source, other source-fund orders use issue wording, and plain deposits mention
    // remainingAmount only when it is above 0.
    if (order.status == 3) {
      String value = AppUtils.formatCurrencyWithPersianSuffix(order.finalAmount, true);
      String text;
      if (order.isWithdrawal()) {
        text = order.isSourceFund() ?
          resources.getString(R.string.revocation_request_description, value) :
          resources.getString(R.string.withdrawal_request_description, value);
      } else if (order.isSourceFund()) {
        text = resources.getString(R.string.issue_request_description, value);
      } else {
        double remaining = order.remainingAmount;
        text = remaining > 0 ?
          resources.getString(R.string.deposit_request_with_remaining_description, value, AppUtils.formatCurrencyWithPersianSuffix(remaining, true)) :
          resources.getString(R.string.deposit_request_description, value);
      }

      details.add(new KeyValue(text));
    }
  }

  public TransactionItem(Transaction tx, boolean compact, Resources resources) {
    this.compact = compact;

    String paidLabel = resources.getString(R.string.paid_amount);
    // The secondary label prefers dueTo and falls back to freemiumReportTitle.
    String paidText = tx.dueTo != null ? tx.dueTo : tx.freemiumReportTitle;
    String amountText = AppUtils.formatCurrencyWithPersianSuffix(tx.amount, true);

    setDate(tx.dateTime);

    primary = new KeyValue(paidLabel, amountText);
    secondary = new KeyValue(paidText, this.dateText);

    // Price, credit used and tax each add a row only when present, so a transaction with none of
    // them has no details.
    if (tx.totalPrice != null) {
      amountText = AppUtils.formatCurrencyWithPersianSuffix(tx.totalPrice, true);
      details.add(new KeyValue(resources.getString(R.string.price), amountText));
    }

    if (tx.useOfCredit != null) {
      amountText = AppUtils.formatCurrencyWithPersianSuffix(tx.useOfCredit, true);
      details.add(new KeyValue(resources.getString(R.string.using_credit), amountText));
    }

    if (tx.tax != null) {
      amountText = AppUtils.formatCurrencyWithPersianSuffix(tx.tax, true);
      details.add(new KeyValue(resources.getString(R.string.tax), amountText));
    }
  }

  /**
   * The pattern expects a literal Z suffix. Compact items show only the year. Others show day and
   * month name for source-fund orders, and time and month-day otherwise, which always applies to
   * transactions since order is null there. Unparseable input leaves a dash and a null dateTime.
   */
  public final void setDate(String createdAt) {
    try {
      this.dateTime = new PersianDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss'Z'");
      if (compact) {
        this.dateText = String.valueOf(dateTime.year);
      } else {
        this.dateText = (order != null && order.isSourceFund()) ?
          dateTime.day + " " + dateTime.getMonthName() :
          dateTime.formatHourMinute() + " | " + dateTime.formatMonthDay();
      }
    } catch (ParseException e) {
      this.dateText = "-";
      this.dateTime = null;
    }
  }

  public final boolean hasDetails() {
    return !details.isEmpty();
  }

  /**
   * Column 0 returns the label and any other column the value; an index at or past the end returns
   * null.
   */
  public final String detailAt(int index, int column) {
    if (details.size() > index) {
      return column == 0 ? details.get(index).label : details.get(index).value;
    } else {
      return null;
    }
  }
}
