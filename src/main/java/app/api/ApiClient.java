/*
 * A singleton created in the static initializer. getGroupName gives BaseService the base URL built
 * from the shared host settings plus the generics path.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

/**
 * Holds the saving-account fund calls, in the "generics" group.
 */
public final class ApiClient extends BaseService<ApiService>
{
    public static final ApiClient INSTANCE;
    
    public ApiClient() {
        super(ApiService.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        // Set after applyDefaults, because applyDefaults resets the name to empty.
        builder.serviceName = "generics";
        return builder.build();
    }
    
    public static synchronized ApiClient getInstance() {
        return ApiClient.INSTANCE;
    }
    
    static {
        INSTANCE = new ApiClient();
    }
}
