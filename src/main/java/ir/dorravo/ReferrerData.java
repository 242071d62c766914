/*
 * Immutable snapshot of the install referrer. available is false and the other fields are null
 * until the referrer has been read, which is also what ReferrerStore returns when nothing is
 * saved.
 */
package ir.dorravo;

/**
 * The install referrer: whether it was read, the install begin time, the referral time and the
 * referrer text.
 */
public final class ReferrerData {
    public final boolean available;
    public final Long ibt;
    public final Long referralTime;
    public final String referrer;

    public ReferrerData(boolean available, Long ibt, Long referralTime, String referrer) {
        this.available = available;
        this.ibt = ibt;
        this.referralTime = referralTime;
        this.referrer = referrer;
    }
}
