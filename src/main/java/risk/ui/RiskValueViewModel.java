package risk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import com.calralix.daran.b2c.R;

/**
 * An {@link AndroidViewModel} for {@link RiskValueFragment}
 */
public final class RiskValueViewModel extends AndroidViewModel {
    public q_2<String> titleText = new q_2<>();
    public q_2<String> riskDescription = new q_2<>();
    public q_2<String> riskName = new q_2<>();
    public q_2<Integer> riskValue = new q_2<>();
    public q_2<Integer> textColor = new q_2<>();
    public q_2<Integer> selectedIndex = new q_2<>();

    public String[] labels;
    public int[] colors;

    public RiskValueViewModel(@NonNull Application application) {
        super(application);
        new q_2<>();
        new q_2<>();

        // labels and colors are parallel arrays, so entry i of one belongs to entry i of the
        // other.
        labels = application.getResources().getStringArray(R.array.risk_values);
        colors = application.getResources().getIntArray(R.array.risk_values_colors);
        selectedIndex.k(0);
    }
}
