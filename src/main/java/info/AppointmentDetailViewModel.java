/*
 * onAppInfoLoaded receives the loaded policy, keeps it and flattens it through applyAppInfo into
 * one row list in display order. A failed load sets the rows to null instead.
 */
package info;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Privacy policy: the rules from GeneralInfo/GetAboutUs as rows. The opening text is the AppInfo
 * itself, each category is a RuleCategory row and each rule a Rule row.
 */
public final class AppointmentDetailViewModel extends AndroidViewModel {
    public final MutableLiveData<List<Object>> items = new MutableLiveData<>();
    public AppInfo appInfo;

    public AppointmentDetailViewModel(Application application) {
        super(application);
    }

    /** A null result (failed load) gives null rows, which the list shows as an error. */
    public final void onAppInfoLoaded(AppInfo info) {
        // On failure appInfo keeps any earlier value; only the rows are cleared.
        if (info == null) {
            items.setValue(null);
            return;
        }
        this.appInfo = info;
        applyAppInfo(info);
    }

    public final void applyAppInfo(AppInfo info) {
        // Rows follow display order: the AppInfo, then each category followed by its rules. Two
        // categories with 2 and 0 rules give 1 + 1 + 2 + 1 = 5 rows.
        List<Object> rows = new ArrayList<>();
        rows.add(info);
        // Null categories or rule arrays are skipped, so an AppInfo with neither still gives a
        // single-row list.
        if (info.rulesCategories != null) {
            for (AppInfo.RuleCategory category : info.rulesCategories) {
                rows.add(category);
                if (category.rulesList != null) {
                    // rulesList is an array; addAll appends its elements in order.
                    Collections.addAll(rows, (Object[]) category.rulesList);
                }
            }
        }
        items.setValue(rows);
    }
}
