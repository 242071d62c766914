package appointments;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.widget.SegmentedView;

import app.common2.ShapeBuilder;

import java.util.Objects;

/* Left out with the branches whose target classes are in none of the recovered sources:
import app.components.DependencyProvider;
import app.components.EmptyDependency;
import app.dialog.AppointmentSearchFragment;
import app.inject.Deferred;
import app.inject.DependencyHolder;
*/

/**
 * Runnable with target and data; kind picks the branch and the casts it applies.
 */
public final class DelayedTask2 implements Runnable {
    public final Object target;
    public final Object data;
    public final int kind;

    public DelayedTask2(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppointmentViewHolder holder = (AppointmentViewHolder) target;
                Objects.requireNonNull(holder);
                holder.bindCount(((AppointmentSlotState) data).count);
                break;
            }
            case 1: {
                RiskQuestionView view = (RiskQuestionView) target;
                LinearLayout layout = (LinearLayout) data;
                Objects.requireNonNull(view);
                // The pixel height is halved and converted to dp: a 96 px layout at density 2
                // gives 24, used as the corner radius for rounded ends.
                int height = (int) (layout.getHeight() / 2f / Resources.getSystem().getDisplayMetrics().density);
                ShapeBuilder shape = new ShapeBuilder();
                shape.setColor(view.getContext(), R.color.colorBackground);
                shape.setCornerRadius(height);
                shape.applyTo(layout);
                break;
            }
            /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
            case 2: {
                AppointmentSearchFragment fragment = (AppointmentSearchFragment) target;
                View view = (View) data;
                // The panel starts shifted right by its own width, off screen, before the task
                // posted for 800 ms later runs.
                fragment.panelView.setTranslationX(fragment.panelView.getWidth());
                view.postDelayed(new androidx.compose.ui.platform.ViewTask(fragment, 9), 800);
                break;
            }
            */
        case 3: {
            SegmentedView segmentedView= (SegmentedView) target;
            TextView textView=(TextView) data;
            segmentedView.indicator.getLayoutParams().width =
                    textView.getWidth();
            segmentedView.indicator.getLayoutParams().height = segmentedView.getHeight();
            segmentedView.indicator.setLayoutParams(segmentedView.indicator.getLayoutParams());
            break;
        }
            /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
            default: {
                DependencyProvider provider = (DependencyProvider) this.target;
                DependencyHolder holder = (DependencyHolder) data;
                // A provider can be given a dependency once; a second call throws before any state
                // changes.
                if (provider.delegate != EmptyDependency.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Callback callback;
                // The callback is taken and cleared under the lock so it is used once, then
                // invoked outside the lock.
                synchronized (provider) {
                    callback = provider.callback;
                    provider.callback = null;
                    provider.delegate = holder;
                }
                callback.onProvided(holder);
            }
            */
        }
    }
}
