/*
 * Reacts to a string result by clearing isVerified, then submits payment in two cases: an empty
 * string when allowEmpty is set, which also raises showPaymentPrompt, or a value that
 * UrlUtils.isUrl accepts, which is posted to errorMessage. Any other value only clears isVerified.
 */
package app.plan;

import androidx.lifecycle.Observer;

import app.common2.UrlUtils;

public final class StringResultObserver implements Observer {

    public final FreemiumReportViewModel owner;

    public final boolean allowEmpty;

    public StringResultObserver(FreemiumReportViewModel owner, boolean allowEmpty) {
        this.owner = owner;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public void onChanged(Object t) {
        FreemiumReportViewModel owner = this.owner;
        final boolean allowEmpty = this.allowEmpty;
        final String url = (String) t;
        owner.isVerified.setValue(false);
        if (allowEmpty && url != null && url.equals("")) {
            owner.showPaymentPrompt.setValue(true);
            owner.submitPayment();
        } else if (UrlUtils.isUrl(url)) {
            owner.errorMessage.setValue(url);
            owner.submitPayment();
        }
    }
}
