// Stand-in for OkHttp's Request and, under the same renamed name, NanoHTTPD's IHTTPSession (a request the local web server received).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpRequest {
    /** NanoHTTPD's method order, counted from 1. */
    public static final String[] METHODS = {"GET", "PUT", "POST", "DELETE", "HEAD", "OPTIONS", "TRACE", "CONNECT", "PATCH"};

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION_ATTRIBUTE = Pattern.compile("[ \t]*([a-zA-Z]*)[ \t]*=[ \t]*\"([^\"]*)\"");

    // Client side
    public final RequestUrl url;
    public final String method;
    public final Headers requestHeaders;
    public final byte[] body;

    // Server side
    public final String uri;
    public final int methodCode;
    public final String queryString;
    public final Map<String, String> headers;
    public final Map<String, List<String>> multiValues;
    public final String remoteIp;
    private final byte[] content;

    public HttpRequest(RequestUrl url, String method, Headers requestHeaders, byte[] body) {
        this.url = url;
        this.method = method;
        this.requestHeaders = requestHeaders;
        this.body = body;
        this.uri = url.encodedPathAndQuery();
        this.methodCode = methodCode(method);
        this.queryString = null;
        this.headers = new LinkedHashMap<>();
        this.multiValues = new LinkedHashMap<>();
        this.remoteIp = null;
        this.content = body;
    }

    private HttpRequest(String method, String uri, String queryString, Map<String, String> headers, byte[] content, String remoteIp) {
        this.url = null;
        this.method = method;
        this.requestHeaders = Headers.EMPTY;
        this.body = null;
        this.uri = uri;
        this.methodCode = methodCode(method);
        this.queryString = queryString;
        this.headers = headers;
        this.multiValues = new LinkedHashMap<>();
        this.remoteIp = remoteIp;
        this.content = content;
        if (queryString != null) {
            decodeParams(queryString, multiValues);
        }
    }

    /** A GET of url with headers, as a source sets them (user agent, custom headers). */
    public static HttpRequest get(String url, Map headers) {
        return new HttpRequest(RequestUrl.get(url), "GET", Headers.of(headers), null);
    }

    public static int methodCode(String method) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equalsIgnoreCase(method)) {
                return i + 1;
            }
        }
        return 0;
    }

    public HttpRequest withUrl(RequestUrl newUrl, String newMethod, Headers newHeaders, byte[] newBody) {
        return new HttpRequest(newUrl, newMethod, newHeaders, newBody);
    }

    /**
     * Reads one request from a client: request line, headers, and a body of Content-Length bytes.
     * Returns null when the client closed the connection before sending anything.
     */
    public static HttpRequest read(InputStream in, String remoteIp) throws IOException {
        String requestLine = readLine(in);
        if (requestLine == null) {
            return null;
        }
        String[] parts = requestLine.trim().split(" ");
        if (parts.length < 2) {
            // NanoHTTPD reports this, and a missing multipart boundary, as a ResponseException
            // carrying status 400; this stub throws a plain IOException with the same text.
            throw new IOException("BAD REQUEST: Syntax error. Usage: GET /example/file.html");
        }
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String target = parts[1];
        int question = target.indexOf('?');
        String path = decodePercent(question >= 0 ? target.substring(0, question) : target);
        String query = question >= 0 ? target.substring(question + 1) : null;
        long length = 0L;
        String contentLength = headers.get("content-length");
        if (contentLength != null) {
            try {
                length = Long.parseLong(contentLength.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (length > 0L) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (read == -1) {
                break;
            }
            body.write(buffer, 0, read);
            length -= read;
        }
        // A verb outside METHODS is kept with methodCode 0 here; NanoHTTPD rejects it as a bad
        // request.
        return new HttpRequest(parts[0].toUpperCase(Locale.ROOT), path, query, headers, body.toByteArray(), remoteIp);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String result = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return result.endsWith("\r") ? result.substring(0, result.length() - 1) : result;
    }

    /** The Content-Length the client sent, or 0. */
    public long contentLength() {
        String value = headers.get("content-length");
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The first value of name in a query string, decoded; null when it is absent. */
    public static String queryParamValue(String queryString, String name) {
        if (queryString == null) {
            return null;
        }
        Map<String, List<String>> params = new LinkedHashMap<>();
        decodeParams(queryString, params);
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public long bodySize() {
        return content != null ? content.length : 0L;
    }

    /**
     * Decodes the body as NanoHTTPD does. A multipart form stores each file in a temporary file,
     * whose path goes to files under the field name, and the file name to multiValues; other
     * fields go to multiValues. A urlencoded form goes to multiValues. Any other POST body goes
     * to files["postData"]; a PUT body is stored in a temporary file named by files["content"].
     */
    public void parseBody(Map<String, String> files) throws IOException {
        byte[] data = content != null ? content : new byte[0];
        String contentType = headers.get("content-type");
        if (methodCode == 3 && contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(contentType);
            if (!boundary.find()) {
                throw new IOException("BAD REQUEST: Content type is multipart/form-data but boundary missing.");
            }
            decodeMultipart(boundary.group(1), data, files);
        } else if (methodCode == 3) {
            String text = new String(data, StandardCharsets.UTF_8);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                decodeParams(text.trim(), multiValues);
            } else if (!text.isEmpty()) {
                files.put("postData", text);
            }
        } else if (methodCode == 2) {
            files.put("content", saveTmpFile(data, 0, data.length));
        }
    }

    private void decodeMultipart(String boundary, byte[] data, Map<String, String> files) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + delimiter.length <= data.length; i++) {
            if (regionMatches(data, i, delimiter)) {
                marks.add(i);
                i += delimiter.length - 1;
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length;
            int end = marks.get(m + 1);
            // Each part starts after the delimiter's line end and ends before the next delimiter's CRLF.
            if (start + 2 <= end && data[start] == '\r' && data[start + 1] == '\n') {
                start += 2;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start, end);
            if (headerEnd == -1) {
                continue;
            }
            String partHeaders = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headerEnd + 4;
            int bodyEnd = end >= 2 && data[end - 2] == '\r' && data[end - 1] == '\n' ? end - 2 : end;
            String fieldName = null;
            String fileName = null;
            for (String headerLine : partHeaders.split("\r\n")) {
                int colon = headerLine.indexOf(':');
                if (colon <= 0 || !headerLine.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    continue;
                }
                Matcher attribute = DISPOSITION_ATTRIBUTE.matcher(headerLine.substring(colon + 1));
                while (attribute.find()) {
                    if (attribute.group(1).equalsIgnoreCase("name")) {
                        fieldName = attribute.group(2);
                    } else if (attribute.group(1).equalsIgnoreCase("filename")) {
                        fileName = attribute.group(2);
                    }
                }
            }
            if (fieldName == null) {
                continue;
            }
            if (fileName != null) {
                files.put(fieldName, saveTmpFile(data, bodyStart, bodyEnd - bodyStart));
                multiValues.computeIfAbsent(fieldName, k -> new ArrayList<>()).add(fileName);
            } else {
                String value = new String(data, bodyStart, bodyEnd - bodyStart, StandardCharsets.UTF_8);
                multiValues.computeIfAbsent(fieldName, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String saveTmpFile(byte[] data, int offset, int length) throws IOException {
        File file = File.createTempFile("NanoHTTPD-", "");
        // The temp file is deleted only when the JVM exits; NanoHTTPD's temp file manager deletes
        // a request's files once the request has been handled.
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data, offset, length);
        }
        return file.getAbsolutePath();
    }

    private static boolean regionMatches(byte[] data, int offset, byte[] pattern) {
        for (int j = 0; j < pattern.length; j++) {
            if (data[offset + j] != pattern[j]) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from, int to) {
        for (int i = from; i + pattern.length <= to; i++) {
            if (regionMatches(data, i, pattern)) {
                return i;
            }
        }
        return -1;
    }

    private static void decodeParams(String params, Map<String, List<String>> into) {
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decodePercent(eq >= 0 ? pair.substring(0, eq) : pair).trim();
            String value = eq >= 0 ? decodePercent(pair.substring(eq + 1)) : "";
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decodePercent(String value) {
        // A malformed percent escape gives back the raw text here; NanoHTTPD catches only the
        // encoding error, so such input throws there.
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    @Override
    public String toString() {
        return url != null ? "Request{method=" + method + ", url=" + url + "}" : method + " " + uri;
    }
}
