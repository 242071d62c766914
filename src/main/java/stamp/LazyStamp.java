package stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import json.JsonUtils;
import model.Stamp;

public abstract class LazyStamp extends Stamp {
    // Attributes are collected once, on first use
    public final wc.i_2 lazyAttributes;

    public LazyStamp() {
        final class AttributesLoader extends id.h_2 implements hd.a_2 {
            public AttributesLoader() {
                super(0);
            }

            @Override
            public final Object o() {
                // This runs on the first getValue call, not when the object is built, so
                // collectAttributes may use state that a subclass sets up after this constructor.
                return LazyStamp.this.collectAttributes();
            }
        }
        this.lazyAttributes = new wc.i_2<>(new AttributesLoader());
    }

    @Override
    public final void toJson(Moshi moshi, JsonWriter writer) {
        JsonUtils.writeMap(moshi, writer, (((Map) this.lazyAttributes.getValue())));
    }
}
