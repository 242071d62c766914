/*
 * Callback that reports a new integer index.
 */
package app.common2;

public interface IndexListener {
    void onIndexChanged(int index);
}
