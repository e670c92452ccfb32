// Stand-in for OkHttp's Response and, under the same renamed name, NanoHTTPD's Response and the
// playlist loader's open body.
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class HttpResponse extends ResponseReader {
    /** NanoHTTPD's status order, counted from 1: 2 is 200 OK, 13 is 400, 16 is 404, 29 is 500. */
    public static final int[] STATUS_CODES = {101, 200, 201, 202, 204, 206, 207, 301, 302, 303, 304, 307, 400, 401, 403,
            404, 405, 406, 408, 409, 410, 411, 412, 413, 415, 416, 417, 429, 500, 501, 503, 505};
    public static final String[] STATUS_TEXTS = {"Switching Protocols", "OK", "Created", "Accepted", "No Content",
            "Partial Content", "Multi-Status", "Moved Permanently", "Found", "See Other", "Not Modified",
            "Temporary Redirect", "Bad Request", "Unauthorized", "Forbidden", "Not Found", "Method Not Allowed",
            "Not Acceptable", "Request Timeout", "Conflict", "Gone", "Length Required", "Precondition Failed",
            "Payload Too Large", "Unsupported Media Type", "Requested Range Not Satisfiable", "Expectation Failed",
            "Too Many Requests", "Internal Server Error", "Not Implemented", "Service Unavailable",
            "HTTP Version Not Supported"};

    // Client side
    public final HttpRequest request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Headers responseHeaders;
    public BufferedSource body;
    public HttpResponse priorResponse;

    // Server side
    public final int status;
    public final String mimeType;
    public final InputStream data;
    public final long contentLength;
    public final Map<String, String> headers = new LinkedHashMap<>();

    /** The playlist loader's body: text read from an open connection that closing releases. */
    public HttpResponse(ConnectionCloser connection, BufferedReader reader) {
        super(reader, connection);
        this.request = null;
        this.protocol = null;
        this.code = 0;
        this.message = null;
        this.responseHeaders = Headers.EMPTY;
        this.status = 0;
        this.mimeType = null;
        this.data = null;
        this.contentLength = 0L;
    }

    /** A response of the local web server; status counts as in STATUS_CODES. */
    public HttpResponse(int status, String mimeType, InputStream data, long totalBytes) {
        super(null, null);
        this.request = null;
        this.protocol = Protocol.HTTP_1_1;
        this.code = status >= 1 && status <= STATUS_CODES.length ? STATUS_CODES[status - 1] : 500;
        this.message = status >= 1 && status <= STATUS_TEXTS.length ? STATUS_TEXTS[status - 1] : "Internal Server Error";
        this.responseHeaders = Headers.EMPTY;
        this.status = status;
        this.mimeType = mimeType;
        this.data = data != null ? data : new ByteArrayInputStream(new byte[0]);
        this.contentLength = totalBytes;
    }

    /** A response the client received; the body is attached once its framing is known. */
    public HttpResponse(HttpRequest request, Protocol protocol, int code, String message, Headers responseHeaders) {
        super(null, null);
        this.request = request;
        this.protocol = protocol;
        this.code = code;
        this.message = message;
        this.responseHeaders = responseHeaders;
        this.status = 0;
        this.mimeType = null;
        this.data = null;
        this.contentLength = 0L;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean isRedirect() {
        return code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
    }

    public String header(String name) {
        return responseHeaders.get(name);
    }

    public byte[] bytes() {
        try {
            return body.readByteArray();
        } finally {
            closeBody();
        }
    }

    /** The body as text, in the charset of its Content-Type or UTF-8. */
    public String string() {
        // A byte order mark stays in the text here; OkHttp's string() consumes it and decodes with
        // the charset the mark names.
        return new String(bytes(), charset());
    }

    public Charset charset() {
        String type = responseHeaders.get("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    public InputStream byteStream() {
        return body.inputStream();
    }

    public void closeBody() {
        if (body != null) {
            body.close();
        }
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        if (reader == null && body != null) {
            return -1;
        }
        return super.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        closeBody();
        super.close();
    }

    /** Writes this server response to a client, as NanoHTTPD does, with a fixed length. */
    public void send(OutputStream out, boolean head) throws IOException {
        SimpleDateFormat gmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(code).append(' ').append(message).append("\r\n");
        if (mimeType != null) {
            sb.append("Content-Type: ").append(mimeType).append("\r\n");
        }
        // Only a key spelled exactly "Date" suppresses this line; NanoHTTPD's check ignores case.
        if (!headers.containsKey("Date")) {
            sb.append("Date: ").append(gmt.format(new Date())).append("\r\n");
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        // Every response closes the connection and states a Content-Length; NanoHTTPD keeps
        // connections alive by default and can send chunked or gzip-encoded bodies instead.
        sb.append("Connection: close\r\n");
        sb.append("Content-Length: ").append(contentLength).append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!head && data != null) {
            byte[] buffer = new byte[16384];
            long left = contentLength;
            while (left > 0L) {
                int read = data.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        out.flush();
    }

    @Override
    public String toString() {
        return request != null ? "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url + "}"
                : "Response{status=" + code + "}";
    }
}
