/*
 * Feeds phrases to a ValidatorView and checks its per-rule results list, where 0 is neutral, 1 is
 * met and -1 is an error, in the order length, digit, both cases, symbol.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calralix.daran.core.widget.ValidatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The password rules shown live under the password field: length, digit, both cases, symbol. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordRulesTest {

    /**
     * JUnit creates a new instance per test, so each test starts with a fresh view.
     */
    private final ValidatorView rules = new ValidatorView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void eachRuleIsMetOnlyByItsOwnKindOfCharacter() {
        rules.setPhrase("abc");
        // Too short, no digit, no capital, no symbol: rule states are neutral while typing.
        assertEquals(Arrays.asList(0, 0, 0, 0), rules.results);
        rules.setPhrase("abcdefgh");
        // Eight lower-case letters meet only the length rule.
        assertEquals(Arrays.asList(1, 0, 0, 0), rules.results);
        rules.setPhrase("Abcdefg1");
        // A capital and a digit are added; only the symbol rule remains unmet.
        assertEquals(Arrays.asList(1, 1, 1, 0), rules.results);
        rules.setPhrase("Abcdef1!");
        assertEquals(0, rules.getNotMatches());
    }

    @Test
    public void aFailedRuleIsMarkedAsAnErrorWhenTheFieldIsLeft() {
        rules.setPhrase("ABCDEFG1!");
        // The phrase has no lower-case letter, so rule 2 is unmet, and checking it on leaving the
        // field turns it to -1.
        rules.checkRuleErrored(2);
        assertEquals(-1, (int) rules.results.get(2));
        assertEquals(1, rules.getNotMatches());
    }
}
