/*
 * Immutable value holding an install's attribution source, campaign, ad set and ad;
 * AttributionStore saves and loads it as one object under a single preference key.
 */
package ir.dorravo;

/**
 * The campaign the install is attributed to; fields are null while unknown.
 */
public final class AttributionData {
    public final String source;
    public final String campaign;
    public final String adSet;
    public final String ad;

    public AttributionData(String source, String campaign, String adSet, String ad) {
        this.source = source;
        this.campaign = campaign;
        this.adSet = adSet;
        this.ad = ad;
    }
}
