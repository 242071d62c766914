/*
 * Appends each received StoreAction to a shared list; EventStore uses it to gather actions until
 * its debounced batch write.
 */
package ir.dorravo.dispatch;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListConsumer<T> implements Consumer {
    public final List items;

    public ListConsumer(List list) {
        items = list;
    }

    @Override
    public final void accept(Object obj) {
        StoreAction it = (StoreAction) obj;
        items.add(it);
    }
}
