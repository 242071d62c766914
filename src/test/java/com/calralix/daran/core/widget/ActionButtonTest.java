package com.calralix.daran.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** While loading the button shows its spinner and takes no clicks; afterwards the requested state returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionButtonTest {
    @Test
    public void loadingBlocksClicksAndRestoresRequestedState() {
        MainActionButton button = new MainActionButton(RuntimeEnvironment.getApplication());

        button.setLoading(true);
        button.setEnabled(true);
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, button.getProgressBar().getVisibility());

        button.setEnabled(false);
        button.setLoading(false);
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, button.getTextView().getVisibility());

        button.setEnabled(true);
        assertTrue(button.isEnabled());
    }
}
