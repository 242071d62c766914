/*
 * Fetches issued freemium invoices, returned as one Transaction result.
 */
package app.api;

import com.calralix.daran.core.model.Transaction;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InvoiceApi
{
    @GET("v1/freemium-invoice/issued-invoices")
    Call<ApiResponse<Transaction>> getIssuedInvoices();
}
