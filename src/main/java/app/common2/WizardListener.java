/*
 * Five navigation callbacks for a step flow: back, close, next, retry and skip.
 */
package app.common2;

public interface WizardListener {
    void onBack();
    void onClose();
    void onNext();
    void onRetry();
    void onSkip();
}
