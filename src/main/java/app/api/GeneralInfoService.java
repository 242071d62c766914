/*
 * Singleton client for GeneralInfoApi on the generics base URL, reached through INSTANCE or the
 * synchronized getInstance.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class GeneralInfoService extends BaseService<GeneralInfoApi>
{
    public static final GeneralInfoService INSTANCE;
    
    public GeneralInfoService() {
        super(GeneralInfoApi.class);
    }
    
    @Override
    public final String getGroupName() {
        // The returned string becomes the Retrofit base URL in the BaseService constructor.
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "generics";
        return builder.build();
    }
    
    public static synchronized GeneralInfoService getInstance() {
        return GeneralInfoService.INSTANCE;
    }
    
    static {
        INSTANCE = new GeneralInfoService();
    }
}
