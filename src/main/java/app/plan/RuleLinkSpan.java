/*
 * Clickable text span that opens the rule's address in a browser. It draws the linked text
 * underlined in the app's primary color.
 */
package app.plan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

import app.common2.AppUtils;
import androidx.core.content.ContextCompat;

public final class RuleLinkSpan extends ClickableSpan {
    public final FundAsset.Rule rule;
    public final SavingAccountFragment host;


    public RuleLinkSpan(SavingAccountFragment host, FundAsset.Rule rule) {
        this.host = host;
        this.rule = rule;
    }


    @Override
    public final void onClick(View widget) {
        // Uses the host fragment's current context, so the span depends on the fragment being
        // attached when clicked.
        AppUtils.openInBrowser(host.getContext(), rule.ruleAddress);
    }


    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
        // The color is resolved from the host's context each time the text is drawn.
        textPaint.setColor(ContextCompat.getColor(host.getContext(), R.color.colorPrimary));
    }
}
