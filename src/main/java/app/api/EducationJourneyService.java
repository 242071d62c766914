/*
 * Singleton client for EducationJourneyApi on the education base URL; like every service here, it
 * builds its OkHttp client and Retrofit once, in its static block.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class EducationJourneyService extends BaseService<EducationJourneyApi>
{
    public static final EducationJourneyService INSTANCE;
    
    public EducationJourneyService() {
        super(EducationJourneyApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "education";
        return builder.build();
    }
    
    static {
        INSTANCE = new EducationJourneyService();
    }
}
