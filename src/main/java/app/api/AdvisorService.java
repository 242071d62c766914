/*
 * Singleton Retrofit client for AdvisorApi, sharing the humanadvisor base URL with the sequence
 * services; it has no getInstance accessor, only the INSTANCE field.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class AdvisorService extends BaseService<AdvisorApi>
{
    public static final AdvisorService INSTANCE;
    
    public AdvisorService() {
        super(AdvisorApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "humanadvisor";
        return builder.build();
    }
    
    static {
        INSTANCE = new AdvisorService();
    }
}
