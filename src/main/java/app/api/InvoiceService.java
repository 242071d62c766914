/*
 * Singleton client for InvoiceApi on the roboadvisory base URL, although its path sits under
 * v1/freemium-invoice; it is exposed only as INSTANCE.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class InvoiceService extends BaseService<InvoiceApi>
{
    public static final InvoiceService INSTANCE;
    
    public InvoiceService() {
        super(InvoiceApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "roboadvisory";
        return builder.build();
    }
    
    static {
        INSTANCE = new InvoiceService();
    }
}
