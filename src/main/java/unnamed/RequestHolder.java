/*
 * Runs a small HTTP server whose handler serves one management page and a JSON API for listing,
 * adding, updating and importing playlist sources. start creates a server socket and hands this
 * holder to a ListenerTask thread, then waits until that task reports it has started or has
 * failed. Each request goes through serve, which delegates to route and turns any exception into a
 * JSON error. route matches the trimmed path and the method code, parses bodies through
 * parseJsonBody or the multipart upload branch, and calls the RequestHandler. Every reply is built
 * by textResponse, usually through jsonResponse; the importInProgress flag lets only one file
 * import run at a time.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Embedded HTTP server that serves the source management page and its JSON API.
 */
public final class RequestHolder {
    /**
     * Matches a Content-Disposition header line case-insensitively, with everything after the
     * colon in group 2. For example, "Content-Disposition: form-data; name=\"file\"" gives group 2
     * as " form-data; name=\"file\"".
     */
    public static final Pattern contentDispositionPattern =
            Pattern.compile("([ |\t]*Content-Disposition[ |\t]*:)(.*)", Pattern.CASE_INSENSITIVE);
    /**
     * Same shape for a content-type header line: the header name and colon are in group 1 and the
     * raw value is in group 2.
     */
    public static final Pattern contentTypePattern =
            Pattern.compile("([ |\t]*content-type[ |\t]*:)(.*)", Pattern.CASE_INSENSITIVE);
    /**
     * Captures one attribute with a quoted value. For name="playlistFile", group 1 is name and
     * group 2 is playlistFile. A value that contains a double quote, a single quote or a caret
     * cannot match, because the value class excludes those characters.
     */
    public static final Pattern attributePattern =
            Pattern.compile("[ |\t]*([a-zA-Z]*)[ |\t]*=[ |\t]*['|\"]([^\"^']*)['|\"]");

    /**
     * Shared logger for the decoding, encoding and close failures reported below.
     */
    public static final Logger log = Logger.getLogger(RequestHolder.class.getName());

    public final int port;

    /**
     * Volatile because start assigns it on the calling thread while other threads run alongside.
     * The volatile write makes the new socket visible to any thread that reads the field
     * afterwards.
     */
    public volatile ServerSocket serverSocket;

    public final DataReaderInput workerPool;

    public Thread listenerThread;

    /**
     * Owns the source data. Every API branch in route reads or changes sources only through this
     * handler.
     */
    public final RequestHandler sourceService;

    /**
     * Claimed with compareAndSet when an upload begins and cleared in a finally block. This lets
     * at most one playlist import run at a time across all request threads.
     */
    public final AtomicBoolean importInProgress;

    /**
     * Only stores collaborators and builds the DataReaderInput with argument 4. Nothing accepts
     * connections until start is called.
     */
    public RequestHolder(int port, RequestHandler sourceService) {
        this.port = port;
        this.workerPool = new DataReaderInput(4);
        this.sourceService = sourceService;
        this.importInProgress = new AtomicBoolean(false);
    }

    /**
     * Blocks the caller until the listener thread has either come up or failed. A failure is
     * rethrown here as the original IOException.
     */
    public final void start() {
        try {
            serverSocket = new ServerSocket();
            // The no-argument constructor leaves the socket unbound, and setReuseAddress only
            // takes effect when it is called before binding. That is why it is set right after
            // creation.
            serverSocket.setReuseAddress(true);

            ListenerTask listenerTask = new ListenerTask(this);
            listenerThread = new Thread(listenerTask);
            // Non-daemon, so a running listener thread keeps the JVM alive even after the calling
            // thread finishes.
            this.listenerThread.setDaemon(false);
            this.listenerThread.setName("NanoHttpd Main Listener");
            this.listenerThread.start();
            // Polls every 10 ms until the listener task sets started or records an error. There is
            // no timeout: the loop ends only when one of those two fields changes. An interrupt
            // during the sleep is swallowed and polling continues.
            while (!listenerTask.started && (IOException) listenerTask.error == null) {
                try {
                    Thread.sleep(10L);
                } catch (Throwable ignored) {
                }
            }

            // The listener's startup IOException is rethrown on the caller's thread. sneakyThrow
            // lets it leave start even though start declares no checked exceptions.
            IOException error = (IOException) listenerTask.error;
            if (error != null) {
                throw error;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Per-request entry point. IllegalArgumentException becomes errorResponse with its message and
     * status 13. Any other Throwable, including IOException or JSONException from route, becomes
     * the same {ok:false,error} shape with status 29. A null message falls back to fixed text.
     * Only a JSONException thrown while building these error objects reaches the outer catch,
     * where it is rethrown unchecked.
     */
    public final HttpResponse serve(HttpRequest request) {
        try {
            try {
                return route(request);
            } catch (IllegalArgumentException e) {
                String message = e.getMessage() != null ? e.getMessage() : "Invalid request.";
                return errorResponse(message);
            } catch (Throwable t) {
                String message = t.getMessage() != null ? t.getMessage() : "Request failed.";
                return jsonResponse(
                        new JSONObject()
                                .put("ok", false)
                                .put("error", message),
                        29
                );
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Declares IO and JSON failures instead of handling them, because serve converts every
     * exception thrown here into a JSON error reply.
     */
    public final HttpResponse route(HttpRequest request) throws IOException, JSONException {
        String uri = request.uri;
        // Drops the query string and the surrounding slashes before matching. For example,
        // "/api/sources/?x=1" becomes "api/sources", while "/" or "" becomes the empty path that
        // serves the page.
        String path = StringsKt.trim(StringsKt.substringBefore(uri, '?', uri), '/');
        // Dispatch uses the normalized path together with request.methodCode, and the first
        // matching branch wins. Anything unmatched falls through to the plain-text not-found reply
        // at the end.
        if (path.length() == 0 && request.methodCode == 1) {
            // The page is built fresh on every call. The no-store header keeps browsers from
            // reusing an older copy of the inline script.
            HttpResponse response = textResponse(2, "text/html", indexHtml());
            response.headers.put("Cache-Control", "no-store");
            response.headers.put("X-Content-Type-Options", "nosniff");
            return response;
        }

        if (path.equals("api/sources") && request.methodCode == 1) {
            // The full list from listSources is serialized by sourcesToJson, which sets ok to
            // true.
            List<PlaylistSource> sources = (List<PlaylistSource>) sourceService.listSources();
            return jsonResponse(sourcesToJson(sources), 2);
        }

        if (path.equals("api/sources") && request.methodCode == 3) {
            // Add branch: the JSON body, capped at 64 KiB by parseJsonBody, is turned into a
            // LocalSourceInput and passed to addSource. The reply carries the refreshed sources
            // and the handler's message.
            JSONObject body = parseJsonBody(request);
            LocalSourceInput input = AppUtils2.parsePlaylistConfig(body);
            SourceResult result = sourceService.addSource(input);
            return jsonResponse(importResultToJson(result), 2);
        }

        // The rest of the path after api/sources/ is split on slashes and blank segments are
        // dropped. For example, "api/sources/abc%20d" yields the single segment "abc%20d", which
        // decodes to the id "abc d".
        if (StringsKt.startsWith(path, "api/sources/", false)) {
            Iterable<String> segments = StringsKt.split(
                    StringsKt.trim(StringsKt.removePrefix(path, "api/sources/"), '/'),
                    new char[]{'/'},
                    false,
                    0
            );
            List<String> sourcePath = new ArrayList<>();
            for (String segment : segments) {
                if (!StringsKt.isBlank(segment)) {
                    sourcePath.add(segment);
                }
            }
            String encodedId = (String) ListUtils.firstOrNull(sourcePath);
            // A null from urlDecode, or a path with no non-blank segment such as "api/sources/ ",
            // both end up as a blank id and a JSON error.
            String id = encodedId != null ? urlDecode(encodedId) : null;
            if (id == null) {
                id = "";
            }
            if (StringsKt.isBlank(id)) {
                return errorResponse("Source id is required.");
            }
            // Only exactly one segment together with method code 2 updates a source. Extra
            // segments such as "api/sources/abc/x" and other methods get the not-found reply.
            if (sourcePath.size() == 1 && request.methodCode == 2) {
                JSONObject body = parseJsonBody(request);
                LocalSourceInput input = AppUtils2.parsePlaylistConfig(body);
                // The decoded id goes to updateSource unchanged. The page builds this URL with
                // encodeURIComponent, and urlDecode reverses that encoding.
                SourceResult result = sourceService.updateSource(id, input);
                return jsonResponse(importResultToJson(result), 2);
            }
            // Returned here so that an unsupported path under api/sources/ never falls through to
            // the import branches below.
            HttpResponse response = textResponse(16, "text/plain; charset=utf-8", "Not found");
            response.headers.put("Cache-Control", "no-store");
            response.headers.put("X-Content-Type-Options", "nosniff");
            return response;
        }

        // Status polling: returns ok true plus the handler's current ImportStatus, converted by
        // AppUtils2.toStatusJson.
        if (path.equals("api/import/status") && request.methodCode == 1) {
            ImportStatus status = sourceService.importStatus();
            return jsonResponse(new JSONObject()
                    .put("ok", true)
                    .put("importStatus", AppUtils2.toStatusJson(status)), 2);
        }

        if (path.equals("api/import") && request.methodCode == 3) {
            // The declared length is checked before anything is parsed. This 12 * 1024 * 1024 byte
            // bound covers the whole multipart body, while the uploaded file alone is held to 10
            // MB further down.
            if (request.contentLength() > 12L * 1024L * 1024L) {
                return errorResponse("Import request is larger than 12 MB.");
            }
            // compareAndSet tests and claims the flag in one atomic step, so two concurrent
            // uploads cannot both pass. The one that loses gets status 20 with a busy message and
            // leaves the flag untouched.
            if (!importInProgress.compareAndSet(false, true)) {
                return jsonResponse(new JSONObject()
                        .put("ok", false)
                        .put("error", "已有文件正在导入，请等待完成后再试。"), 20);
            }
            // Every return and exception after the flag is claimed passes through the finally
            // block. The flag is therefore released on the validation errors inside too.
            try {
                Map<String, String> files = new LinkedHashMap<>();
                // parseBody fills files with the paths of the uploaded parts, keyed by form field
                // name. playlistFile is the page's own field, and file is accepted as an
                // alternative.
                request.parseBody(files);
                String tempPath = files.get("playlistFile");
                if (tempPath == null) {
                    tempPath = files.get("file");
                }
                if (tempPath == null) {
                    return errorResponse("Playlist file is required.");
                }

                // The file name comes from the fileName query parameter that the page adds.
                // Failing that, it is the first multipart value recorded under playlistFile or
                // file, and otherwise it defaults to playlist.m3u.
                String fileName = HttpRequest.queryParamValue(request.queryString, "fileName");
                if (fileName == null) {
                    List<String> values = (List<String>) request.multiValues.get("playlistFile");
                    fileName = values != null ? (String) ListUtils.firstOrNull(values) : null;
                }
                if (fileName == null) {
                    List<String> values = (List<String>) request.multiValues.get("file");
                    fileName = values != null ? (String) ListUtils.firstOrNull(values) : null;
                }
                if (fileName == null) {
                    fileName = "playlist.m3u";
                }
                // Strips any directory part under either separator. For example,
                // "C:\\lists\\Live.M3U8" becomes "Live.M3U8", and its lowercase form passes the
                // extension check below.
                fileName = StringsKt.substringAfterLast(fileName, '/', fileName);
                fileName = StringsKt.substringAfterLast(fileName, '\\', fileName);
                String lowerName = fileName.toLowerCase(Locale.ROOT);
                if (!StringsKt.endsWith(lowerName, ".m3u", false)
                        && !StringsKt.endsWith(lowerName, ".m3u8", false)
                        && !StringsKt.endsWith(lowerName, ".txt", false)) {
                    return errorResponse("Only .m3u, .m3u8, and .txt files are supported.");
                }

                File uploadedFile = new File(tempPath);
                // Measured on the stored upload, capped at 10 * 1024 * 1024 bytes. A file that
                // does not exist reports length 0, which passes this check.
                if (uploadedFile.length() > 10L * 1024L * 1024L) {
                    return errorResponse("Playlist file is larger than 10 MB.");
                }
                // Decoded with TextCharsets.DEFAULT. If reading throws, closeFinally closes the
                // reader with that throwable before it propagates; otherwise the reader is closed
                // right after reading.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(uploadedFile), TextCharsets.DEFAULT), 8192);
                String content;
                try {
                    content = AppUtils.readTextWithLimit(reader, null);
                } catch (Throwable t) {
                    CoroutineBuildersKt.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
                // Leading U+FEFF byte-order marks are removed before the blank check, so a file
                // that holds only a BOM counts as empty.
                content = StringsKt.trimStart(content, '\uFEFF');
                if (StringsKt.isBlank(content)) {
                    return errorResponse("Playlist file is empty.");
                }

                // The display name follows the same lookup order, query string first and then
                // multipart. It is trimmed, and a blank value becomes null before reaching
                // importPlaylistFile.
                String displayName = HttpRequest.queryParamValue(request.queryString, "displayName");
                if (displayName == null) {
                    List<String> values = (List<String>) request.multiValues.get("displayName");
                    displayName = values != null ? (String) ListUtils.firstOrNull(values) : null;
                }
                if (displayName != null) {
                    displayName = StringsKt.trim(displayName).toString();
                    if (StringsKt.isBlank(displayName)) {
                        displayName = null;
                    }
                }

                // Only the base file name, the optional display name and the full text are handed
                // over. The reply reuses importResultToJson, so the page receives the refreshed
                // list along with the message.
                SourceResult result = sourceService.importPlaylistFile(fileName, displayName, content);
                return jsonResponse(importResultToJson(result), 2);
            } finally {
                importInProgress.set(false);
            }
        }

        // Final fallback for any path or method that no branch above matched.
        HttpResponse response = textResponse(16, "text/plain; charset=utf-8", "Not found");
        response.headers.put("Cache-Control", "no-store");
        response.headers.put("X-Content-Type-Options", "nosniff");
        return response;
    }

    /**
     * Starts from sourcesToJson, so the result already has ok true and the sources array. It then
     * adds message, and adds importStatus only when one is present.
     */
    public static JSONObject importResultToJson(SourceResult result) throws JSONException {
        JSONObject json = sourcesToJson(result.sources)
                .put("message", result.message);
        if (result.importStatus != null) {
            json.put("importStatus", AppUtils2.toStatusJson(result.importStatus));
        }
        return json;
    }

    /**
     * Reads a JSON object body with a 64 KiB ceiling, enforced on the declared length first and
     * then on the text actually received. A blank body yields an empty JSONObject rather than an
     * error, and anything that does not parse goes to Validation.reject.
     */
    public static JSONObject parseJsonBody(HttpRequest request) throws IOException {
        if (request.contentLength() > 64L * 1024L) {
            Validation.reject("JSON request body is too large.");
            return null;
        }
        Map<String, String> files = new LinkedHashMap<>();
        request.parseBody(files);
        String content = files.get("postData");
        // Non-blank text under postData is taken as the JSON itself, after a length check of 64 *
        // 1024 characters.
        if (content != null && !StringsKt.isBlank(content)) {
            if (content.length() > 64 * 1024) {
                Validation.reject("JSON request body is too large.");
                return null;
            }
        } else {
            content = files.get("content");
            if (content == null) {
                content = "";
            }
            // When the content value names an existing file, that file is read with a 64 * 1024
            // limit, closing the reader on both the success and failure paths. Any other non-blank
            // value is treated as the JSON text and length-checked.
            if (!StringsKt.isBlank(content)) {
                File contentFile = new File(content);
                if (contentFile.isFile()) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(contentFile), TextCharsets.DEFAULT), 8192);
                    try {
                        content = AppUtils.readTextWithLimit(reader, 64 * 1024);
                    } catch (Throwable t) {
                        CoroutineBuildersKt.closeFinally(reader, t);
                        throw t;
                    }
                    reader.close();
                } else if (content.length() > 64 * 1024) {
                    Validation.reject("JSON request body is too large.");
                    return null;
                }
            }
        }
        // Blank content, including a missing content entry that became "", gives an empty object.
        // A request with no body therefore reaches parsePlaylistConfig with no fields at all.
        if (StringsKt.isBlank(content)) {
            return new JSONObject();
        }
        // Any parse failure, not only JSONException, is reported as an invalid request body.
        try {
            return new JSONObject(content);
        } catch (Throwable t) {
            Validation.reject("Invalid JSON request body.");
            return null;
        }
    }

    /**
     * Decodes percent escapes and plus signs as UTF-8, so "abc%20d" and "abc+d" both give "abc d".
     * If the charset is not supported, it logs a warning and returns null instead of throwing.
     */
    public static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF8");
        } catch (UnsupportedEncodingException e) {
            log.log(Level.WARNING, "Encoding not supported, ignored", e);
            return null;
        }
    }

    /**
     * Case-insensitive substring test on the mime type. "application/json; charset=utf-8" and
     * "text/html" count as text, while "image/png" and a null mime type do not.
     */
    public static boolean isTextResponse(HttpResponse response) {
        String mimeType = response.mimeType;
        return mimeType != null && (mimeType.toLowerCase().contains("text/") || mimeType.toLowerCase().contains("/json"));
    }

    /**
     * Every JSON reply is built here, so all of them share the utf-8 JSON content type and the
     * no-store and nosniff headers. The caller chooses the status code.
     */
    public static HttpResponse jsonResponse(JSONObject json, int status) {
        HttpResponse response = textResponse(status, "application/json; charset=utf-8", json.toString());
        response.headers.put("Cache-Control", "no-store");
        response.headers.put("X-Content-Type-Options", "nosniff");
        return response;
    }

    /**
     * Builds the common {ok:false,error:message} payload with status 13. This is the same field
     * the page's api helper reads when it shows an error.
     */
    public static HttpResponse errorResponse(String message) throws JSONException {
        return jsonResponse(
                new JSONObject()
                        .put("ok", false)
                        .put("error", message),
                13
        );
    }

    /**
     * Encodes text into an in-memory stream with an exact declared length. A null text gives an
     * empty body and keeps the mime type unchanged.
     */
    public static HttpResponse textResponse(int status, String mimeType, String text) {
        ContentType contentType = new ContentType(mimeType);
        byte[] bytes;
        if (text == null) {
            bytes = new byte[0];
            return new HttpResponse(status, mimeType, new ByteArrayInputStream(bytes), 0L);
        }

        try {
            // Uses the charset that ContentType reports for the mime type. If that charset cannot
            // encode the text and the mime type named none, "; charset=UTF-8" is appended, so
            // plain "text/html" carrying such characters is sent as "text/html; charset=UTF-8". An
            // explicitly named charset is kept as it is.
            CharsetEncoder newEncoder = Charset.forName(contentType.getCharset()).newEncoder();
            if (!newEncoder.canEncode(text) && contentType.charset == null) {
                contentType = new ContentType(mimeType.concat("; charset=UTF-8"));
            }
            bytes = text.getBytes(contentType.getCharset());
        } catch (UnsupportedEncodingException e) {
            log.log(Level.SEVERE, "encoding problem, responding nothing", e);
            bytes = new byte[0];
        }
        // contentType.mimeType includes any appended charset, and bytes.length matches exactly
        // what the stream will deliver.
        return new HttpResponse(status, contentType.mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }

    /**
     * Closes a Socket, a ServerSocket or any other Closeable, and ignores null. An IOException
     * from close is logged rather than thrown, but an object of any other type raises
     * IllegalArgumentException to the caller.
     */
    public static final void closeObject(Object object) {
        if (object != null) {
            try {
                if (!(object instanceof Closeable)) {
                    if (object instanceof Socket) {
                        Socket socket = (Socket) object;
                        socket.close();
                        return;
                    }
                    if (object instanceof ServerSocket) {
                        ServerSocket serverSocket = (ServerSocket) object;
                        serverSocket.close();
                        return;
                    }
                    throw new IllegalArgumentException("Unknown object to close");
                }
                Closeable closeable = (Closeable) object;
                closeable.close();
            } catch (IOException e) {
                log.log(Level.SEVERE, "Could not close", e);
            }
        }
    }

    /**
     * Same behavior as closeObject, including the IllegalArgumentException for objects it cannot
     * close.
     */
    public static void closeResource(Object object) {
        closeObject(object);
    }

    /**
     * Serializes each source, in list order, into a flat object under sources, with ok true at the
     * top level. Optional values are normalized: epgUrl and the Xtream fields become empty strings
     * when absent, so the page can assign them straight into form inputs.
     */
    public static JSONObject sourcesToJson(List<PlaylistSource> sources) throws JSONException {
        JSONObject root = new JSONObject().put("ok", true);
        JSONArray array = new JSONArray();
        for (PlaylistSource source : sources) {
            // kind decides editableUrl and is sent by name. The page compares that name against
            // REMOTE-style labels such as XTREAM_CODES and IMPORTED_ONCE when it picks the card
            // label and which form rows to show.
            SourceKind kind = source.sourceKind;
            // A null xtreamConfig yields empty server and user strings and a false masked flag,
            // rather than omitting those keys.
            XtreamSourceConfig xtream = source.xtreamConfig;
            // displayName is taken from getCacheKey, not from name; the page shows displayName
            // first and falls back to name. hasEmbeddedEpg is true only for a non-blank
            // embeddedEpgUrl. The masked flag tells the page the password input holds the
            // placeholder: formJson sends the flag back, and typing in that input resets it to
            // false.
            array.put(new JSONObject()
                    .put("id", source.id)
                    .put("name", source.name)
                    .put("displayName", source.getCacheKey())
                    .put("m3uUrl", source.m3uUrl)
                    .put("epgUrl", source.epgUrl != null ? source.epgUrl : "")
                    .put("epgType", source.epgType.name())
                    .put("useEmbeddedEpg", source.useEmbeddedEpg)
                    .put("hasEmbeddedEpg", source.embeddedEpgUrl != null && !StringsKt.isBlank(source.embeddedEpgUrl))
                    .put("autoRefreshConfig", source.autoRefresh)
                    .put("userAgent", source.userAgent)
                    .put("logoTemplate", source.logoTemplate)
                    .put("customHeadersRaw", source.customHeadersRaw)
                    .put("sourceKind", kind.name())
                    .put("editableUrl", kind == SourceKind.REMOTE_URL)
                    .put("xtreamServerUrl", xtream != null && xtream.serverUrl != null ? xtream.serverUrl : "")
                    .put("xtreamUsername", xtream != null && xtream.username != null ? xtream.username : "")
                    // the stored password is never sent back, only a placeholder
                    .put("xtreamPassword", xtream != null && xtream.password != null && !StringsKt.isBlank(xtream.password) ? "********" : "")
                    .put("xtreamPasswordMasked", xtream != null && xtream.password != null && !StringsKt.isBlank(xtream.password)));
        }
        return root.put("sources", array);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Returns the whole management page as one string: styles, the source form, the upload form
     * and a script that calls the routes above through relative paths. The script sends form JSON
     * by POST to api/sources or by PUT to api/sources/{id}. It uploads the chosen file as FormData
     * to api/import and also sets fileName and displayName in the query string, which route reads
     * first. A page-wide pageBusy flag disables every button while a request runs. Names and URLs
     * pass through escapeHtml before going into innerHTML.
     */
    private static String indexHtml() {
        return "<!doctype html>\n"
                + "<html lang=\"zh-CN\">\n"
                + "<head>\n"
                + "  <meta charset=\"utf-8\">\n"
                + "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "  <title>观屿TV 信号源管理</title>\n"
                + "  <style>\n"
                + "    :root { color-scheme: light; font-family: -apple-system, BlinkMacSystemFont, \"Segoe UI\", sans-serif; }\n"
                + "    body { margin: 0; background: #f5f7fb; color: #111827; }\n"
                + "    main { max-width: 760px; margin: 0 auto; padding: 24px 16px 48px; }\n"
                + "    h1 { margin: 0 0 6px; font-size: 28px; }\n"
                + "    h2 { margin: 28px 0 12px; font-size: 20px; }\n"
                + "    p { color: #5b6970; line-height: 1.55; }\n"
                + "    form, .source { background: #fff; border: 1px solid #e5e7eb; border-radius: 8px; padding: 16px; margin: 12px 0; }\n"
                + "    label { display: block; margin: 10px 0 4px; font-size: 13px; font-weight: 700; color: #374151; }\n"
                + "    input, textarea { box-sizing: border-box; width: 100%; border: 1px solid #ccd3dc; border-radius: 6px; padding: 10px; font: inherit; background: #fff; }\n"
                + "    textarea { min-height: 78px; resize: vertical; }\n"
                + "    button { border: 0; border-radius: 6px; padding: 10px 14px; background: #2563eb; color: white; font-weight: 700; }\n"
                + "    button:disabled { opacity: 0.58; cursor: wait; }\n"
                + "    button.secondary { background: #e5e7eb; color: #111827; }\n"
                + "    button:focus-visible, input:focus-visible, textarea:focus-visible { outline: 3px solid rgba(37, 99, 235, 0.28); outline-offset: 2px; }\n"
                + "    .row { display: flex; gap: 10px; align-items: center; flex-wrap: wrap; margin-top: 12px; }\n"
                + "    .source h3 { margin: 0 0 4px; font-size: 18px; }\n"
                + "    .source code { display: block; overflow-wrap: anywhere; color: #5b6970; margin-top: 4px; }\n"
                + "    [hidden] { display: none !important; }\n"
                + "    .status-panel {\n"
                + "      position: sticky;\n"
                + "      top: 0;\n"
                + "      z-index: 10;\n"
                + "      display: flex;\n"
                + "      gap: 10px;\n"
                + "      align-items: flex-start;\n"
                + "      margin: 16px 0 20px;\n"
                + "      padding: 12px 14px;\n"
                + "      border: 1px solid #bfdbfe;\n"
                + "      border-radius: 8px;\n"
                + "      background: #eff6ff;\n"
                + "      color: #1d4ed8;\n"
                + "      box-shadow: 0 8px 22px rgba(17, 24, 39, 0.08);\n"
                + "    }\n"
                + "    .status-dot {\n"
                + "      flex: 0 0 auto;\n"
                + "      width: 10px;\n"
                + "      height: 10px;\n"
                + "      margin-top: 6px;\n"
                + "      border-radius: 999px;\n"
                + "      background: currentColor;\n"
                + "    }\n"
                + "    .status-text, .import-feedback { font-weight: 700; line-height: 1.45; }\n"
                + "    .import-feedback {\n"
                + "      margin: 12px 0;\n"
                + "      padding: 10px 12px;\n"
                + "      border: 1px solid #99f6e4;\n"
                + "      border-radius: 6px;\n"
                + "      background: #f0fdfa;\n"
                + "      color: #0f766e;\n"
                + "    }\n"
                + "    .is-success { border-color: #99f6e4; background: #f0fdfa; color: #0f766e; }\n"
                + "    .is-busy { border-color: #bfdbfe; background: #eff6ff; color: #1d4ed8; }\n"
                + "    .is-error { border-color: #fecaca; background: #fef2f2; color: #b91c1c; }\n"
                + "    .is-busy .status-dot {\n"
                + "      width: 12px;\n"
                + "      height: 12px;\n"
                + "      margin-top: 4px;\n"
                + "      border: 2px solid #bfdbfe;\n"
                + "      border-top-color: #2563eb;\n"
                + "      background: transparent;\n"
                + "      animation: spin 0.8s linear infinite;\n"
                + "    }\n"
                + "    @keyframes spin { to { transform: rotate(360deg); } }\n"
                + "    @media (prefers-reduced-motion: reduce) {\n"
                + "      .is-busy .status-dot { animation: none; }\n"
                + "    }\n"
                + "    .muted { color: #6b7280; font-size: 13px; }\n"
                + "  </style>\n"
                + "</head>\n"
                + "<body>\n"
                + "  <main>\n"
                + "    <h1>观屿TV 信号源管理</h1>\n"
                + "    <p>此页面只在当前局域网中可用。App 关闭或本地服务停止后页面不可用。</p>\n"
                + "    <div id=\"status\" class=\"status-panel\" role=\"status\" aria-live=\"polite\" hidden>\n"
                + "      <span class=\"status-dot\" aria-hidden=\"true\"></span>\n"
                + "      <span id=\"statusText\" class=\"status-text\"></span>\n"
                + "    </div>\n"
                + "    <section>\n"
                + "      <h2 id=\"sourceFormTitle\">新增远程源</h2>\n"
                + "      <form id=\"sourceForm\" accept-charset=\"UTF-8\">\n"
                + "        <input type=\"hidden\" name=\"id\">\n"
                + "        <label>显示名称</label><input name=\"name\" placeholder=\"可选\">\n"
                + "        <div id=\"m3uRow\">\n"
                + "          <label>播放列表 URL</label><input name=\"m3uUrl\" required placeholder=\"https://example.com/live.m3u\">\n"
                + "        </div>\n"
                + "        <div id=\"xtreamFields\" hidden>\n"
                + "          <label>Xtream 服务地址</label><input name=\"xtreamServerUrl\" placeholder=\"https://example.com:8080\">\n"
                + "          <label>Xtream 用户名</label><input name=\"xtreamUsername\" autocomplete=\"username\" placeholder=\"用户名\">\n"
                + "          <label>Xtream 密码</label><input name=\"xtreamPassword\" type=\"password\" autocomplete=\"current-password\" placeholder=\"密码\">\n"
                + "        </div>\n"
                + "        <label>EPG URL</label><input name=\"epgUrl\" placeholder=\"可选\">\n"
                + "        <label>节目单类型</label><select name=\"epgType\"><option value=\"XMLTV\">XMLTV</option><option value=\"DIYP\">DIYP</option><option value=\"EPGINFO\">EPGINFO</option></select>\n"
                + "        <div class=\"row\" id=\"embeddedEpgRow\">\n"
                + "          <label><input name=\"useEmbeddedEpg\" type=\"checkbox\" checked style=\"width:auto\"> 使用内置节目单</label>\n"
                + "        </div>\n"
                + "        <label>User-Agent</label><input name=\"userAgent\" placeholder=\"可选\">\n"
                + "        <label>Logo 模板</label><input name=\"logoTemplate\" placeholder=\"可选\">\n"
                + "        <label>自定义请求头</label><textarea name=\"customHeadersRaw\" placeholder=\"每行一个 Key=Value\"></textarea>\n"
                + "        <div class=\"row\">\n"
                + "          <label><input name=\"autoRefreshConfig\" type=\"checkbox\" checked style=\"width:auto\"> 自动刷新</label>\n"
                + "        </div>\n"
                + "        <div class=\"row\">\n"
                + "          <button type=\"submit\">保存源</button>\n"
                + "          <button type=\"button\" class=\"secondary\" id=\"resetForm\">清空</button>\n"
                + "        </div>\n"
                + "      </form>\n"
                + "    </section>\n"
                + "    <section>\n"
                + "      <h2>上传本地文件</h2>\n"
                + "      <form id=\"importForm\" accept-charset=\"UTF-8\">\n"
                + "        <label>显示名称</label><input name=\"displayName\" placeholder=\"默认使用文件名\">\n"
                + "        <label>M3U / M3U8 / TXT 文件</label><input name=\"playlistFile\" type=\"file\" accept=\".m3u,.m3u8,.txt\" required>\n"
                + "        <p class=\"muted\">文件只会导入一次，App 不会保存原文件，后续更新需重新上传。</p>\n"
                + "        <div id=\"importStatus\" class=\"import-feedback\" role=\"status\" aria-live=\"polite\" hidden></div>\n"
                + "        <button type=\"submit\">导入文件</button>\n"
                + "      </form>\n"
                + "    </section>\n"
                + "    <section>\n"
                + "      <h2>已有源</h2>\n"
                + "      <div id=\"sources\"></div>\n"
                + "    </section>\n"
                + "  </main>\n"
                + "  <script>\n"
                + "    const statusEl = document.getElementById('status');\n"
                + "    const statusTextEl = document.getElementById('statusText');\n"
                + "    const importStatusEl = document.getElementById('importStatus');\n"
                + "    const sourceForm = document.getElementById('sourceForm');\n"
                + "    const sourceIdInput = sourceForm.elements.namedItem('id');\n"
                + "    const embeddedEpgRow = document.getElementById('embeddedEpgRow');\n"
                + "    const sourceFormTitle = document.getElementById('sourceFormTitle');\n"
                + "    const m3uRow = document.getElementById('m3uRow');\n"
                + "    const xtreamFields = document.getElementById('xtreamFields');\n"
                + "    const importForm = document.getElementById('importForm');\n"
                + "    const sourcesEl = document.getElementById('sources');\n"
                + "    let pageBusy = false;\n"
                + "    function stateClass(error, busy) {\n"
                + "      return busy ? 'is-busy' : (error ? 'is-error' : 'is-success');\n"
                + "    }\n"
                + "    function setStatus(text, error = false, busy = false) {\n"
                + "      const message = text || '';\n"
                + "      statusTextEl.textContent = message;\n"
                + "      statusEl.hidden = !message;\n"
                + "      statusEl.className = 'status-panel ' + (message ? stateClass(error, busy) : '');\n"
                + "    }\n"
                + "    function setImportStatus(text, error = false, busy = false) {\n"
                + "      const message = text || '';\n"
                + "      importStatusEl.textContent = message;\n"
                + "      importStatusEl.hidden = !message;\n"
                + "      importStatusEl.className = 'import-feedback ' + (message ? stateClass(error, busy) : '');\n"
                + "    }\n"
                + "    function setFormStatus(form, text, error = false, busy = false) {\n"
                + "      if (form === importForm) setImportStatus(text, error, busy);\n"
                + "    }\n"
                + "    function setButtonsDisabled(disabled) {\n"
                + "      document.querySelectorAll('button').forEach(button => { button.disabled = disabled; });\n"
                + "    }\n"
                + "    function setSubmitBusy(form, busy, busyText) {\n"
                + "      const button = form.querySelector('button[type=\"submit\"]');\n"
                + "      if (!button) return;\n"
                + "      if (!button.dataset.defaultText) button.dataset.defaultText = button.textContent;\n"
                + "      button.textContent = busy ? busyText : button.dataset.defaultText;\n"
                + "    }\n"
                + "    function beginBusy(message, form, busyText) {\n"
                + "      if (pageBusy) {\n"
                + "        setStatus('正在处理上一次操作，请稍候。', false, true);\n"
                + "        setFormStatus(form, '正在处理上一次操作，请稍候。', false, true);\n"
                + "        return false;\n"
                + "      }\n"
                + "      pageBusy = true;\n"
                + "      setSubmitBusy(form, true, busyText);\n"
                + "      setButtonsDisabled(true);\n"
                + "      setStatus(message, false, true);\n"
                + "      setFormStatus(form, message, false, true);\n"
                + "      return true;\n"
                + "    }\n"
                + "    function endBusy(form) {\n"
                + "      pageBusy = false;\n"
                + "      setSubmitBusy(form, false, '');\n"
                + "      setButtonsDisabled(false);\n"
                + "    }\n"
                + "    function formJson(form) {\n"
                + "      const data = new FormData(form);\n"
                + "      return {\n"
                + "        name: (data.get('name') || '').trim(),\n"
                + "        m3uUrl: (data.get('m3uUrl') || '').trim(),\n"
                + "        epgUrl: (data.get('epgUrl') || '').trim(),\n"
                + "        epgType: (data.get('epgType') || 'XMLTV').trim(),\n"
                + "        useEmbeddedEpg: data.get('useEmbeddedEpg') === 'on',\n"
                + "        userAgent: (data.get('userAgent') || '').trim(),\n"
                + "        logoTemplate: (data.get('logoTemplate') || '').trim(),\n"
                + "        customHeadersRaw: (data.get('customHeadersRaw') || '').trim(),\n"
                + "        autoRefreshConfig: data.get('autoRefreshConfig') === 'on',\n"
                + "        xtreamServerUrl: (data.get('xtreamServerUrl') || '').trim(),\n"
                + "        xtreamUsername: (data.get('xtreamUsername') || '').trim(),\n"
                + "        xtreamPassword: data.get('xtreamPassword') || '',\n"
                + "        xtreamPasswordMasked: sourceForm.xtreamPassword.dataset.masked === 'true'\n"
                + "      };\n"
                + "    }\n"
                + "    async function api(path, options = {}) {\n"
                + "      const response = await fetch(path, { ...options, cache: 'no-store' });\n"
                + "      const payload = await response.json().catch(() => ({ ok: false, error: 'Invalid server response.' }));\n"
                + "      if (!response.ok || payload.ok === false) throw new Error(payload.error || 'Request failed.');\n"
                + "      return payload;\n"
                + "    }\n"
                + "    async function loadSources() {\n"
                + "      const payload = await api('api/sources');\n"
                + "      renderSources(payload.sources || []);\n"
                + "    }\n"
                + "    function renderSources(sources) {\n"
                + "      if (!sources.length) {\n"
                + "        sourcesEl.innerHTML = '<p>暂无信号源。</p>';\n"
                + "        return;\n"
                + "      }\n"
                + "      sourcesEl.innerHTML = '';\n"
                + "      for (const source of sources) {\n"
                + "        const card = document.createElement('div');\n"
                + "        card.className = 'source';\n"
                + "        const kind = source.sourceKind === 'IMPORTED_ONCE'\n"
                + "          ? '本地导入'\n"
                + "          : (source.sourceKind === 'XTREAM_CODES' ? 'Xtream' : '远程 URL');\n"
                + "        const sourceUrl = source.sourceKind === 'XTREAM_CODES'\n"
                + "          ? (source.xtreamServerUrl || '')\n"
                + "          : (source.m3uUrl || '');\n"
                + "        card.innerHTML = '<h3>' + escapeHtml(source.displayName || source.name || 'Source') + '</h3>' +\n"
                + "          '<div class=\"muted\">' + kind + '</div>' +\n"
                + "          '<code>' + escapeHtml(sourceUrl) + '</code>' +\n"
                + "          '<div class=\"row\">' +\n"
                + "          '<button type=\"button\" data-action=\"edit\">编辑</button>' +\n"
                + "          '</div>';\n"
                + "        card.querySelector('[data-action=\"edit\"]').onclick = () => fillForm(source);\n"
                + "        sourcesEl.appendChild(card);\n"
                + "      }\n"
                + "    }\n"
                + "    function fillForm(source) {\n"
                + "      const isXtream = source.sourceKind === 'XTREAM_CODES';\n"
                + "      sourceIdInput.value = source.id;\n"
                + "      sourceFormTitle.textContent = isXtream ? '编辑 Xtream 源' : '编辑远程源';\n"
                + "      sourceForm.name.value = source.name || '';\n"
                + "      sourceForm.m3uUrl.value = source.m3uUrl || '';\n"
                + "      m3uRow.hidden = isXtream;\n"
                + "      xtreamFields.hidden = !isXtream;\n"
                + "      sourceForm.m3uUrl.disabled = isXtream || !source.editableUrl;\n"
                + "      sourceForm.xtreamServerUrl.value = source.xtreamServerUrl || '';\n"
                + "      sourceForm.xtreamUsername.value = source.xtreamUsername || '';\n"
                + "      sourceForm.xtreamPassword.value = source.xtreamPassword || '';\n"
                + "      sourceForm.xtreamPassword.dataset.masked = source.xtreamPasswordMasked ? 'true' : 'false';\n"
                + "      sourceForm.epgUrl.value = source.epgUrl || '';\n"
                + "      sourceForm.epgType.value = source.epgType || 'XMLTV';\n"
                + "      embeddedEpgRow.hidden = source.sourceKind === 'XTREAM_CODES';\n"
                + "      sourceForm.useEmbeddedEpg.checked = source.useEmbeddedEpg !== false;\n"
                + "      sourceForm.userAgent.value = source.userAgent || '';\n"
                + "      sourceForm.logoTemplate.value = source.logoTemplate || '';\n"
                + "      sourceForm.customHeadersRaw.value = source.customHeadersRaw || '';\n"
                + "      sourceForm.autoRefreshConfig.checked = !!source.autoRefreshConfig;\n"
                + "      sourceForm.scrollIntoView({ behavior: 'smooth', block: 'start' });\n"
                + "    }\n"
                + "    function resetForm() {\n"
                + "      sourceForm.reset();\n"
                + "      sourceIdInput.value = '';\n"
                + "      sourceFormTitle.textContent = '新增远程源';\n"
                + "      m3uRow.hidden = false;\n"
                + "      xtreamFields.hidden = true;\n"
                + "      sourceForm.m3uUrl.disabled = false;\n"
                + "      sourceForm.xtreamPassword.dataset.masked = 'false';\n"
                + "      embeddedEpgRow.hidden = false;\n"
                + "      sourceForm.useEmbeddedEpg.checked = true;\n"
                + "      sourceForm.epgType.value = 'XMLTV';\n"
                + "      sourceForm.autoRefreshConfig.checked = true;\n"
                + "    }\n"
                + "    sourceForm.xtreamPassword.addEventListener('input', () => {\n"
                + "      sourceForm.xtreamPassword.dataset.masked = 'false';\n"
                + "    });\n"
                + "    sourceForm.onsubmit = async (event) => {\n"
                + "      event.preventDefault();\n"
                + "      if (pageBusy) {\n"
                + "        setStatus('正在处理上一次操作，请稍候。', false, true);\n"
                + "        return;\n"
                + "      }\n"
                + "      try {\n"
                + "        const id = sourceIdInput.value;\n"
                + "        const method = id ? 'PUT' : 'POST';\n"
                + "        const path = id ? 'api/sources/' + encodeURIComponent(id) : 'api/sources';\n"
                + "        const body = JSON.stringify(formJson(sourceForm));\n"
                + "        if (!beginBusy('正在保存信号源，电视端将自动获取频道数据。', sourceForm, '保存中...')) return;\n"
                + "        const payload = await api(path, {\n"
                + "          method,\n"
                + "          headers: { 'Content-Type': 'application/json' },\n"
                + "          body\n"
                + "        });\n"
                + "        resetForm();\n"
                + "        setStatus(payload.message || '信号源已保存，电视端正在获取频道数据。');\n"
                + "        await loadSources();\n"
                + "      } catch (error) { setStatus(error.message, true); }\n"
                + "      finally { endBusy(sourceForm); }\n"
                + "    };\n"
                + "    importForm.onsubmit = async (event) => {\n"
                + "      event.preventDefault();\n"
                + "      if (pageBusy) {\n"
                + "        setStatus('正在导入文件，请不要重复点击。', false, true);\n"
                + "        setImportStatus('正在导入文件，请不要重复点击。', false, true);\n"
                + "        return;\n"
                + "      }\n"
                + "      const formData = new FormData(importForm);\n"
                + "      const file = formData.get('playlistFile');\n"
                + "      if (!(file instanceof File) || !file.name) {\n"
                + "        setStatus('请选择要导入的播放列表文件。', true);\n"
                + "        setImportStatus('请选择要导入的播放列表文件。', true);\n"
                + "        return;\n"
                + "      }\n"
                + "      if (!beginBusy('正在导入文件，请保持页面打开，电视端会自动刷新频道数据。', importForm, '导入中...')) return;\n"
                + "      try {\n"
                + "        const params = new URLSearchParams();\n"
                + "        params.set('displayName', (formData.get('displayName') || '').trim());\n"
                + "        params.set('fileName', file.name);\n"
                + "        const payload = await api('api/import?' + params.toString(), { method: 'POST', body: formData });\n"
                + "        importForm.reset();\n"
                + "        setStatus(payload.message || '文件已导入，电视端会继续准备节目单和媒体信息。');\n"
                + "        setImportStatus(payload.message || '文件已导入，电视端会继续准备节目单和媒体信息。');\n"
                + "        await loadSources();\n"
                + "      } catch (error) {\n"
                + "        setStatus(error.message, true);\n"
                + "        setImportStatus(error.message, true);\n"
                + "      }\n"
                + "      finally { endBusy(importForm); }\n"
                + "    };\n"
                + "    document.getElementById('resetForm').onclick = resetForm;\n"
                + "    function escapeHtml(value) {\n"
                + "      return String(value).replace(/[&<>\"']/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '\"': '&quot;', \"'\": '&#39;' }[c]));\n"
                + "    }\n"
                + "    loadSources().catch(error => setStatus(error.message, true));\n"
                + "  </script>\n"
                + "</body>\n"
                + "</html>";
    }
}
