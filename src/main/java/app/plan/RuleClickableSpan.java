package app.plan;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calralix.daran.core.model.FundAsset;

import app.common2.AppUtils;

/**
 * A fund rule's name in the policy text; a tap opens the rule's page in the browser.
 */
public final class RuleClickableSpan extends ClickableSpan {
    public final SavingAccountFragment fragment;
    public final FundAsset.Rule rule;

    public RuleClickableSpan(SavingAccountFragment fragment, FundAsset.Rule rule) {
        this.fragment = fragment;
        this.rule = rule;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.openInBrowser(widget.getContext(), rule.ruleAddress);
    }
}
