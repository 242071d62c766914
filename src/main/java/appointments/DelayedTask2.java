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
        case 3: {
            SegmentedView segmentedView= (SegmentedView) target;
            TextView textView=(TextView) data;
            segmentedView.indicator.getLayoutParams().width =
                    textView.getWidth();
            segmentedView.indicator.getLayoutParams().height = segmentedView.getHeight();
            segmentedView.indicator.setLayoutParams(segmentedView.indicator.getLayoutParams());
            break;
        }
        }
    }
}
