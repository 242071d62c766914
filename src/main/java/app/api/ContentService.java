/*
 * Singleton client for ContentApi on the base URL that ServiceUrlBuilder builds for the cms
 * service; only the INSTANCE field exposes it.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class ContentService extends BaseService<ContentApi>
{
    public static final ContentService INSTANCE;
    
    public ContentService() {
        super(ContentApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "cms";
        return builder.build();
    }
    
    static {
        INSTANCE = new ContentService();
    }
}
