/*
 * Singleton client for CreditApi on the base URL built for the rewards service; it is exposed only
 * through the INSTANCE field.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class CreditService extends BaseService<CreditApi>
{
    public static final CreditService INSTANCE;
    
    public CreditService() {
        super(CreditApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "rewards";
        return builder.build();
    }
    
    static {
        INSTANCE = new CreditService();
    }
}
