/*
 * Holds the result screen's display values as LiveData, plus two resource arrays, the risk level
 * labels and their colours, which the fragment reads in parallel by index.
 */
package risk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;

/**
 * An {@link AndroidViewModel} for {@link RiskValueFragment}
 */
public final class RiskValueViewModel extends AndroidViewModel {
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> riskDescription = new MutableLiveData<>();
    public MutableLiveData<String> riskName = new MutableLiveData<>();
    public MutableLiveData<Integer> riskValue = new MutableLiveData<>();
    public MutableLiveData<Integer> textColor = new MutableLiveData<>();
    /** The colour of the plan's risk level, which the binding paints behind the level's info. */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public String[] labels;
    /**
     * Read at the same positions as labels, so it needs at least as many entries; riskValue - 1
     * also indexes it.
     */
    public int[] colors;

    public RiskValueViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();

        labels = application.getResources().getStringArray(R.array.risk_values);
        colors = application.getResources().getIntArray(R.array.risk_values_colors);
        // Starts at 0 until the fragment stores the colour of the plan's level.
        selectedIndex.setValue(0);
    }
}
