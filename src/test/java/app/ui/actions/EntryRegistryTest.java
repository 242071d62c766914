/*
 * Checks that EntryRegistry.getIfValid returns an entry only for its own type and only when the
 * entry was created strictly after the given time, and that an unknown type gives null.
 */
package app.ui.actions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.common2.Stamped;

/** The payment return reads the pending payment entry only when it is newer than the last handled return. */
public class EntryRegistryTest {
    @Test
    public void entryIsValidOnlyWhenCreatedAfterTheGivenTime() {
        Stamped entry = EntryRegistry.createWithValue(7, "payment");
        assertSame(entry, EntryRegistry.getIfValid(7, entry.createdAt - 1));
        assertNull(EntryRegistry.getIfValid(7, entry.createdAt));
        assertNull(EntryRegistry.getIfValid(99, 0L));
    }
}
