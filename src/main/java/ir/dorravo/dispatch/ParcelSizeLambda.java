package ir.dorravo.dispatch;

import com.squareup.moshi.JsonAdapter;

/**
 * Measures a pending event as the character length of its JSON form.
 */
public final class ParcelSizeLambda extends id.h_2 implements hd.l_2 {
    public final PostOffice component;

    public ParcelSizeLambda(PostOffice this_) {
        super(1);
        this.component = this_;
    }

    @Override // hd.l_2
    public final Object E(Object obj) {
        PendingEvent it = (PendingEvent) obj;
        // Fails fast when the event is null, before serialization.
        d9.e.m(it, "it");
        return ((JsonAdapter) this.component.eventAdapter.getValue()).toJson(it).length();
    }
}
