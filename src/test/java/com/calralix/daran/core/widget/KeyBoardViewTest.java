/*
 * Builds a KeyBoardView on the Robolectric application and taps its action keys, checking that the
 * shift and symbols keys relabel and retag the character keys and that done hides the keyboard.
 */
package com.calralix.daran.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login keyboard: shift relabels the letter keys, the symbols key swaps the page, done closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyBoardViewTest {
    @Test
    public void shiftAndSymbolsRelabelAndRetagKeysAndDoneClosesIt() {
        KeyBoardView keyboard = new KeyBoardView(RuntimeEnvironment.getApplication());
        // The action row is the last child added, holding shift, symbols, space and done at
        // indices 0 to 3.
        ViewGroup actionRow = (ViewGroup) keyboard.getChildAt(keyboard.getChildCount() - 1);

        keyboard.shiftView.performClick();
        assertTrue(keyboard.shifted);
        // Row 1, column 0 is 'q', shown as "Q" while shifted.
        assertEquals("Q", keyboard.keyViews[1][0].getText().toString());
        assertEquals("Q", keyboard.keyViews[1][0].getTag());

        View symbolsKey = actionRow.getChildAt(1);
        symbolsKey.performClick();
        // Row 1, column 0 of the symbols page is '!', which upper-casing leaves as it is.
        assertEquals("!", keyboard.keyViews[1][0].getTag());
        assertEquals("1", keyboard.keyViews[0][0].getTag());

        // Index 3 is done; the page shown before it stays unchanged.
        actionRow.getChildAt(3).performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals("!", keyboard.keyViews[1][0].getTag());
    }
}
