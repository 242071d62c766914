/*
 * Two callbacks: one for confirming and one for dismissal.
 */
package app.common2;

public interface ConfirmListener {
    void onConfirm();
    void onDismiss();
}
