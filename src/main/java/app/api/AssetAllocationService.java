/*
 * Singleton client for AssetAllocationApi on the roboadvisory base URL, which it shares with the
 * payment, invoice and risk services.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class AssetAllocationService extends BaseService<AssetAllocationApi>
{
    public static final AssetAllocationService INSTANCE;
    
    public AssetAllocationService() {
        super(AssetAllocationApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "roboadvisory";
        return builder.build();
    }
    
    /**
     * The instance already exists from static initialization, so this only returns it;
     * synchronized adds no lazy creation.
     */
    public static synchronized AssetAllocationService getInstance() {
        return AssetAllocationService.INSTANCE;
    }
    
    static {
        INSTANCE = new AssetAllocationService();
    }
}
