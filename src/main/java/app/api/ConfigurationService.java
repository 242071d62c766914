/*
 * Singleton client for ConfigurationApi on the generics base URL, built in the static block; it
 * has no getInstance accessor, only INSTANCE.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class ConfigurationService extends BaseService<ConfigurationApi>
{
    public static final ConfigurationService INSTANCE;
    
    public ConfigurationService() {
        super(ConfigurationApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "generics";
        return builder.build();
    }
    
    static {
        INSTANCE = new ConfigurationService();
    }
}
