/*
 * Base for every service singleton. Its constructor builds an OkHttp client with a 15 s connect
 * timeout, a 40 s read timeout and AuthInterceptor, then a Retrofit on the base URL from
 * getGroupName, then the typed API proxy held in service. Subclasses must override getGroupName,
 * because the constructor calls it before their own construction finishes.
 */
package app.api;

import app.main.CursorConverter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService<T>
{
    /**
     * Static and reassigned by each service constructor, so it holds the Retrofit of whichever
     * service was built last; ApiCallback uses it to convert error bodies.
     */
    public static Retrofit retrofit;
    public T service;
    public static CursorConverter cache;
    public Class<T> serviceClass;
    
    public BaseService(final Class<T> serviceClass) {
        this.serviceClass = serviceClass;
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(40000L, TimeUnit.MILLISECONDS);
        clientBuilder.addInterceptor(new AuthInterceptor(this));
        final OkHttpClient client = clientBuilder.build();
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(this.getGroupName());
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // Replies are handed to the callbacks on the main thread.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        this.service = (BaseService.retrofit = builder.build()).create(this.serviceClass);
    }
    
    public String getGroupName() {
        throw null;
    }
}
