// Stand-in for OkHttpClient: the settings calls share (timeouts, redirects, user agent, TLS through the platform).
package unnamed;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClient {
    public final CallDispatcher dispatcher;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    /** The whole call, redirects included; 0 means none. */
    public final long callTimeoutMillis;
    public final boolean followRedirects;
    public final String userAgent;
    private SSLSocketFactory sslSocketFactory;

    public HttpClient() {
        this(10000, 10000, 0L, true, "okhttp/4.12.0");
    }

    public HttpClient(int connectTimeoutMillis, int readTimeoutMillis, long callTimeoutMillis, boolean followRedirects, String userAgent) {
        this.dispatcher = new CallDispatcher();
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.callTimeoutMillis = callTimeoutMillis;
        this.followRedirects = followRedirects;
        this.userAgent = userAgent;
    }

    /** The TLS socket factory of the platform the code picked, over the platform's trust manager. */
    public synchronized SSLSocketFactory sslSocketFactory() {
        if (sslSocketFactory == null) {
            PlatformBase platform = PlatformBase.INSTANCE;
            X509TrustManager trustManager = platform.platformTrustManager();
            sslSocketFactory = platform.newSocketFactory(trustManager);
        }
        return sslSocketFactory;
    }

    /**
     * Swaps the factory on a built client, which OkHttpClient allows only through its Builder.
     */
    public synchronized void sslSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
    }

    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(this, request);
    }
}
