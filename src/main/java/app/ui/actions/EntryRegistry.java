/*
 * Keeps a process-wide static map from code to Stamped entry. create and createWithValue build an
 * entry for an id, optionally attach a payload, and register it under the entry's own code,
 * replacing any earlier entry with that code. getIfValid returns an entry only when its createdAt
 * is strictly greater than the given value, and null otherwise.
 */
package app.ui.actions;

import java.util.HashMap;

public final class EntryRegistry {
    public static HashMap<Integer, app.common2.Stamped> entries = new HashMap<>();

    static {
        new HashMap<>();
    }

    public static app.common2.Stamped create(int id) {
        app.common2.Stamped entry = new app.common2.Stamped(id);
        entries.put(entry.code, entry);
        return entry;
    }

    public static app.common2.Stamped createWithValue(int id, Object val) {
        app.common2.Stamped entry = new app.common2.Stamped(id);
        entry.payload = val;
        entries.put(entry.code, entry);
        return entry;
    }

    public static app.common2.Stamped getIfValid(int code, long after) {
        app.common2.Stamped entry = entries.get(code);
        if ((entry != null ? entry.createdAt : 0L) > after) {
            return entry;
        }
        return null;
    }
}
