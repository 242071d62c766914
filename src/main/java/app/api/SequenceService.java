/*
 * Singleton client for SequenceApi on the humanadvisor base URL, shared with AdvisorService and
 * AdvisorSequenceService.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class SequenceService extends BaseService<SequenceApi>
{
    public static final SequenceService INSTANCE;
    
    public SequenceService() {
        super(SequenceApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "humanadvisor";
        return builder.build();
    }
    
    /**
     * Returns the instance made in the static block, the same object as INSTANCE.
     */
    public static synchronized SequenceService getInstance() {
        return SequenceService.INSTANCE;
    }
    
    static {
        INSTANCE = new SequenceService();
    }
}
