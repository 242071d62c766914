package app.plan;

import android.content.Context;

import java.util.function.BooleanSupplier;

/** Lets tests of other packages use the plan tests' sign-in and waiting. */
public final class PlanTestAccess {

    private PlanTestAccess() {}

    public static String signIn(Context context) throws Exception {
        return PlanTestSupport.signIn(context, false);
    }

    public static com.calralix.daran.core.model.Plan retirementPlan() {
        return PlanTestSupport.retirementPlan();
    }

    public static void until(BooleanSupplier condition) {
        PlanTestSupport.until(condition);
    }
}
