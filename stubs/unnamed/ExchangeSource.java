// Stand-in for OkHttp's Http1ExchangeCodec: writes one request and reads its response on a connection.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;

public final class ExchangeSource {
    public static final int STATE_IDLE = 0;
    public static final int STATE_OPEN_REQUEST_BODY = 1;
    public static final int STATE_READ_RESPONSE_HEADERS = 3;
    public static final int STATE_OPEN_RESPONSE_BODY = 4;
    public static final int STATE_READING_RESPONSE_BODY = 5;
    public static final int STATE_CLOSED = 6;
    private static final long HEADER_LIMIT = 262144L;

    /** The client as the codec sees it: its headerStore is the cookie jar that trailers go to. */
    public final Client call;
    public final Connection connection;
    public final RealBufferedSource source;
    public final OutputStream sink;
    public final ExchangeSource codec;
    public Headers trailers;
    public int state;
    private long headerBytesLeft = HEADER_LIMIT;

    public ExchangeSource(Client call, Connection connection) {
        this.call = call;
        this.connection = connection;
        this.source = connection.source;
        this.sink = connection.sink;
        this.codec = this;
    }

    public void writeRequest(HttpRequest request) throws IOException {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("state: " + state);
        }
        StringBuilder head = new StringBuilder();
        // The request line always carries just the path and query, where OkHttp puts the full URL
        // there for a plain HTTP proxy.
        head.append(request.method).append(' ').append(request.url.encodedPathAndQuery()).append(" HTTP/1.1\r\n");
        Headers headers = request.requestHeaders;
        for (int i = 0; i < headers.size(); i++) {
            head.append(headers.name(i)).append(": ").append(headers.value(i)).append("\r\n");
        }
        head.append("\r\n");
        sink.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        // The body goes out whole with the headers and the state moves straight to reading
        // headers, where OkHttp moves to STATE_OPEN_REQUEST_BODY and writes the body through its
        // own sink.
        if (request.body != null) {
            sink.write(request.body);
        }
        sink.flush();
        state = STATE_READ_RESPONSE_HEADERS;
    }

    /** Reads the status line and headers; interim 1xx responses are skipped. */
    public HttpResponse readResponseHeaders(HttpRequest request) throws IOException {
        if (state != STATE_READ_RESPONSE_HEADERS) {
            throw new IllegalStateException("state: " + state);
        }
        while (true) {
            String statusLine = readHeaderLine();
            if (statusLine == null) {
                throw new java.io.EOFException("unexpected end of stream on " + connection.route.address.host);
            }
            String[] parts = statusLine.split(" ", 3);
            if (parts.length < 2 || !parts[0].startsWith("HTTP/1.")) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int code;
            try {
                code = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            String message = parts.length > 2 ? parts[2] : "";
            Headers headers = readHeaders();
            // Interim responses are skipped in a loop here, where OkHttp hands each one back to
            // its caller (or null for a 100 it expects) and keeps the state for another read.
            if (code == 100 || (code >= 102 && code < 200)) {
                continue;
            }
            state = STATE_OPEN_RESPONSE_BODY;
            return new HttpResponse(request, parts[0].equals("HTTP/1.0") ? Protocol.HTTP_1_0 : Protocol.HTTP_1_1, code, message, headers);
        }
    }

    public Headers readHeaders() {
        Headers.Builder headers = new Headers.Builder();
        String line;
        while ((line = readHeaderLine()) != null && !line.isEmpty()) {
            headers.addLenient(line);
        }
        return headers.build();
    }

    public Headers readTrailers() {
        return readHeaders();
    }

    private String readHeaderLine() {
        // A lenient read gives null at end of stream, and the limit is checked only after a whole
        // line; OkHttp reads with readUtf8LineStrict bounded by the limit left, which throws
        // EOFException in both cases.
        String line = source.readUtf8Line();
        if (line != null) {
            headerBytesLeft -= line.length();
            if (headerBytesLeft < 0L) {
                throw Buffer2.sneaky(new ProtocolException("headers too large"));
            }
        }
        return line;
    }

    /** The body source for response, by its framing: chunked, a fixed length, or up to the end of the connection. */
    public Source openResponseBody(HttpResponse response) {
        if (state != STATE_OPEN_RESPONSE_BODY) {
            throw new IllegalStateException("state: " + state);
        }
        state = STATE_READING_RESPONSE_BODY;
        if (!HttpHeaders.promisesBody(response.request.method, response.code, response.responseHeaders)) {
            return new FixedLengthSource(this, 0L);
        }
        if ("chunked".equalsIgnoreCase(response.responseHeaders.get("Transfer-Encoding"))) {
            return new ChunkedBodySource(this, response.request.url);
        }
        String length = response.responseHeaders.get("Content-Length");
        if (length != null) {
            try {
                return new FixedLengthSource(this, Long.parseLong(length.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        connection.noNewExchanges();
        return new FixedLengthSource(this, -1L);
    }

    /** Stops the body's timeout from applying to the connection's later use. */
    public void detachTimeout(ForwardingTimeout timeout) {
        Timeout oldDelegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        oldDelegate.clearDeadline();
        oldDelegate.clearTimeout();
    }

    /** The client settings the codec reads. */
    public static final class Client {
        public final NullPlaceholder headerStore;

        public Client(NullPlaceholder headerStore) {
            this.headerStore = headerStore;
        }
    }

    /** A body of a known length, or of unknown length (-1) that ends with the connection. */
    static final class FixedLengthSource extends ForwardingSource {
        private long bytesRemaining;

        FixedLengthSource(ExchangeSource codec, long bytesRemaining) {
            super(codec);
            this.bytesRemaining = bytesRemaining;
            if (bytesRemaining == 0L) {
                cleanup();
            }
        }

        @Override
        public long read(long byteCount, Buffer2 sink) {
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            if (closed) {
                throw new IllegalStateException("closed");
            }
            if (bytesRemaining == 0L) {
                return -1L;
            }
            long toRead = bytesRemaining == -1L ? byteCount : Math.min(bytesRemaining, byteCount);
            long read = super.read(toRead, sink);
            if (read == -1L) {
                if (bytesRemaining == -1L) {
                    bytesRemaining = 0L;
                    cleanup();
                    return -1L;
                }
                codec.connection.noNewExchanges();
                cleanup();
                throw Buffer2.sneaky(new ProtocolException("unexpected end of stream"));
            }
            if (bytesRemaining != -1L) {
                bytesRemaining -= read;
                if (bytesRemaining == 0L) {
                    cleanup();
                }
            }
            return read;
        }

        @Override
        public void close() {
            if (closed) {
                return;
            }
            if (bytesRemaining != 0L && !Util.skipAll(this, 100)) {
                codec.connection.noNewExchanges();
                cleanup();
            }
            closed = true;
        }
    }
}
