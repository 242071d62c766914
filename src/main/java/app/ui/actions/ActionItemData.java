package app.ui.actions;

/**
 * Variable of the investment path screen; the layout reads nothing from it.
 */
public class ActionItemData {
}
