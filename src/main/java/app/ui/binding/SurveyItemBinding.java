/*
 * Base for the survey row binding. It holds the four views passed to the constructor, plus the
 * surveyItem variable, which is marked @Bindable so changes to it can be reported to observers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SurveyItem;
import com.calralix.daran.b2c.widget.RankView;

/**
 * Base of a survey question row: the question, a text answer field, the rank tabs and the view
 * shown while the row is enabled.
 */
public abstract class SurveyItemBinding extends ViewDataBinding {
    public final EditText answerInput;
    public final View answerView;
    public final TextView questionText;
    public final RankView rankView;
    /**
     * May be null, for example before a row is given its item.
     */
    @Bindable
    @Nullable
    public SurveyItem surveyItem;

    public SurveyItemBinding(Object bindingComponent, View root, EditText answerInput, View answerView,
                             TextView questionText, RankView rankView) {
        // Zero observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.answerInput = answerInput;
        this.answerView = answerView;
        this.questionText = questionText;
        this.rankView = rankView;
    }
}
