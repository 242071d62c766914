package com.calralix.daran.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calralix.daran.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The amount keypad of the deposit and code screens: digits, "000" and backspace within the length limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumPadTest {
    @Test
    public void keysBuildTheNumberWithinMaxLength() {
        NumPad pad = new NumPad(RuntimeEnvironment.getApplication(), null);
        long[] reported = {-1};
        pad.setOnValueChangedListener(v -> reported[0] = v);
        pad.setMaxLength(6);

        pad.findViewById(R.id.num1).performClick();
        pad.findViewById(R.id.num2).performClick();
        pad.findViewById(R.id.num000).performClick();
        assertEquals(12000, reported[0]);

        // A seventh digit is dropped: the value stays as it was.
        pad.findViewById(R.id.num000).performClick();
        assertEquals(12000, pad.inputNumber);

        pad.findViewById(R.id.backspace).performClick();
        assertEquals(1200, pad.inputNumber);
    }
}
