/*
 * Turns a parcel into a JSON POST to the tracking server with OkHttp and parses the answer into a
 * ResponseModel. MetrixMoshi's ParcelAdapter serializes the parcel. The request is only built and
 * executed when the returned Single is subscribed, and it blocks the subscribing thread;
 * EventsPosterTask subscribes it on io. One OkHttpClient is reused for every send.
 */
package ir.dorravo.network;

import androidx.fragment.app.ServiceUrlBuilder;

import com.squareup.moshi.JsonAdapter;

import io.reactivex.Single;

import ir.dorravo.dispatch.StampedParcel;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.message.Parcel;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts parcels to the tracking server. The server is the one the app's services use (host and
 * port settings of {@link ServiceUrlBuilder}), under the path {@link #EVENTS_PATH}.
 */
public final class NetworkCourier {
    public static final String EVENTS_PATH = "tracking/v1/events";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final JsonAdapter<Parcel> parcelAdapter;
    private final JsonAdapter<ResponseModel> responseAdapter;
    private final String appId;

    public NetworkCourier(MetrixMoshi moshi, String appId) {
        this.parcelAdapter = moshi.adapter(Parcel.class);
        this.responseAdapter = moshi.adapter(ResponseModel.class);
        this.appId = appId;
    }

    /**
     * The URL is computed on every send, not cached, and EVENTS_PATH is appended directly to
     * whatever build returns.
     */
    public static String eventsUrl() {
        ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        return builder.build() + EVENTS_PATH;
    }

    /**
     * Sends the parcel when subscribed; fails on a network error or a status other than 2xx.
     */
    public final Single<ResponseModel> sendParcel(StampedParcel parcel) {
        // fromCallable defers everything, so each subscription sends the parcel again.
        return Single.fromCallable(() -> {
            Request.Builder request = new Request.Builder()
                    .url(eventsUrl())
                    .post(RequestBody.create(JSON, parcelAdapter.toJson(parcel)));
            // Without an app id, the request goes out with no X-Application-Id header.
            if (appId != null) {
                request.header("X-Application-Id", appId);
            }
            // try-with-resources closes the response, body included, on every path, including the
            // thrown status error.
            try (Response response = client.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Tracking server answered " + response.code());
                }
                String body = response.body() != null ? response.body().string() : "";
                // An empty body or a JSON null yields a blank ResponseModel with null
                // identityLinks, so callers always get a non-null model. For example, a 204 with
                // no body returns new ResponseModel().
                ResponseModel model = body.isEmpty() ? null : responseAdapter.fromJson(body);
                return model != null ? model : new ResponseModel();
            }
        });
    }
}
