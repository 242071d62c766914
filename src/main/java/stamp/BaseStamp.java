package stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import json.JsonUtils;
import model.Stamp;

public abstract class BaseStamp extends Stamp {
    @Override
    public final void toJson(Moshi moshi, JsonWriter writer) {
        // Attributes are collected again on each write, so the output reflects the current state
        // every time.
        JsonUtils.writeMap(moshi, writer, this.collectAttributes());
    }
}
