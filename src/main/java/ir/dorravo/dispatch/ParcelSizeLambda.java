/*
 * Maps a PendingEvent to the character length of its JSON form, produced by the PostOffice's event
 * adapter.
 */
package ir.dorravo.dispatch;

import com.squareup.moshi.JsonAdapter;

public final class ParcelSizeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PostOffice component;

    public ParcelSizeLambda(PostOffice this_) {
        super(1);
        this.component = this_;
    }

    @Override
    public final Object invoke(Object obj) {
        PendingEvent it = (PendingEvent) obj;
        // Throws on a null event before it is serialized.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return ((JsonAdapter) this.component.eventAdapter.getValue()).toJson(it).length();
    }
}
