/*
 * Singleton client for RiskApi on the roboadvisory base URL, reached through INSTANCE or the
 * synchronized getInstance.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class RiskAssessmentService extends BaseService<RiskApi>
{
    public static final RiskAssessmentService INSTANCE;
    
    public RiskAssessmentService() {
        super(RiskApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "roboadvisory";
        return builder.build();
    }
    
    public static synchronized RiskAssessmentService getInstance() {
        return RiskAssessmentService.INSTANCE;
    }
    
    static {
        INSTANCE = new RiskAssessmentService();
    }
}
