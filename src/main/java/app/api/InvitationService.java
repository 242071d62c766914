/*
 * A singleton for the rewards group whose only instance is made by the static initializer. Each
 * getGroupName call rebuilds the URL from the current system properties.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

/**
 * Referral codes and invitations, in the "rewards" group.
 */
public final class InvitationService extends BaseService<InvitationApi>
{
    public static final InvitationService INSTANCE;
    
    public InvitationService() {
        super(InvitationApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        // Must run before serviceName is set, since it resets the name.
        builder.applyDefaults();
        builder.serviceName = "rewards";
        return builder.build();
    }
    
    public static synchronized InvitationService getInstance() {
        return InvitationService.INSTANCE;
    }
    
    static {
        INSTANCE = new InvitationService();
    }
}
