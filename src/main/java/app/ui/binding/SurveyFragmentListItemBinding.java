/*
 * Binds a survey list row to a SurveyItem. It shows the question text and the answer, and picks
 * which answer controls are visible from the question type. setVariable stores the item and sets
 * dirty bit 1, while invalidateAll sets bit 2, which also attaches answerWatcher to the text
 * field. Text typed into the field is written straight back to the item's answer without setting
 * any dirty bit, so typing does not trigger a rebind.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.screens.SurveyItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.RankView;
import com.calralix.daran.core.model.response.SurveyQuestion;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SurveyFragmentListItemBinding extends SurveyItemBinding {

    // Writes the text typed into the answer field back to the bound item.
    public androidx.databinding.InverseBindingListener answerWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's text at the moment of the change, and the text is dropped if no
            // item is bound.
            String answerText = TextViewBindingAdapter.getTextString(SurveyFragmentListItemBinding.this.answerInput);
            SurveyItem item = SurveyFragmentListItemBinding.this.surveyItem;
            if (item != null) {
                item.answer = answerText;
            }
        }
    };

    public long mDirtyFlags = -1L;

    public SurveyFragmentListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 5, null, null));
    }

    private SurveyFragmentListItemBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {

        // Slot 4 is the answer input, slot 1 the answer view, slot 2 the question text and slot 3
        // the rank view. Slot 0 is the root layout.
        super(bindingComponent, root, (EditText) bindings[4],
                (View) bindings[1], (TextView) bindings[2],
                (RankView) bindings[3]);
        this.answerInput.setTag(null);
        this.answerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.questionText.setTag(null);
        this.rankView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SurveyQuestion question = null;
        SurveyItem item = this.surveyItem;

        long itemDirty = dirtyFlags & 3L;
        boolean isRank = false;
        boolean isText = false;
        boolean enabled = false;
        String answer = null;
        String questionTitle = null;
        // A null item or question leaves every flag false and both texts null, which hides the
        // input and the rank view. The answer view hides too because enabled stays false.
        if (itemDirty != 0L) {
            if (item != null) {
                question = item.question;
                answer = item.answer;
                questionTitle = item.text;
                enabled = item.enabled;
            }
            if (question != null) {
                isRank = question.isRankType();
                // A yes/no question's answers are picked on the same answer row.
                isRank |= question.isYesOrNoType();
                // isText and isRank are computed independently, so a question matching both types
                // shows both the input and the rank view.
                isText = question.isTextType();
            }
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(answerInput, answer);
            BindingAdapters.setVisible(answerInput, isText);
            // The answer view's visibility follows the item's enabled flag, not the question type.
            BindingAdapters.setVisible(answerView, enabled);
            TextViewBindingAdapter.setText(questionText, questionTitle);
            BindingAdapters.setVisible(rankView, isRank);
        }
        // Only bit 2 attaches the watcher, so it is set on a full rebind and not again when only
        // the item changes.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(answerInput, null, null, null, answerWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone replaces the all-ones start value. It still falls in mask 3 and also
            // attaches the watcher.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 3 is accepted. A value that is not a SurveyItem throws
        // ClassCastException, and any other id returns false.
        if (3 == variableId) {
            this.surveyItem = (SurveyItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }
}
