/*
 * Holds the state of the package picker. loadPackages fetches the list into packageList.
 * selectPackage splits the chosen package's sub-items into toggleable options and name-only
 * defaults, then publishes the package. updateTotal recomputes the price from the package base
 * price plus the selected options and writes it to both priceText and the shared Appointment.
 * selectPackage does nothing until packageList has a value, and needs selectedPackage set because
 * it writes into it.
 */
package appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.AdvisorSequenceService;
import app.chapter.ActionObserver;
import app.common2.AppUtils;
import app.repository.ListCallback;
import app.common2.SingleEventLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.PackageItem;

import java.util.ArrayList;
import java.util.List;

public final class PackagesViewModel extends AndroidViewModel {
    /**
     * The number dialled for special packages by ClickHandler2 type 0 and by PackagesObserver.
     */
    public String packageName;
    public Appointment selectedPackage;
    /**
     * These lists are rebuilt on each selectPackage call. packageNames holds default items shown
     * by name only, while options and selectedItems hold the items the user can toggle.
     */
    public ArrayList packageNames;
    public ArrayList options;
    public ArrayList selectedItems;
    /**
     * A summary option priced at the sum of all listed options.
     */
    public PackageOption allOption;

    public int selectedIndex;
    public double totalPrice;

    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<List<PackageItem>> packageList = new MutableLiveData<>();
    public MutableLiveData<String> priceText = new MutableLiveData<>();
    public MutableLiveData<String> actionLabel = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSpecial = new MutableLiveData<>();
    public MutableLiveData<PackageItem> selectedPackageLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();

    public PackagesViewModel(Application application) {
        super(application);
        selectedIndex = 0;
        // The price text starts at a formatted zero before any package is chosen.
        priceText.setValue(AppUtils.formatAmountWithPersianSuffix(0L, true));
    }

    /** Loads the package list; ActionObserver kind 4 publishes it with its load count. */
    public final void loadPackages() {
        MutableLiveData<List<PackageItem>> liveData = new MutableLiveData<>();
        AdvisorSequenceService.INSTANCE.service.getPackageList().enqueue(new ListCallback(getApplication(), liveData));
        liveData.observeForever(new ActionObserver(this, 4));
    }

    public final PackageItem getSelectedItem() {
        // Returns null until the list loads; otherwise returns the entry at selectedIndex, which
        // starts at 0.
        return null != packageList.getValue() && selectedIndex != -1 ? packageList.getValue().get(selectedIndex) : null;
    }

    public final void selectPackage(int index) {
        if (null == packageList.getValue() ) {
            return;
        }

        // Each call starts with fresh lists and a zero total, so switching packages drops the
        // previous options.
        packageNames = new ArrayList();
        options = new ArrayList();
        selectedItems = new ArrayList();
        totalPrice = 0.0D;

        PackageItem packageItem = packageList.getValue().get(index);
        // Worked case: a regular package with sub-items A (default), B priced 10 and C priced 20
        // gives packageNames [A], two options and a totalPrice of 30. A special package lists all
        // three as options, each with checked set true.
        for (PackageItem item : packageItem.subItems) {
            // Default items of a regular package are only listed by name
            if (packageItem.isSpecial || !item.isDefault) {
                selectedItems.add(item);
                PackageOption option = new PackageOption(item);
                option.checked = packageItem.isSpecial;
                options.add(option);
                totalPrice += item.packageItemPrimePrice;
            } else {
                packageNames.add(item.packageItemName);
            }
        }

        this.selectedIndex = index;
        // The chosen package is stored on the shared Appointment before updateTotal writes its
        // amount.
        selectedPackage.selectedPackage = packageItem;
        allOption = new PackageOption(getApplication().getString(R.string.all_options), totalPrice);
        updateTotal();
        isSpecial.setValue(packageItem.isSpecial);
        // The action label reads contact us for a special package and select package otherwise.
        actionLabel.setValue(getApplication().getString(packageItem.isSpecial ? R.string.contact_us : R.string.select_package));
        selectedPackageLive.setValue(packageItem);
    }

    public final void updateTotal() {
        if ( null != options && null != getSelectedItem() ) {
            // The total is the selected package's own price plus every option whose selected flag
            // is set; checked is not read here. For a base of 100 with options of 20 (selected)
            // and 30 (not selected), the amount is 120.
            double totalAmount = getSelectedItem().packageItemPrimePrice;
            for (PackageOption option : (ArrayList<PackageOption>) options) {
                if (option.selected) {
                    totalAmount += option.packagePrice;
                }
            }

            // The amount goes onto the shared Appointment as well as into the formatted text.
            selectedPackage.amount = totalAmount;
            priceText.setValue(AppUtils.formatCurrencyWithPersianSuffix(totalAmount, true));
        }
    }
}
