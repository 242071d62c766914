/*
 * Base binding for a risk assessment screen that holds a question view, a progress view, a title
 * text and a toolbar, plus the RiskAssessmentViewModel field. Subclasses implement setViewModel
 * and receive their views through the constructor. inflate creates the binding from the risk
 * assessment layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import risk.ui.RiskAssessmentViewModel;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public abstract class RiskQuestionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final RiskQuestionView questionView;
    public final ProgressView progressView;
    public final TextView titleView;
    public final Toolbar toolbar;
    /**
     * Nothing in this class writes this field, so it stays null until a subclass or caller sets
     * it.
     */
    public RiskAssessmentViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RiskQuestionBinding(Object _bindingComponent, View _root,
                               RiskQuestionView questionView,
                               ProgressView progressView,
                               TextView titleView,
                               Toolbar toolbar) {
        // A local field count of 3 gives subclasses local ids 0 to 2 for observed data.
        super(_bindingComponent, _root, 3);


        this.questionView = questionView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.toolbar = toolbar;


    }

    /**
     * Each subclass decides how the model is stored and which bindings it marks dirty.
     */
    public abstract void setViewModel(RiskAssessmentViewModel viewModel);

    /** Inflates R.layout.risk_assessment_fragment and returns its binding. */
    @NonNull
    public static RiskQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.risk_assessment_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
