package common;

/**
 * The state a sample screen hands to its binding; the binding only stores it.
 */
public final class ViewState {
}
