/*
 * Mutable holder for a single on/off flag.
 */
package appointments;

public final class ToggleState {
    public boolean enabled;
}
