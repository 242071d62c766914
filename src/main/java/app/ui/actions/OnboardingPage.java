/*
 * Holds one onboarding page: its description text and the drawable resource id of its image.
 */
package app.ui.actions;

public final class OnboardingPage {
    public String description;
    public int imageResId;

    public OnboardingPage(String description, int imageResId) {
        this.description = description;
        this.imageResId = imageResId;
    }
}
