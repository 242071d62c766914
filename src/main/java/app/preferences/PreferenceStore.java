/*
 * Keeps typed preference values in memory and writes them to SharedPreferences in batches. Setters
 * record values in pendingValues under the store's monitor and fire changeSignal. The constructor
 * throttles that signal on the io scheduler and hands it to FlushCallback through
 * StreamUtils.subscribeStream. FlushCallback lets each writer add its data, puts the pending
 * values, removes removedKeys, applies one editor and clears both collections. Getters check
 * pendingValues before SharedPreferences, so a value that has not been flushed is already visible.
 * PersistedList is a list stored as JSON that marks itself dirty and fires the same signal.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import ir.dorravo.session.SessionActivity;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.internal.StreamUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.reflect.KProperty;
import logging.Logger;

import java.util.ArrayList;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PreferenceStore {
    public final MetrixMoshi moshiWrapper;
    public final SharedPreferences preferences;
    /**
     * Objects that add their own edits on each flush; FlushCallback casts every value to
     * PreferenceWriter.
     */
    public final LinkedHashMap writers;
    /**
     * Fired on every change; only its throttled form leads to a flush.
     */
    public final PublishRelay<Boolean> changeSignal;
    /**
     * Values set since the last flush, keyed by preference key; setters and the flush change it
     * only while holding the store's monitor.
     */
    public final LinkedHashMap pendingValues;
    /**
     * Keys waiting to be removed at the next flush; while a key is here, StringPreference,
     * IntPreference and BooleanPreference return their defaults.
     */
    public final LinkedHashSet removedKeys;

    public PreferenceStore(MetrixMoshi moshiWrapper, SharedPreferences preferences) {
        this.moshiWrapper = moshiWrapper;
        this.preferences = preferences;
        writers = new LinkedHashMap<>();
        changeSignal = PublishRelay.create();
        pendingValues = new LinkedHashMap<>();
        removedKeys = new LinkedHashSet<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = MetrixSchedulers.io;
        // throttleLast emits only the latest signal at the end of each 500 ms window, so ten
        // setters called within 100 ms lead to one flush instead of ten.
        Observable<Boolean> throttled = changeSignal.throttleLast(500L, unit, scheduler).subscribeOn(scheduler);
        // Writes all pending changes to SharedPreferences in a single editor commit
        final class FlushCallback implements kotlin.jvm.functions.Function1<Boolean, Unit> {
            /**
             * All edits go into one editor in this order: writers first, then pending values, then
             * removals.
             */
            @Override
            public final Unit invoke(Boolean signal) {
                SharedPreferences.Editor editor = PreferenceStore.this.preferences.edit();
                // Runs before the store lock is taken; PersistedList.writeTo synchronizes on the
                // list itself.
                for (PreferenceWriter writer : (Collection<PreferenceWriter>) PreferenceStore.this.writers.values()) {
                    writer.writeTo(editor);
                }
                // Setters take the same lock, so a value set during a flush is either written now
                // or kept for the next flush, and is never cleared unwritten.
                synchronized (PreferenceStore.this) {
                // Only String, Integer, Long, Boolean and Float values reach the editor; a value
                // of any other type is passed over and then dropped by the clear below.
                for (Map.Entry entry : (Set<Map.Entry>) PreferenceStore.this.pendingValues.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString((String) entry.getKey(), (String) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        editor.putInt((String) entry.getKey(), ((Number) value).intValue());
                        continue;
                    }
                    if (value instanceof Long) {
                        editor.putLong((String) entry.getKey(), ((Number) value).longValue());
                        continue;
                    }
                    if (value instanceof Boolean) {
                        editor.putBoolean((String) entry.getKey(), (Boolean) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        editor.putFloat((String) entry.getKey(), ((Number) value).floatValue());
                    }
                }
                Iterator iterator = PreferenceStore.this.removedKeys.iterator();
                while (iterator.hasNext()) {
                    editor.remove((String) iterator.next());
                }
                // apply updates the in-memory SharedPreferences at once and writes to disk in the
                // background, so getters still see the values after pendingValues is cleared next.
                editor.apply();
                PreferenceStore.this.pendingValues.clear();
                PreferenceStore.this.removedKeys.clear();
                }
                return Unit.INSTANCE;
            }

        }
        FlushCallback flushCallback = new FlushCallback();
        // This call is what links the throttled changeSignal to FlushCallback.
        StreamUtils.subscribeStream(throttled, new String[0], flushCallback);
    }

    /**
     * Shared setter: records the value and cancels any pending removal of the same key while
     * holding the store's monitor, then fires the signal after releasing it.
     */
    public static final void setValue(PreferenceStore store, String key, Object value) {
        synchronized (store) {
            store.pendingValues.put(key, value);
            store.removedKeys.remove(key);
        }
        store.changeSignal.accept(Boolean.TRUE);
    }

    /**
     * Lets an object add its own entries to the flush editor; FlushCallback calls writeTo on each
     * value in writers.
     */
    public interface PreferenceWriter {
        void writeTo(SharedPreferences.Editor editor);
    }

    /**
     * String preference with a fixed key and an empty-string default; getValue and setValue take a
     * KProperty so the class fits the Kotlin property-delegate convention.
     */
    public final class StringPreference {
        public final String key;
        public final String defaultValue;

        /**
         * A removed key returns the default at once. Otherwise a pending value wins only if it is
         * a String, and if not, the stored string is read with the default as fallback.
         */
        public final Object getValue(KProperty<?> property) {
            PreferenceStore store = PreferenceStore.this;
            String key = this.key;
            String defaultValue = this.defaultValue;
            if (!store.removedKeys.contains(key)) {
                Object pending = store.pendingValues.get(key);
                String s = (String) (!(pending instanceof String) ? null : pending);
                if (s == null) {
                    s = store.preferences.getString(key, defaultValue);
                }
                if (s != null) {
                    defaultValue = s;
                }
            }
            return defaultValue;
        }

        public final void setValue(KProperty<?> property, Object value) {
            String s = (String) value;
            PreferenceStore.setValue(PreferenceStore.this, key, s);
        }

        public StringPreference() {
            key = "metrix_user_id";
            defaultValue = "";
        }
    }

    /**
     * Int preference with a fixed key whose value is -1 when nothing is pending or stored.
     */
    public final class IntPreference {
        public final String key;
        public final int defaultValue;

        /**
         * Lookup order matches StringPreference: a removed key gives -1, a pending Integer wins,
         * and otherwise getInt is called with -1 as fallback; a pending value of another type
         * under this key is ignored.
         */
        public final Object getValue(KProperty<?> property) {
            PreferenceStore store = PreferenceStore.this;
            String key = this.key;
            int defaultValue = this.defaultValue;
            if (!store.removedKeys.contains(key)) {
                Object pending = store.pendingValues.get(key);
                Integer integer = (Integer) (!(pending instanceof Integer) ? null : pending);
                if (integer == null) {
                    integer = store.preferences.getInt(key, defaultValue);
                }
                if (integer != null) {
                    defaultValue = integer;
                }
            }
            return defaultValue;
        }

        public final void setValue(KProperty<?> property, Object value) {
            // Any Number is narrowed to int, so a Long of 2^32 + 5 (4294967301) is stored as 5.
            int intValue = ((Number) value).intValue();
            PreferenceStore.setValue(PreferenceStore.this, key, intValue);
        }

        public IntPreference() {
            key = "user_session_number";
            defaultValue = -1;
        }
    }

    public final class BooleanPreference {
        public final String key;
        public final boolean defaultValue;

        /**
         * Returns the default for a removed key, the pending Boolean if there is one, and
         * otherwise the stored boolean.
         */
        public final Object getValue(KProperty<?> property) {
            PreferenceStore store = PreferenceStore.this;
            String key = this.key;
            boolean defaultValue = this.defaultValue;
            if (!store.removedKeys.contains(key)) {
                Object pending = store.pendingValues.get(key);
                Boolean bool = (Boolean) (!(pending instanceof Boolean) ? null : pending);
                if (bool == null) {
                    bool = store.preferences.getBoolean(key, defaultValue);
                }
                if (bool != null) {
                    defaultValue = bool;
                }
            }
            return defaultValue;
        }

        public final void setValue(KProperty<?> property, Object value) {
            // Unboxing a null value throws NullPointerException before anything is recorded.
            boolean booleanValue = (Boolean) value;
            PreferenceStore.setValue(PreferenceStore.this, key, booleanValue);
        }

        public BooleanPreference(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    /**
     * Stores an object as a JSON string, built with a Moshi adapter for valueType, under the key
     * the caller gives.
     */
    public final class ObjectPreference<T> {
        public final String key;
        public final T defaultValue;
        public final Class<T> valueType;

        /**
         * A pending String is decoded as JSON before the stored string is tried. A missing string,
         * a null valueType or a null decode result gives defaultValue, and so does a decoding
         * exception, after it is logged.
         */
        public final Object getValue(KProperty<?> property) {
            Object result;
            try {
                Object pending = PreferenceStore.this.pendingValues.get(key);
                String json = (String) (!(pending instanceof String) ? null : pending);
                if (json == null) {
                    json = PreferenceStore.this.preferences.getString(key, null);
                }
                if (json != null) {
                    MetrixMoshi wrapper = PreferenceStore.this.moshiWrapper;
                    Class type = valueType;
                    if (type != null) {
                        JsonAdapter adapter = wrapper.moshi.adapter(type);
                        result = adapter.fromJson(json);
                        if (result == null) {
                            result = defaultValue;
                        }
                    } else {
                        result = defaultValue;
                    }
                } else {
                    result = defaultValue;
                }
            } catch (Exception ex) {
                Logger.INSTANCE.error("Utils", ex);
                result = defaultValue;
            }
            return result;
        }

        /**
         * Encodes the value and records it the same way PreferenceStore.setValue does. With a null
         * valueType nothing is recorded, and an encoding exception is logged and the value is
         * dropped.
         */
        public final void setValue(KProperty<?> property, Object value) {
            try {
                MetrixMoshi wrapper = PreferenceStore.this.moshiWrapper;
                Class type = valueType;
                if (type != null) {
                    String json = wrapper.moshi.adapter(type).toJson(value);
                    PreferenceStore store = PreferenceStore.this;
                    String key = this.key;
                    synchronized (store) {
                        store.pendingValues.put(key, json);
                        store.removedKeys.remove(key);
                    }
                    store.changeSignal.accept(Boolean.TRUE);
                }
            } catch (Exception ex) {
                Logger.INSTANCE.error("Utils", ex);
            }
        }

        public ObjectPreference(String key, Object defaultValue, Class valueType) {
            this.key = key;
            this.defaultValue = (T) defaultValue;
            this.valueType = valueType;
        }
    }

    /**
     * List of SessionActivity elements stored as one JSON string under a fixed key. The contents
     * load on first access; each mutator holds this list's monitor and calls notifyChange, and
     * writeTo serializes the list during the next flush.
     */
    public final class PersistedList<T> implements ChangeTrackingList<T>, PreferenceWriter {
        /**
         * Set by notifyChange and cleared by writeTo; a flush rewrites the list only while this is
         * true.
         */
        public boolean dirty;
        public final String storageKey;
        public final Class<T> elementType;
        /**
         * Lazily built Moshi adapter for a List of elementType, produced by ListAdapterProvider.
         */
        public final Lazy adapterLazy;
        /**
         * Lazily loaded mutable backing list, produced by PersistedListLoader; the first access
         * reads and decodes storage.
         */
        public final Lazy listLazy;

        /**
         * The element class is fixed to SessionActivity, and the adapter's element type comes from
         * it.
         */
        public PersistedList() {
            storageKey = "user_session_flow";
            elementType = (Class<T>) SessionActivity.class;
            ListAdapterProvider adapterProvider = new ListAdapterProvider(this);
            adapterLazy = LazyKt.lazy(adapterProvider::create);
            PersistedListLoader listLoader = new PersistedListLoader(this);
            listLazy = LazyKt.lazy(listLoader::create);
        }

        public final PreferenceStore getStore() {
            return PreferenceStore.this;
        }

        @Override
        public final synchronized boolean add(T element) {
            // Each mutator follows this pattern: change the backing list, then call notifyChange,
            // all while holding this list's monitor.
            boolean add = getBackingList().add(element);
            notifyChange();
            return add;
        }

        @Override
        public final synchronized boolean addAll(int index, Collection<? extends T> elements) {
            boolean addAll = getBackingList().addAll(index, elements);
            notifyChange();
            return addAll;
        }

        @Override
        public final synchronized void clear() {
            getBackingList().clear();
            notifyChange();
        }

        @Override
        public final synchronized void writeTo(SharedPreferences.Editor editor) {
            // Serializes a copy of the backing list; clearing dirty afterwards means an unchanged
            // list is not written again on later flushes.
            if (dirty) {
                editor.putString(storageKey,
                        ((JsonAdapter) adapterLazy.getValue()).toJson(new ArrayList<>(getBackingList())));
                dirty = false;
            }
        }

        @Override
        public final synchronized void notifyChange() {
            // dirty is set before the signal fires, so the flush it triggers writes the change.
            dirty = true;
            PreferenceStore.this.changeSignal.accept(Boolean.TRUE);
        }

        @Override
        public final ListIterator<T> listIterator() {
            // Readers and iterators hand out the backing list's own views without locking; changes
            // made through them do not set dirty.
            return getBackingList().listIterator();
        }

        @Override
        public final synchronized boolean remove(Object element) {
            // Signals even when nothing was removed, so removing an absent element still makes the
            // next flush rewrite the list.
            boolean remove = getBackingList().remove(element);
            notifyChange();
            return remove;
        }

        @Override
        public final synchronized boolean removeAll(Collection<? extends Object> elements) {
            boolean removeAll = getBackingList().removeAll(elements);
            notifyChange();
            return removeAll;
        }

        @Override
        public final synchronized boolean retainAll(Collection<? extends Object> elements) {
            boolean retainAll = getBackingList().retainAll(elements);
            notifyChange();
            return retainAll;
        }

        @Override
        public final synchronized T set(int index, T element) {
            Object previous = getBackingList().set(index, element);
            notifyChange();
            return (T) previous;
        }

        @Override
        public final ListIterator<T> listIterator(int index) {
            return getBackingList().listIterator(index);
        }

        @Override
        public final synchronized void add(int index, T element) {
            getBackingList().add(index, element);
            notifyChange();
        }

        @Override
        public final synchronized boolean addAll(Collection<? extends T> elements) {
            boolean addAll = getBackingList().addAll(elements);
            notifyChange();
            return addAll;
        }

        @Override
        public final synchronized T remove(int index) {
            Object removed = getBackingList().remove(index);
            notifyChange();
            return (T) removed;
        }

        @Override
        public final boolean contains(Object element) {
            return getBackingList().contains(element);
        }

        @Override
        public final boolean containsAll(Collection<? extends Object> elements) {
            return getBackingList().containsAll(elements);
        }

        /**
         * Every accessor goes through this method, so the first access of any kind loads the list
         * from storage.
         */
        public final List<T> getBackingList() {
            return (List) listLazy.getValue();
        }

        @Override
        public final T get(int index) {
            return getBackingList().get(index);
        }

        @Override
        public final int indexOf(Object element) {
            return getBackingList().indexOf(element);
        }

        @Override
        public final boolean isEmpty() {
            return getBackingList().isEmpty();
        }

        @Override
        public final Iterator<T> iterator() {
            return getBackingList().iterator();
        }

        @Override
        public final int lastIndexOf(Object element) {
            return getBackingList().lastIndexOf(element);
        }

        @Override
        public final int size() {
            return getBackingList().size();
        }

        @Override
        public final List<T> subList(int fromIndex, int toIndex) {
            // Returns a view of the backing list; edits made through it do not set dirty.
            return getBackingList().subList(fromIndex, toIndex);
        }

        @Override
        public final Object[] toArray() {
            return CollectionToArray.toArray(this);
        }

        @Override
        public final <T> T[] toArray(T[] array) {
            return (T[]) CollectionToArray.toArray(this, array);
        }

        @Override
        public final String toString() {
            return getBackingList().toString();
        }
    }
}
