/*
 * A List type whose implementations decide what notifyChange does.
 */
package app.preferences;

import java.util.List;

/**
 * A list that reports each change so its owner can save it.
 */
public interface ChangeTrackingList<T> extends List<T> {
    void notifyChange();
}
