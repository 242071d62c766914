/*
 * One selectable package with its name and price, built either from a PackageItem or from a plain
 * name and price.
 */
package appointments;

import com.calralix.daran.core.model.PackageItem;

public final class PackageOption {
    public boolean checked;
    public PackageItem packageItem;
    public String packageName;
    public double packagePrice;
    public boolean selected;

    public PackageOption(PackageItem packageItem) {
        this.packageItem = packageItem;
        this.packageName = packageItem.packageItemName;
        this.packagePrice = packageItem.packageItemPrimePrice;
        this.selected = packageItem.isSelected;
    }

    /**
     * Here packageItem stays null and the option starts unselected.
     */
    public PackageOption(String str, double d) {
        this.packageName = str;
        this.packagePrice = d;
        this.selected = false;
    }
}
