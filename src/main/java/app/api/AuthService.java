/*
 * Singleton client for AuthApi on the generics base URL, shared with ConfigurationService and
 * GeneralInfoService.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class AuthService extends BaseService<AuthApi>
{
    public static final AuthService INSTANCE;
    
    public AuthService() {
        super(AuthApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "generics";
        return builder.build();
    }
    
    /**
     * Returns the instance created in the static block; no lazy creation happens here.
     */
    public static synchronized AuthService getInstance() {
        return AuthService.INSTANCE;
    }
    
    static {
        INSTANCE = new AuthService();
    }
}
