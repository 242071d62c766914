/*
 * Generic callback carrying a position, an integer action code and a typed payload.
 */
package app.common2;

public interface ItemListener<T> {
    void onItemChanged(int position, int action, T payload);
}
