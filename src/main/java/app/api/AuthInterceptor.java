/*
 * OkHttp interceptor that BaseService installs on every client; when Auth.getInstance() is
 * non-null it adds that session's Authorization header to each outgoing request, and otherwise it
 * leaves the request unchanged.
 */
package app.api;

import com.calralix.daran.core.model.Auth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor
{
    public final BaseService service;
    
    public AuthInterceptor(final BaseService service) {
        this.service = service;
    }
    
    // Copies the current authorization token, if any, into every outgoing request.
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // The headers go into a map first and are then added; Authorization is the only entry ever
        // put in it.
        final HashMap hashMap = new HashMap();
        if (Auth.getInstance() != null) {
            hashMap.put("Authorization", Auth.getInstance().getAuthorization());
        }
        for (final Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()) {
            final String name = (String)entry.getKey();
            final String value = (String)entry.getValue();
            // addHeader appends, so a request that already carries Authorization ends up with two
            // values.
            builder.addHeader(name, value);
        }
        return chain.proceed(builder.build());
    }
}
