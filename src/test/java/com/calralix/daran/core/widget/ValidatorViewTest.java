package com.calralix.daran.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calralix.daran.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The password checklist shown while a password is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typingMarksMetRulesAndLeavesMissedOnesNeutral() {
        ValidatorView view = new ValidatorView(context, null);
        int[] reported = {-1};
        view.setOnNotifyListener(n -> reported[0] = n);

        view.setPhrase("abc1");

        // Only "contains numbers" is met; length, cases and symbol are still missing.
        assertEquals(3, view.getNotMatches());
        assertEquals(3, reported[0]);
        assertEquals(Integer.valueOf(1), view.results.get(1));
        assertEquals(Integer.valueOf(0), view.results.get(0));
        assertEquals(ContextCompat.getColor(context, R.color.positive), ((TextView) view.getChildAt(1)).getCurrentTextColor());

        view.setPhrase("Abcdefg1!");
        assertEquals(0, view.getNotMatches());
    }

    @Test
    public void checkingOnSubmitMarksMissedRuleAsError() {
        ValidatorView view = new ValidatorView(context, null);
        view.setPhrase("Ab1!");

        view.checkRuleErrored(0);

        assertEquals(Integer.valueOf(-1), view.results.get(0));
        assertEquals(ContextCompat.getColor(context, R.color.negative), ((TextView) view.getChildAt(0)).getCurrentTextColor());
    }
}
