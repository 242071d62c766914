package risk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanRisk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The risk result: the user's risk name and the bar pointing at its level. */
@RunWith(RobolectricTestRunner.class)
public class RiskResultTest {

    @Test
    public void showsTheRiskNameAndMarksItsLevel() {
        PlanRisk risk = new PlanRisk();
        risk.riskValue = 3;
        risk.riskName = "medium";
        risk.riskDescription = "balanced";
        RiskValueFragment fragment = new RiskValueFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("PlanRisk", risk);
        fragment.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(activity.getString(R.string.you_are_x, "medium"), fragment.viewModel.titleText.getValue());
        assertEquals(5, fragment.binding.riskBar.getChildCount());
        assertEquals(2, fragment.binding.riskBar.selectedIndex);
    }
}
