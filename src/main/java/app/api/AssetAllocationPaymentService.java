/*
 * Singleton client for AssetAllocationPaymentApi on the roboadvisory base URL; it has no
 * getInstance accessor, only the INSTANCE field.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class AssetAllocationPaymentService extends BaseService<AssetAllocationPaymentApi>
{
    public static final AssetAllocationPaymentService INSTANCE;
    
    public AssetAllocationPaymentService() {
        super(AssetAllocationPaymentApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "roboadvisory";
        return builder.build();
    }
    
    static {
        // Built when the class initializes, so its OkHttp client and Retrofit exist before any
        // call.
        INSTANCE = new AssetAllocationPaymentService();
    }
}
