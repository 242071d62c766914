package app.plan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common2.DimenUtil;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.RiskQuestion;


/**
 * One runnable for several posted jobs; kind chooses which job runs and how target and payload are
 * cast.
 */
public final class DeferredAction implements Runnable {

    public final int kind;

    public final Object target;

    public final Object payload;

    public DeferredAction(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ViewPager2 pager = (ViewPager2) payload;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pager.getLayoutParams();
                // Card width is the pager's inner width minus a 16 dp margin.
                final int contentWidth = pager.getWidth()
                        - pager.getPaddingLeft()
                        - pager.getPaddingRight()
                        - DimenUtil.dpToPx(16.0F);
                // Height keeps a 2.8:1 ratio plus 16 dp; for example a 280 px content width gives
                // 100 px before the 16 dp is added.
                int height = (int) ((float) contentWidth / 2.8);
                height += DimenUtil.dpToPx(16.0F);
                params.height = height;
                pager.setLayoutParams(params);
                break;
            }
            default: {
                RiskQuestionView owner = (RiskQuestionView) target;
                RiskQuestion riskQuestion = (RiskQuestion) payload;
                RiskQuestionView.renderQuestion(owner, riskQuestion);
                break;
            }
        }
    }
}
