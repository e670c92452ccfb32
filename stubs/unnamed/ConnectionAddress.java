// Stand-in for OkHttp's Address: what a pooled connection must match to be reused.
package unnamed;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

public final class ConnectionAddress {
    public final String host;
    public final int port;
    public final SSLSocketFactory sslSocketFactory;

    public ConnectionAddress(String host, int port, SSLSocketFactory sslSocketFactory) {
        this.host = host;
        this.port = port;
        this.sslSocketFactory = sslSocketFactory;
    }

    public boolean isHttps() {
        return sslSocketFactory != null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionAddress)) {
            return false;
        }
        ConnectionAddress that = (ConnectionAddress) other;
        // Only host, port and socket factory count, unlike OkHttp's Address, which also compares
        // DNS, proxy, protocols and its other settings.
        return host.equalsIgnoreCase(that.host) && port == that.port && Objects.equals(sslSocketFactory, that.sslSocketFactory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host.toLowerCase(java.util.Locale.ROOT), port, sslSocketFactory);
    }

    @Override
    public String toString() {
        return "Address{" + host + ":" + port + "}";
    }
}
