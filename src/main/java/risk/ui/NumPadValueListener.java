/*
 * Routes each NumPad value into a risk question: it marks the answer container selected, records
 * the value as a text answer for the option box, and shows the amount formatted with a Persian
 * suffix.
 */
package risk.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common2.AppUtils;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.widget.NumPad;

public final class NumPadValueListener implements NumPad.OnValueChangedListener {
    public final RiskQuestionView questionView;
    public final LinearLayout container;
    public final LinearLayout optionBox;
    public final TextView valueText;

    public NumPadValueListener(RiskQuestionView questionView, LinearLayout layout, LinearLayout ll, TextView textView) {
        this.questionView = questionView;
        container = layout;
        optionBox = ll;
        valueText = textView;
    }

    @Override
    public void onValueChanged(long value) {
        @Nullable
        final RiskQuestionView riskView = questionView;
        @Nullable
        final View containerView = container;
        @Nullable
        final LinearLayout ll = optionBox;
        @Nullable
        final TextView textView = valueText;

        containerView.setSelected(true);
        // Only positive values count as an answer: 1500 is passed as "1500", while 0 or a negative
        // value is passed as an empty string.
        riskView.onTextAnswered(ll, value > 0 ? (String.valueOf(value)) : "");
        // The display always uses the raw value, so 0 is still formatted and shown even though the
        // recorded answer is empty.
        textView.setText(AppUtils.formatAmountWithPersianSuffix(value, false));
    }
}
