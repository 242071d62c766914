/*
 * Forwards every text change of one EditText to the risk question view as a text answer tagged
 * with that field.
 */
package risk.ui;

import android.widget.EditText;

import androidx.annotation.Nullable;

import app.ui.SimpleTextWatcher;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;

final public class RiskInputWatcher extends SimpleTextWatcher {
    public final RiskQuestionView questionView;
    public final EditText editText;

    public RiskInputWatcher(RiskQuestionView questionView, EditText editText) {
        super();
        this.questionView = questionView;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        @Nullable
        final RiskQuestionView riskInput = questionView;
        @Nullable
        final EditText editText = this.editText;

        // The whole current text is sent on each change, including an empty string when the field
        // is cleared.
        riskInput.onTextAnswered(editText, s.toString());
    }
}
