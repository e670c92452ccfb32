// Stand-in for OkHttp's RealCall. The exchange itself is handed on to the JDK's HttpURLConnection,
// over the socket factory of the TLS platform the code picked.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpCall implements ConnectionCall {
    private static final int MAX_FOLLOW_UPS = 20;

    public final HttpClient client;
    public final HttpRequest originalRequest;
    public final WatchdogTimeout timeout;
    public volatile boolean canceled;
    public boolean executed;
    public Connection connection;
    private volatile HttpURLConnection current;

    public HttpCall(HttpClient client, HttpRequest originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.timeout = new WatchdogTimeout() {
            @Override
            public void timedOut() {
                cancel();
            }
        };
        this.timeout.timeout(client.callTimeoutMillis);
    }

    public static String describe(HttpCall call) {
        return (call.canceled ? "canceled " : "") + "call to " + call.originalRequest.url.redact();
    }

    /** Runs the call on this thread. The call timeout covers connecting, redirects and the response headers. */
    public HttpResponse execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        // Unlike OkHttp's RealCall, the call is never registered with the dispatcher as running,
        // or marked finished.
        timeout.enter();
        try {
            HttpResponse response = runInterceptors();
            // The timer stops once the headers are in, so reading the body is not timed, while
            // OkHttp's call timeout also spans the body.
            if (timeout.exit()) {
                response.closeBody();
                throw timeout.timeoutException(null);
            }
            return response;
        } catch (IOException e) {
            throw timeout.exit() ? timeout.timeoutException(e) : e;
        } catch (RuntimeException | Error e) {
            timeout.exit();
            throw e;
        }
    }

    /** Runs the call on the client's dispatcher; the bridge's continuation gets the response or the failure. */
    public void enqueue(Runnable asyncCall) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        client.dispatcher.enqueue(asyncCall);
    }

    /**
     * Sends the request and follows redirects (up to 20) as OkHttp does: 303, and 301 or 302 of a
     * request other than GET or HEAD, continue as a GET without a body; Authorization is dropped
     * when the host changes. Non-2xx responses come back to the caller with their code.
     */
    public HttpResponse runInterceptors() throws IOException {
        HttpRequest request = originalRequest;
        HttpResponse prior = null;
        int followUps = 0;
        while (true) {
            if (canceled) {
                throw new IOException("Canceled");
            }
            HttpResponse response = exchange(request);
            response.priorResponse = prior;
            String location = response.header("Location");
            // A 300 is returned as it is, while OkHttp follows it like the other redirects; 401,
            // 407, 408 and 503 get no authenticator or retry step either.
            if (!client.followRedirects || !response.isRedirect() || response.code == 300 || location == null) {
                return response;
            }
            RequestUrl next = request.url.resolve(location);
            if (next == null) {
                return response;
            }
            response.closeBody();
            if (++followUps > MAX_FOLLOW_UPS) {
                throw new ProtocolException("Too many follow-up requests: " + followUps);
            }
            String method = request.method;
            byte[] body = request.body;
            Headers.Builder headers = request.requestHeaders.newBuilder();
            boolean toGet = response.code == 303 && !method.equals("HEAD")
                    || (response.code == 301 || response.code == 302) && !method.equals("GET") && !method.equals("HEAD");
            if (toGet) {
                method = "GET";
                body = null;
                headers.removeAll("Transfer-Encoding").removeAll("Content-Length").removeAll("Content-Type");
            }
            if (!next.host.equalsIgnoreCase(request.url.host) || next.port != request.url.port || !next.scheme.equals(request.url.scheme)) {
                headers.removeAll("Authorization");
            }
            request = request.withUrl(next, method, headers.build(), body);
            prior = response;
        }
    }

    private HttpResponse exchange(HttpRequest request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.url.url).openConnection();
        if (c instanceof HttpsURLConnection) {
            ((HttpsURLConnection) c).setSSLSocketFactory(client.sslSocketFactory());
        }
        c.setInstanceFollowRedirects(false);
        c.setConnectTimeout(client.connectTimeoutMillis);
        c.setReadTimeout(client.readTimeoutMillis);
        c.setUseCaches(false);
        c.setRequestMethod(request.method);
        Headers requestHeaders = request.requestHeaders;
        for (int i = 0; i < requestHeaders.size(); i++) {
            c.addRequestProperty(requestHeaders.name(i), requestHeaders.value(i));
        }
        if (requestHeaders.get("User-Agent") == null && client.userAgent != null) {
            c.setRequestProperty("User-Agent", client.userAgent);
        }
        // Like OkHttp, the client asks for gzip itself when the caller did not pick an encoding or
        // a range, and then also undoes it.
        boolean transparentGzip = requestHeaders.get("Accept-Encoding") == null && requestHeaders.get("Range") == null;
        if (transparentGzip) {
            c.setRequestProperty("Accept-Encoding", "gzip");
        }
        current = c;
        if (canceled) {
            c.disconnect();
            throw new IOException("Canceled");
        }
        int code;
        try {
            if (request.body != null) {
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(request.body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(request.body);
                }
            }
            code = c.getResponseCode();
        } catch (IOException e) {
            c.disconnect();
            if (canceled) {
                InterruptedIOException canceledException = new InterruptedIOException("Canceled");
                canceledException.initCause(e);
                throw canceledException;
            }
            throw e;
        }
        if (code == -1) {
            c.disconnect();
            throw new ProtocolException("Unexpected status line from " + request.url.redact());
        }
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, List<String>> field : c.getHeaderFields().entrySet()) {
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                headers.addLenient(field.getKey() + ":" + value);
            }
        }
        Headers responseHeaders = headers.build();
        // Always HTTP/1.1 here, where OkHttp reports the protocol it negotiated, which may be
        // HTTP/2.
        HttpResponse response = new HttpResponse(request, Protocol.HTTP_1_1, code, c.getResponseMessage(), responseHeaders);
        InputStream stream = code >= 400 ? c.getErrorStream() : c.getInputStream();
        if (stream == null) {
            stream = new ByteArrayInputStream(new byte[0]);
        }
        Source body = new Connection.SocketSource(stream, new WatchdogTimeout());
        if (transparentGzip && "gzip".equalsIgnoreCase(responseHeaders.get("Content-Encoding"))
                && HttpHeaders.promisesBody(request.method, code, responseHeaders)) {
            // The Content-Encoding and Content-Length headers stay on the response, while OkHttp
            // strips both when it undoes gzip.
            body = new GzipSource(body);
        }
        response.body = new RealBufferedSource(body);
        return response;
    }

    public void cancel() {
        if (canceled) {
            return;
        }
        canceled = true;
        HttpURLConnection c = current;
        if (c != null) {
            c.disconnect();
        }
        Connection attached = connection;
        if (attached != null) {
            attached.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void attachConnection(Connection connection) {
        this.connection = connection;
    }
}
