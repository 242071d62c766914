/*
 * Base for stamps whose attributes are computed once and then reused. The constructor wraps
 * collectAttributes in a Kotlin lazy value; toJson forces it on the first serialization and writes
 * the cached map after that.
 */
package stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Map;


import ir.dorravo.stamp.Stamp;

public abstract class LazyStamp extends Stamp {
    // Attributes are collected once, on first use
    public final kotlin.Lazy lazyAttributes;

    public LazyStamp() {
        // The loader calls the subclass's collectAttributes only when the lazy value is first
        // read, so nothing is collected during construction.
        final class AttributesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public AttributesLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LazyStamp.this.collectAttributes();
            }
        }
        // kotlin.lazy with no mode is synchronized, so concurrent first reads run
        // collectAttributes once; if it throws, the value stays uninitialized and the next read
        // retries.
        this.lazyAttributes = kotlin.LazyKt.lazy(new AttributesLoader());
    }

    @Override
    public final void toJson(Moshi moshi, JsonWriter writer) throws java.io.IOException {
        writeMap(moshi, writer, (((Map) this.lazyAttributes.getValue())));
    }
}
