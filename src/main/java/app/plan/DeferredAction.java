package app.plan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common2.DimenUtil;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.RiskQuestion;

/* Left out with the branches below whose target classes are in none of the recovered sources:
import java.util.Map;
*/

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
            case 1: {
                RiskQuestionView owner = (RiskQuestionView) target;
                RiskQuestion riskQuestion = (RiskQuestion) payload;
                RiskQuestionView.renderQuestion(owner, riskQuestion);
                break;
            }
            /* Left out: the target classes of these branches (R8-named library classes) are in none of the recovered
               sources, and nothing creates them.
            case 2: {
                p9.q_2 owner = (p9.q_2) target;
                na.b_2 item = (na.b_2) payload;
                // Locks the owner so that choosing between the two lists and adding to one happens
                // as a single step.
                synchronized (owner) {
                    if (owner.b == null) {
                        owner.a.add(item);
                    } else {
                        owner.b.add(item.get());
                    }
                }
                break;
            }
            default: {
                Map.Entry<ka.b_2, ka.a_2> owner = (Map.Entry<ka.b_2, ka.a_2>) target;
                ka.a_2 event = (ka.a_2) payload;
                owner.getKey().a(event);
                break;
            }
            */
        }
    }
}
