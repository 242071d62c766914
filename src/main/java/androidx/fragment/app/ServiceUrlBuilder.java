/*
 * Holds scheme, host, port and service name and joins them into a base URL. applyDefaults must run
 * before build. Otherwise scheme and host are null and appear as the text "null", and port is 0.
 */
package androidx.fragment.app;

/**
 * Builds the base URL of one backend service group: {@code http://<host>:<port>/<serviceName>/}.
 * Host and port come from the system properties {@code daran.server.host} (default 127.0.0.1)
 * and {@code daran.server.port} (default 8580), read by {@link #applyDefaults()}.
 */
public final class ServiceUrlBuilder
{
    public static final String HOST_PROPERTY = "daran.server.host";
    public static final String PORT_PROPERTY = "daran.server.port";

    /** API version of the group; every group is on version 1. */
    public final int version;
    public String scheme;
    public String host;
    public int port;
    public String serviceName;

    public ServiceUrlBuilder(final int version) {
        this.version = version;
    }

    // Fills scheme, host and port from the settings; the caller sets serviceName afterwards.
    public void applyDefaults() {
        this.scheme = "http";
        this.host = System.getProperty(HOST_PROPERTY, "127.0.0.1");
        // A port property that is not an integer throws NumberFormatException.
        this.port = Integer.parseInt(System.getProperty(PORT_PROPERTY, "8580"));
        // Resets any earlier name, so the name must be set after this call.
        this.serviceName = "";
    }

    // Retrofit requires a base URL that ends in "/".
    public String build() {
        final StringBuilder url = new StringBuilder(this.scheme).append("://").append(this.host).append(':').append(this.port).append('/');
        // Example: with the defaults and serviceName "rewards", the URL ends in ":8580/rewards/".
        // A null or empty name ends the URL at ":8580/".
        if (this.serviceName != null && !this.serviceName.isEmpty()) {
            url.append(this.serviceName).append('/');
        }
        return url.toString();
    }
}
