/*
 * A single row model for a mixed list, tagged by an int type. Campaigns use 0, account/fund rows
 * use 2, the index-only row uses 3 and plan rows use 5, while header rows take any type given to
 * them. Plan and account rows convert HTML text into trimmed CharSequences. The boolean helpers
 * let bindings test the type and the optional fields.
 */
package app.plan;

import com.calralix.daran.core.model.AccountInfo;
import com.calralix.daran.core.model.CampaignInfo;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Property;

import androidx.core.text.HtmlCompat;

import java.util.List;

public final class ListItem {

    public int type;
    public boolean isHeader;
    public int sortOrder;

    public List<CampaignInfo> campaigns;
    public Plan plan;
    public PlanTarget target;
    public int index;
    public CharSequence title;
    public CharSequence description;
    public FundAsset fund;
    public Property property;
    public String planId;

    public ListItem(List<CampaignInfo> campaigns) {
        this.campaigns = campaigns;
        this.type = 0;
    }

    public ListItem(int index) {
        this.type = 3;
        this.index = index;
    }

    /**
     * Header rows keep the title as a plain String without HTML parsing.
     */
    public ListItem(final int type, String title) {
        this.title = title;
        this.type = type;
        this.isHeader = true;
    }

    /**
     * The plan must be non-null, since its id and texts are read right away.
     */
    public ListItem(Plan plan) {
        this.plan = plan;
        this.type = 5;
        this.planId = plan.id;
        this.title = trimText(plan.text);
        this.description = trimText(plan.description);
    }

    public ListItem(AccountInfo info, FundAsset fund, Property property) {
        this.fund = fund;
        this.property = property;
        this.type = 2;
        this.title = trimText(info.title);
        this.description = trimText(info.description);
    }

    /**
     * Parses HTML in legacy mode and drops trailing whitespace, such as the line breaks block tags
     * leave. For example, "Hi  " leaves the loop at i = 1 and returns "Hi".
     */
    public CharSequence trimText(String s) {

        final CharSequence text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY);

        if (text == null) return "";

        int i = text.length();

        // The loop walks back until it finds a non-whitespace character. Text made only of
        // whitespace ends at i = -1, which gives an empty sequence.
        for (; --i >= 0 && Character.isWhitespace(text.charAt(i)); ) ;

        return text.subSequence(0, i + 1);
    }

    public boolean hasTarget() {
        return target != null;
    }

    public boolean hasAmount() {
        // An amount counts only when it is strictly positive, and a missing property means no
        // amount.
        return property != null && property.amount > 0;
    }

    public boolean isRegistered() {
        return property != null && property.isRegistered;
    }

    public boolean isCampaignType() {
        return type == 0;
    }

    /**
     * Type 3 is the type the index-only constructor sets.
     */
    public boolean isFundType() {
        return type == 3;
    }
}
