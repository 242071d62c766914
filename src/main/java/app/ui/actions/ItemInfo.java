/*
 * Plain data holder with public fields and no behaviour.
 */
package app.ui.actions;

/**
 * One page of the investment path pager: title, text and the icon shown for types 2 and 3.
 */
public class ItemInfo {
    public String title;
    public String text;
    public int type;
    public int iconRes;
}
