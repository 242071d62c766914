/*
 * Covers the fund-ranking invoice in two layers. A pure view-model test builds
 * FreemiumReportViewModel directly through invoice and checks the payable and discount texts that
 * calculatePrices derives from price, credit and the use-credit switch. An end-to-end test shows
 * FundRankingInvoiceFragment to a signed-in user and taps submit. It then checks the started VIEW
 * intent, the type 1 EntryRegistry entry with its PaymentData amount, and the redirect that the
 * backend's payment page answers with.
 */
package app.plan;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.core.model.FreemiumReportInfo;
import com.calralix.daran.core.model.PaymentData;
import com.calralix.daran.core.model.PlanTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common2.AppUtils;
import app.common2.Stamped;
import app.ui.actions.EntryRegistry;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying the fund-ranking report: the invoice prices, credit, and the trip to the gateway. */
@RunWith(RobolectricTestRunner.class)
public class FundRankingPurchaseTest {

    /**
     * Builds a model without a fragment; price, discount and useDiscount are set before
     * calculatePrices, which publishes payableText, discountText and isFullyDiscounted from them.
     */
    private static FreemiumReportViewModel invoice(double price, Double credit, boolean useCredit) {
        FreemiumReportViewModel model = new FreemiumReportViewModel((Application) ApplicationProvider.getApplicationContext());
        model.report = new FreemiumReportInfo();
        model.report.finalPrice = price;
        model.discount = credit;
        model.useDiscount = useCredit;
        model.calculatePrices();
        return model;
    }

    @Test
    public void creditIsTakenOffOnlyWhenUsedAndNeverBelowZero() {
        // 99000 minus 30000 of used credit leaves 69000 payable, so the invoice is not fully
        // covered.
        FreemiumReportViewModel used = invoice(99000, 30000.0, true);
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(69000, true), used.payableText.getValue());
        assertFalse(used.isFullyDiscounted);

        // Same credit with the switch off: the full 99000 stays payable.
        FreemiumReportViewModel unused = invoice(99000, 30000.0, false);
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(99000, true), unused.payableText.getValue());

        // Credit of 150000 exceeds the 99000 price; the payable amount stops at 0 instead of going
        // negative, and the invoice counts as fully discounted.
        FreemiumReportViewModel covered = invoice(99000, 150000.0, true);
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(0, true), covered.payableText.getValue());
        assertTrue(covered.isFullyDiscounted);

        // A null credit, unlike zero, turns both the payable and the discount text into a dash.
        FreemiumReportViewModel noCredit = invoice(99000, null, true);
        assertEquals("-", noCredit.payableText.getValue());
        assertEquals("-", noCredit.discountText.getValue());
    }

    @Test
    public void payingOpensTheGatewayWhichAnswersUnpaid() throws Exception {
        TestBackend.start();
        Application app = ApplicationProvider.getApplicationContext();
        PlanTestSupport.signIn(app, true);
        PlanTarget target = new PlanTarget();
        target.riskProfileId = PlanTestSupport.createRiskProfile(app);
        FundRankingInvoiceFragment fragment = FundRankingInvoiceFragment.newInstance(target, false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // discount is filled in from the backend asynchronously, so the price text is checked only
        // after it arrives.
        PlanTestSupport.until(() -> fragment.viewModel.discount != null);
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(99000, true), fragment.viewModel.finalPriceText.getValue());

        // Minus one for the strict after-check in EntryRegistry.getIfValid.
        long before = System.currentTimeMillis() - 1;
        fragment.binding.submitButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The gateway address lies under the test backend's payment path.
        assertTrue(gateway.getDataString().startsWith(TestBackend.start() + "payment/"));

        Stamped entry = EntryRegistry.getIfValid(1, before);
        assertNotNull(entry);
        assertEquals(99000, ((PaymentData) entry.payload).amount, 0);
        // The gateway stand-in sends the user back to the app with an unpaid result.
        java.net.http.HttpResponse<String> page = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(gateway.getDataString())).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        // java.net.http does not follow redirects by default, so the Location header of the
        // payment page's answer can be read; its query marks the payment as unpaid.
        assertEquals("calralix://Payment?isSuccessFull=false", page.headers().firstValue("Location").orElse(null));
    }
}
