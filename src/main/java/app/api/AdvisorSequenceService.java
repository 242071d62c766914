/*
 * Singleton Retrofit client for AdvisorSequenceApi, pointed at the base URL that ServiceUrlBuilder
 * builds for the humanadvisor service.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class AdvisorSequenceService extends BaseService<AdvisorSequenceApi>
{
    public static final AdvisorSequenceService INSTANCE;
    
    public AdvisorSequenceService() {
        super(AdvisorSequenceApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "humanadvisor";
        return builder.build();
    }
    
    public static synchronized AdvisorSequenceService getInstance() {
        return AdvisorSequenceService.INSTANCE;
    }
    
    static {
        INSTANCE = new AdvisorSequenceService();
    }
}
