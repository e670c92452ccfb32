/*
 * Runs one of seventeen suspend bodies, chosen by caseIndex, each working on a captured subject
 * and dependency. create builds a fresh instance with the same caseIndex. invoke calls create and
 * then invokeSuspend with the unit value, and invokeSuspend switches on caseIndex to reach the
 * body. The bodies download an update package, prefetch stream bytes, run database actions, probe
 * a stream's container type and its latency, and patch channel metadata. Others read a local or
 * remote playlist, fetch a player-API channel list, and load or save the source list in
 * SharedPreferences. Any checked exception leaves invokeSuspend and loadPlaylist unchanged through
 * rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * Every constructor passes an arity of 2 to the superclass, which matches the two arguments that
 * invoke receives: a scope or connection provider, and the completion continuation.
 */
public final class PlaylistSourceCoroutine extends ContinuationImpl4 implements SuspendFunction2 {
    /**
     * Selects the body in invoke, create and invokeSuspend. Values 0 through 15 each have their
     * own case, and any other value falls to the default body, which create always rebuilds with
     * index 16.
     */
    public final int caseIndex;
    /**
     * Not final because create assigns it after construction in cases 2, 3, 6, 7, 13 and 14, where
     * it takes the value passed to create instead of a captured object.
     */
    public Object subject;
    /**
     * The second captured object, whose type depends on caseIndex: for example ReleaseInfo for 0,
     * ChannelRequest for 8, Uri for 10 and the List of sources for 15.
     */
    public final Object dependency;

    public PlaylistSourceCoroutine(Object first, Object second, Continuation completion, int index) {
        super(2, completion);
        caseIndex = index;
        subject = first;
        dependency = second;
    }

    /**
     * Leaves subject null, so the caller must assign it before invokeSuspend runs. create does
     * this straight after construction.
     */
    public PlaylistSourceCoroutine(Object second, Continuation completion, int index) {
        super(2, completion);
        caseIndex = index;
        dependency = second;
    }

    /**
     * Same shape as the previous constructor but typed for an ActionCallback. create uses it for
     * cases 2 and 3, then sets subject to the connection provider.
     */
    public PlaylistSourceCoroutine(Continuation completion, ActionCallback callback, int index) {
        super(2, completion);
        caseIndex = index;
        dependency = callback;
    }

    /**
     * Body of case 8. It finds the source whose id matches the request and rebuilds that source's
     * channel list, giving each channel that matches both channelId and streamUrl the resolved
     * override metadata. It does nothing when the source is absent, and only writes back when some
     * channel changed.
     */
    private final Object updateChannelOverride(Object result) {
        Bits.throwOnFailure(result);
        ChannelRepository repository = (ChannelRepository) this.subject;
        ChannelRequest request = (ChannelRequest) this.dependency;
        String sourceId = request.sourceId;
        Iterator iterator = repository.getUiState().sources.iterator();
        Object match;
        // Linear search: after the loop, match holds the first source with the requested id, or
        // null when the iterator runs out first.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!ObjectsUtil.areEqual(((PlaylistSource) match).id, sourceId));
        if ((PlaylistSource) match != null) {
            // A source with no entry in the map is treated as an empty list. The rebuilt list is
            // then also empty, the equality check below fails, and nothing is written.
            Iterable channels = (List) repository.getChannelsBySource().get(sourceId);
            if (channels == null) {
                channels = EmptyItems.LIST;
            }
            // collectionSizeOrDefault returns the size for a Collection and 10 for other
            // iterables; it only sizes the new list.
            ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (PlaylistChannel channel : (Iterable<PlaylistChannel>) channels) {
                if (ObjectsUtil.areEqual(channel.id, request.channelId)
                        && ObjectsUtil.areEqual(channel.streamUrl, request.streamUrl)) {
                    ChannelMetadata metadata = ChannelRepository.resolveMetadata(channel.mediaInfo, request.override);
                    String logoUrl = metadata.logoUrl;
                    // The resolved metadata wins when it has a logo or preview image; otherwise
                    // the channel keeps its current one. For example, metadata with logoUrl null
                    // and previewImageUrl "p.jpg" keeps the old logo and sets the preview to
                    // p.jpg.
                    if (logoUrl == null) {
                        logoUrl = channel.logoUrl;
                    }
                    String previewImageUrl = metadata.previewImageUrl;
                    if (previewImageUrl == null) {
                        previewImageUrl = channel.previewImageUrl;
                    }
                    // Builds a changed copy instead of mutating the channel, so the original list
                    // stays intact for the equality comparison below.
                    channel = PlaylistChannel.copy$default(channel, null, null, null, logoUrl, previewImageUrl, null, null, null,
                            null, null, null, null, null, null, metadata, false, null, 458655);
                }
                updated.add(channel);
            }
            // Skips replaceChannels when applying the override produced an equal list, for example
            // when the same override is applied twice.
            if (!updated.equals(channels)) {
                repository.replaceChannels(sourceId, updated, true);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body of case 10. It reads the display name of a content Uri, accepts only .m3u, .m3u8 or
     * .txt names, reads the text as UTF-8 through TextReading.readLimited with a limit of
     * 10485760, and returns an ApiRequest of file name, title and content. It calls Errors.fail
     * and returns null for an unsupported extension, a blank body or a stream that could not be
     * opened.
     */
    private final Object readLocalPlaylist(Object result) throws IOException {
        Bits.throwOnFailure(result);
        Context activity = (MainActivity) this.subject;
        Uri uri = (Uri) this.dependency;
        // The projection asks only for the display name column. The resolver may return a null
        // cursor, which leads to the fallback name below.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        String displayName;
        if (cursor != null) {
            String name;
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                } else {
                    name = null;
                }
            } catch (Throwable t) {
                CoreFunctions.closeFinally(cursor, t);
                throw t;
            }
            cursor.close();
            if (name != null) {
                // A name that is only whitespace counts as missing, like a null name or an empty
                // cursor.
                displayName = StringsKt.trim(name).toString();
                if (StringsKt.isBlank(displayName)) {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        if (displayName == null) {
            // The fallback name ends in .m3u, so a provider that reports no name still passes the
            // extension check.
            displayName = "playlist.m3u";
        }
        // keep only the last path segment, whichever separator is used
        String afterSlash = StringsKt.substringAfterLast(displayName, '/', displayName);
        // Example: "C:\lists\tv.m3u8" contains no '/', so afterSlash is the whole string, and
        // cutting at the last '\' leaves "tv.m3u8". Without either separator the name is kept as
        // is.
        String fileName = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
        // endsWith is called with ignoreCase false, so lower-casing here is what makes the check
        // case-insensitive: "TV.M3U" becomes "tv.m3u" and is accepted. Locale.ROOT keeps the
        // result independent of the device locale.
        String lowerName = fileName.toLowerCase(Locale.ROOT);
        if (!StringsKt.endsWith(lowerName, ".m3u", false) && !StringsKt.endsWith(lowerName, ".m3u8", false)
                && !StringsKt.endsWith(lowerName, ".txt", false)) {
            Errors.fail(activity.getString(R.string.local_file_import_unsupported_type));
            return null;
        }
        // openInputStream may return null. In that case the read_failed message is used.
        InputStream stream = activity.getContentResolver().openInputStream(uri);
        if (stream != null) {
            InputStreamReader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            String text;
            try {
                // The reader is closed on both paths: in the catch, together with the thrown
                // error, and otherwise right after.
                text = TextReading.readLimited(reader, 10485760);
            } catch (Throwable t) {
                CoreFunctions.closeFinally(reader, t);
                throw t;
            }
            reader.close();
            // Removes every leading U+FEFF, so a file saved with a byte-order mark does not hand
            // that character to the parser as its first character.
            String content = StringsKt.trimStart(text, '\ufeff');
            if (content != null) {
                if (!StringsKt.isBlank(content)) {
                    // Searches from the last index for the extension dot. "news.m3u" gives dot 4
                    // and the title "news". ".m3u" gives dot 0 and an empty base name, so the
                    // blank check below falls back to ".m3u" as the title.
                    int dot = StringsKt.lastIndexOf(fileName, '.', fileName.length() - 1, false);
                    String baseName;
                    if (dot == -1) {
                        baseName = fileName;
                    } else {
                        baseName = fileName.substring(0, dot);
                    }
                    String title = StringsKt.isBlank(baseName) ? fileName : baseName;
                    return new ApiRequest(fileName, title, content);
                }
                Errors.fail(activity.getString(R.string.local_file_import_empty));
                return null;
            }
        }
        Errors.fail(activity.getString(R.string.local_file_import_read_failed));
        return null;
    }

    /**
     * Body of case 12. It resolves credentials, opens a GET through the holder's HTTP client with
     * a 10 s connect and 15 s read timeout and redirects on, and rejects non-2xx responses. It
     * then reads at most 10485760 through readLimited, parses with M3uParser, notifies the holder,
     * and returns the EPG URL with channels carrying the request headers. IOExceptions are wrapped
     * by NetworkErrors.wrapIo with the resolved URL and the label "playlist".
     */
    private final Object loadPlaylist(Object result) throws IOException, JSONException {
        try {
            CallbackHolder holder = (CallbackHolder) this.dependency;
            Bits.throwOnFailure(result);
            PlaylistLoadRequest request = (PlaylistLoadRequest) this.subject;
            Map headers = request.headers();
            String address = request.url;
            URL url = new URL(address);
            String userInfo = url.getUserInfo();
            ResolvedRequest resolved;
            if (userInfo == null) {
                resolved = new ResolvedRequest(url, headers);
            } else {
                // credentials move from the URL into an Authorization header unless one is already set
                URL strippedUrl = new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile());
                boolean hasAuthorization = false;
                Set keys = headers.keySet();
                for (Object key : keys) {
                    // Header names are compared ignoring case. Any existing Authorization header,
                    // such as "authorization", is kept, and the URL credentials are then only
                    // removed from the URL.
                    if (StringsKt.equals((String) key, "Authorization", true)) {
                        hasAuthorization = true;
                        break;
                    }
                }
                if (hasAuthorization) {
                    resolved = new ResolvedRequest(strippedUrl, headers);
                } else {
                    // Splits at the first colon, so a password may itself contain colons.
                    // "user:pa:ss" gives "user" and "pa:ss", and "user" alone gives an empty
                    // password.
                    int colon = StringsKt.indexOf(userInfo, ':', 0, false);
                    String rawUsername = colon >= 0 ? userInfo.substring(0, colon) : userInfo;
                    String rawPassword = colon >= 0 ? userInfo.substring(colon + 1) : "";
                    Charset charset = Charsets.UTF_8;
                    // '+' is escaped to %2B before decoding so that URLDecoder keeps it as a
                    // literal plus and does not turn it into a space, while escapes such as %40
                    // still decode. For example, "a%40b+c" becomes "a@b+c".
                    String username = URLDecoder.decode(StringsKt.replace(rawUsername, "+", "%2B", false), charset.name());
                    String password = URLDecoder.decode(StringsKt.replace(rawPassword, "+", "%2B", false), charset.name());
                    String credentials = username + ":" + password;
                    Base64.Encoder encoder = Base64.getEncoder();
                    byte[] bytes = credentials.getBytes(charset);
                    // Standard Basic credentials: "user:pass" as UTF-8 encodes to "dXNlcjpwYXNz",
                    // which is sent as "Basic dXNlcjpwYXNz".
                    String encoded = encoder.encodeToString(bytes);
                    HeaderMapBuilder builder = new HeaderMapBuilder();
                    // The caller's headers are copied first and Authorization is added last. The
                    // check above guarantees that no Authorization key of any case was present.
                    builder.putAll(headers);
                    builder.put("Authorization", "Basic " + encoded);
                    Map authorizedHeaders = builder.build();
                    resolved = new ResolvedRequest(strippedUrl, authorizedHeaders);
                }
            }
            URL target;
            HttpURLConnection connection;
            ConnectionHandle handle;
            try {
                target = resolved.url;
                ServiceHolder client = (ServiceHolder) holder.httpClient;
                Map requestHeaders = resolved.headers;
                // The connection comes from the client's service callback, and the request is only
                // sent when the response code is read below.
                connection = (HttpURLConnection) ((ActionCallback) client.service).invoke(target);
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                connection.setInstanceFollowRedirects(true);
                connection.setDoOutput(false);
                // Applies the resolved headers, which include the added Authorization header when
                // one was built.
                for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                // The handle is closed on each exit path below. The catch handles a failure during
                // reading, and the separate close block handles success.
                handle = new ConnectionHandle(connection);
            } catch (IOException e) {
                // Failures while configuring the connection are wrapped with the resolved URL and
                // the "playlist" label.
                throw NetworkErrors.wrapIo(resolved.url.toExternalForm(), "playlist", e);
            }
            PlaylistLoadResult loaded;
            try {
                int responseCode = connection.getResponseCode();
                // Only 200 to 299 is accepted, so 304 or 404 becomes an httpFailure. That throw
                // lands in the catch below, which closes the handle first.
                if (200 > responseCode || responseCode >= 300) {
                    throw NetworkErrors.httpFailure(responseCode, target.toExternalForm(), "playlist",
                            connection.getResponseMessage());
                }
                InputStream inputStream = connection.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                BufferedReader reader = new BufferedReader(streamReader, 8192);
                String text;
                try {
                    text = TextReading.readLimited(reader, 10485760);
                } catch (Throwable t) {
                    CoreFunctions.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
                PlaylistResult parsed;
                try {
                    // Parse errors are reported to ParseErrorReporter with the URL, the "playlist"
                    // label and the parser name before they propagate.
                    parsed = M3uParser.parsePlaylist(text);
                } catch (Exception e) {
                    ParseErrorReporter.report(resolved.url.toExternalForm(), "playlist", "M3uParser", e);
                    throw e;
                }
                // The holder sees the parsed result as M3uParser returned it, before headers are
                // attached to the channels.
                CallbackHolder.onParsed(holder, parsed);
                Iterable parsedChannels = parsed.channels;
                ArrayList channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsedChannels, 10));
                for (PlaylistChannel channel : (Iterable<PlaylistChannel>) parsedChannels) {
                    // Each channel gets the caller's original header map, not the resolved map
                    // that may include the added Authorization header.
                    channels.add(channel.withRequestHeaders(headers));
                }
                loaded = new PlaylistLoadResult(parsed.header.epgUrl, channels);
            } catch (Throwable t) {
                // Any failure closes the handle with that failure attached. IOExceptions are then
                // wrapped with the URL, and anything else is rethrown as is.
                CoreFunctions.closeFinally(handle, t);
                if (t instanceof IOException) {
                    throw NetworkErrors.wrapIo(resolved.url.toExternalForm(), "playlist", (IOException) t);
                }
                throw t;
            }
            try {
                // Closed outside the reading try, so a failure during close after a successful
                // read still surfaces, wrapped the same way.
                handle.close();
            } catch (Exception e) {
                if (e instanceof IOException) {
                    throw NetworkErrors.wrapIo(resolved.url.toExternalForm(), "playlist", (IOException) e);
                }
                throw e;
            }
            return loaded;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as JSONException or the wrapped IO errors leave this
            // method without declaring them.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Body of case 14. It reads the "sources_json" preference and returns EmptyItems.LIST when it
     * is missing or blank. An exception while reading or parsing goes to the error handler, and
     * the empty list is returned. Only the read stage rethrows CancellationException; the parse
     * stage sends any Exception to the handler.
     */
    private final Object loadSources(Object result) {
        // Stays the empty list unless parsing succeeds, so every failure path returns it.
        Object sources = EmptyItems.LIST;
        CacheFiles cache = (CacheFiles) this.dependency;
        ActionCallback errorHandler = (ActionCallback) cache.errorHandler;
        Bits.throwOnFailure(result);
        String json;
        try {
            json = ((SharedPreferences) cache.preferences).getString("sources_json", null);
            if (json == null) {
                // A missing key becomes the empty string, so the blank check below treats it like
                // a blank value.
                json = "";
            }
            // isBlank also covers whitespace-only JSON such as "  ".
            if (StringsKt.isBlank(json)) {
                return sources;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            try {
                errorHandler.invoke(e);
            } catch (Throwable ignored) {
                // a failing error handler still yields the empty list
            }
            return sources;
        }
        try {
            // loadSources reads the same preference key that saveSources writes, and
            // AppUtils2.parseSourceList turns that JSON array text back into sources.
            sources = AppUtils2.parseSourceList(json);
        } catch (Exception e) {
            try {
                errorHandler.invoke(e);
            } catch (Throwable ignored) {
                // a failing error handler still yields the empty list
            }
        }
        return sources;
    }

    /**
     * Body of case 15. It serialises each PlaylistSource into a JSON object with fixed keys,
     * collects them in one array, and stores the array text under "sources_json", the key that
     * loadSources reads. Renaming a key here changes what is stored for the parser in loadSources.
     */
    private final Object saveSources(Object result) throws JSONException {
        Bits.throwOnFailure(result);
        SharedPreferences.Editor editor = ((SharedPreferences) ((CacheFiles) subject).preferences).edit();
        Iterable sources = (List) this.dependency;
        JSONArray array = new JSONArray();
        for (PlaylistSource source : (Iterable<PlaylistSource>) sources) {
            JSONObject object = new JSONObject();
            object.put("id", source.id);
            object.put("name", source.name);
            object.put("m3uUrl", source.m3uUrl);
            String epgUrl = source.epgUrl;
            String embeddedEpgUrl = "";
            // A missing EPG URL is written as an empty string rather than left out, so the key is
            // always present.
            if (epgUrl == null) {
                epgUrl = "";
            }
            object.put("epgUrl", epgUrl);
            Number importedAt = source.importedAtEpochMs;
            // Unlike epgUrl, importedAtEpochMs is omitted entirely when null, so readers must
            // allow the key to be missing.
            if (importedAt != null) {
                object.put("importedAtEpochMs", importedAt.longValue());
            }
            // Enums are stored by name(), so renaming a constant of epgType, playerBackendType or
            // sourceKind changes the stored text.
            object.put("epgType", source.epgType.name());
            String embedded = source.embeddedEpgUrl;
            if (embedded != null) {
                embeddedEpgUrl = embedded;
            }
            object.put("embeddedEpgUrl", embeddedEpgUrl);
            object.put("useEmbeddedEpg", source.useEmbeddedEpg);
            object.put("autoRefreshConfig", source.autoRefresh);
            object.put("userAgent", source.userAgent);
            object.put("logoTemplate", source.logoTemplate);
            object.put("customHeadersRaw", source.customHeadersRaw);
            object.put("playerBackendType", source.playerBackendType.name());
            object.put("sourceKind", source.sourceKind.name());
            XtreamSourceConfig xtream = source.xtreamConfig;
            // The nested object is written only when a config is present, so sources without one
            // have no "xtreamConfig" key.
            if (xtream != null) {
                JSONObject xtreamObject = new JSONObject();
                xtreamObject.put("serverUrl", xtream.serverUrl);
                xtreamObject.put("username", xtream.username);
                xtreamObject.put("password", xtream.password);
                object.put("xtreamConfig", xtreamObject);
            }
            array.put(object);
        }
        String json = array.toString();
        // apply updates the in-memory preferences at once and writes to disk in the background; it
        // reports no failure to this method.
        editor.putString("sources_json", json).apply();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        switch (index) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ConnectionProvider provider = (ConnectionProvider) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, provider)).invokeSuspend(unit);
                }
            case 3:
                {
                    ConnectionProvider provider = (ConnectionProvider) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, provider)).invokeSuspend(unit);
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 7:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 10:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 11:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 13:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 14:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
            case 15:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    return ((PlaylistSourceCoroutine) create((Continuation) second, scope)).invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int index = caseIndex;
        Object second = this.dependency;
        switch (index) {
            case 0:
                return new PlaylistSourceCoroutine((UpdateInstaller) this.subject, (ReleaseInfo) second, completion, 0);
            case 1:
                return new PlaylistSourceCoroutine((ServiceHolder) this.subject, (FetchRequest) second, completion, 1);
            case 2:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine(completion, (ActionCallback) second, 2);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 3:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine(completion, (ActionCallback) second, 3);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 4:
                return new PlaylistSourceCoroutine((PlaylistChannel) this.subject, (PlaylistLoader) second, completion, 4);
            case 5:
                return new PlaylistSourceCoroutine((List) this.subject, (PlaylistLoader) second, completion, 5);
            case 6:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine((SwitchTask) second, completion, 6);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 7:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine((PlaybackAction) second, completion, 7);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 8:
                return new PlaylistSourceCoroutine((ChannelRepository) this.subject, (ChannelRequest) second, completion, 8);
            case 9:
                return new PlaylistSourceCoroutine((M3uParser) this.subject, (ApiRequest) second, completion, 9);
            case 10:
                return new PlaylistSourceCoroutine((MainActivity) this.subject, (Uri) second, completion, 10);
            case 11:
                return new PlaylistSourceCoroutine((CatalogCache) this.subject, (CancelCallback) second, completion, 11);
            case 12:
                return new PlaylistSourceCoroutine((PlaylistLoadRequest) this.subject, (CallbackHolder) second, completion, 12);
            case 13:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine((SuspendFunction2) second, completion, 13);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 14:
                {
                    PlaylistSourceCoroutine coroutine = new PlaylistSourceCoroutine((CacheFiles) second, completion, 14);
                    coroutine.subject = value;
                    return coroutine;
                }
            case 15:
                return new PlaylistSourceCoroutine((CacheFiles) this.subject, (List) second, completion, 15);
            default:
                return new PlaylistSourceCoroutine((PlaylistSource) this.subject, (PlaylistLoader) second, completion, 16);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int index = caseIndex;
            switch (index) {
                case 0:
                    {
                        // Case 0 creates the cache "updates" directory, builds the target file
                        // name with StringFormat.tempName from the version name, and downloads the
                        // APK over HTTPS with redirects off, a 10 s connect and a 60 s read
                        // timeout. It verifies the SHA-256 before returning the File. IOExceptions
                        // become UpdateException with the cause kept.
                        ReleaseInfo release = (ReleaseInfo) this.dependency;
                        Bits.throwOnFailure(result);
                        UpdateInstaller installer = (UpdateInstaller) this.subject;
                        File cacheDir = installer.getActivity().getCacheDir();
                        File updateDir = new File(cacheDir, "updates");
                        // mkdirs runs only when the directory is missing. A failed creation stops
                        // the download before any network access.
                        if (!updateDir.exists() && !updateDir.mkdirs()) {
                            throw new UpdateException("Could not create update cache directory.", null);
                        }
                        String fileName = StringFormat.tempName(release.versionName, "voyatv-", ".apk");
                        File updateFile = new File(updateDir, fileName);
                        String apkUrl = release.apkUrl;
                        URL url = new URL(apkUrl);
                        // The protocol must equal "https" exactly. An http URL is rejected before
                        // a connection is opened.
                        if (!ObjectsUtil.areEqual(url.getProtocol(), "https")) {
                            throw new UpdateException("APK download must use HTTPS.", null);
                        }
                        try {
                            ConnectionOpener client = installer.getCache();
                            HttpURLConnection connection = (HttpURLConnection) client.invoke(url);
                            connection.setRequestMethod("GET");
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(60000);
                            // With redirects off, a 3xx response is not followed and fails the 2xx
                            // check below, so the download never leaves the URL checked above.
                            connection.setInstanceFollowRedirects(false);
                            connection.setDoOutput(false);
                            ConnectionHandle handle = new ConnectionHandle(connection);
                            try {
                                int responseCode = connection.getResponseCode();
                                if (200 > responseCode || responseCode >= 300) {
                                    String message = "APK download failed: HTTP " + responseCode;
                                    throw new UpdateException(message, null);
                                }
                                InputStream inputStream = connection.getInputStream();
                                try {
                                    // The body is streamed straight to the file. Both the file
                                    // stream and the input stream are closed with any failure
                                    // attached before it propagates.
                                    FileOutputStream stream = new FileOutputStream(updateFile);
                                    try {
                                        MediaUtils.copyStream(inputStream, stream);
                                    } catch (Throwable t) {
                                        CoreFunctions.closeFinally(stream, t);
                                        throw t;
                                    }
                                    stream.close();
                                } catch (Throwable t) {
                                    CoreFunctions.closeFinally(inputStream, t);
                                    throw t;
                                }
                                inputStream.close();
                            } catch (Throwable t) {
                                CoreFunctions.closeFinally(handle, t);
                                throw t;
                            }
                            handle.close();
                            // The checksum is checked only after the connection is closed and the
                            // file is complete. The file is returned only if verifyChecksum
                            // returns normally.
                            installer.verifyChecksum(updateFile, release.sha256);
                            return updateFile;
                        } catch (IOException e) {
                            throw new UpdateException("APK download failed.", e);
                        }
                    }
                case 1:
                    {
                        // Case 1 prefetches the start of a stream within a 3.5 s deadline. Ordinal
                        // 0 fetches up to 2097152 bytes of the URI. Ordinal 1 reads a playlist,
                        // picks a variant, loads its media playlist and fetches the init segment
                        // plus segments within a shared 2097152-byte budget. Other ordinals fetch
                        // nothing. The result is always the unit value.
                        Bits.throwOnFailure(result);
                        ConnectionDataSource prefetcher = (ConnectionDataSource) (Object) ((ServiceHolder) this.subject).service;
                        FetchRequest request = (FetchRequest) this.dependency;
                        StreamType type = request.type;
                        String uri = request.uri;
                        Map headers = request.headers;
                        long generation;
                        // Read while holding the monitor of responseHeaders. The snapshot is then
                        // passed as generation to every load below.
                        synchronized (prefetcher.responseHeaders) {
                            generation = prefetcher.bytesRead;
                        }
                        long nanoTime = System.nanoTime();
                        Deadline deadline = new Deadline();
                        // Example: a nanoTime of 1,000,000,000 gives a deadline of 4,500,000,000.
                        // The same Deadline object is passed to every load, so all the requests
                        // share the 3.5 s window.
                        deadline.deadline = TimeUnit.MILLISECONDS.toNanos(3500L) + nanoTime;
                        int ordinal = type.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                HlsManifest playlist = prefetcher.loadString(uri, headers, generation, deadline);
                                // A null result from loadString ends the body with nothing
                                // fetched.
                                if (playlist != null) {
                                    String playlistUrl = playlist.url;
                                    String playlistBody = playlist.content;
                                    TextLines masterLines = new TextLines(4, playlistBody);
                                    VariantLineMapper variantMapper = VariantLineMapper.INSTANCE;
                                    List lines = SequenceUtils.toList(new MappedSequence(masterLines, variantMapper));
                                    // pick the variant with the most pixels, then the highest bandwidth
                                    Iterator iterator = lines.iterator();
                                    int position = 0;
                                    VariantCandidate best = null;
                                    while (iterator.hasNext()) {
                                        Object item = iterator.next();
                                        int nextPosition = position + 1;
                                        // Guards the position counter against wrapping past
                                        // Integer.MAX_VALUE; for a normal playlist it is never
                                        // negative.
                                        if (position < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String line = (String) item;
                                        // For a tag such as
                                        // "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360",
                                        // the variant URI is the first later line that is neither
                                        // blank nor starting with '#', for example
                                        // "low/index.m3u8".
                                        if (StringsKt.startsWith(line, "#EXT-X-STREAM-INF:", true)) {
                                            // The search starts at the line after the tag. A tag
                                            // with no URI line after it yields null and is
                                            // skipped.
                                            Iterator rest = ListUtils.drop(nextPosition, lines).iterator();
                                            Object found;
                                            String candidateLine;
                                            do {
                                                if (!rest.hasNext()) {
                                                    found = null;
                                                    break;
                                                }
                                                found = rest.next();
                                                candidateLine = (String) found;
                                            } while (StringsKt.isBlank(candidateLine) || StringsKt.startsWith(candidateLine, '#', false));
                                            String uriLine = (String) found;
                                            if (uriLine != null) {
                                                // The URI is resolved against the playlist URL, so a
                                                // relative line becomes absolute. A null resolution
                                                // skips the variant.
                                                String variantUrl = Toolkit.resolveUrl(playlistUrl, uriLine);
                                                if (variantUrl != null) {
                                                    String resolution = Toolkit.attributeValue(line, "RESOLUTION");
                                                    long bandwidth = 0L;
                                                    long pixels;
                                                    if (resolution != null) {
                                                        // Splits on 'x' or 'X' and needs exactly two numeric
                                                        // parts. "1280x720" gives 921600 pixels. "1280x"
                                                        // gives "1280" and an empty part that does not
                                                        // parse, so pixels is 0.
                                                        Iterable parts = StringsKt.split(resolution, new char[]{'x', 'X'}, false, 0);
                                                        ArrayList dimensions = new ArrayList<>();
                                                        for (String part : (Iterable<String>) parts) {
                                                            Long parsed = StringsKt.toLongOrNull(part);
                                                            if (parsed != null) {
                                                                dimensions.add(parsed);
                                                            }
                                                        }
                                                        if (dimensions.size() != 2) {
                                                            dimensions = null;
                                                        }
                                                        if (dimensions != null) {
                                                            long width = ((Number) dimensions.get(0)).longValue();
                                                            pixels = ((Number) dimensions.get(1)).longValue() * width;
                                                        } else {
                                                            pixels = 0L;
                                                        }
                                                    } else {
                                                        pixels = 0L;
                                                    }
                                                    String bandwidthValue = Toolkit.attributeValue(line, "BANDWIDTH");
                                                    if (bandwidthValue != null) {
                                                        // A BANDWIDTH that is missing or not a number counts
                                                        // as 0.
                                                        Long parsed = StringsKt.toLongOrNull(bandwidthValue);
                                                        if (parsed != null) {
                                                            bandwidth = parsed;
                                                        }
                                                    }
                                                    VariantCandidate candidate = new VariantCandidate(pixels, bandwidth, variantUrl);
                                                    if (best != null) {
                                                        long bestPixels = best.pixels;
                                                        // More pixels wins first, and bandwidth breaks only
                                                        // exact pixel ties; strict comparison keeps the
                                                        // earlier variant on a full tie. For example,
                                                        // 1920x1080 at 2000000 beats 1280x720 at 3000000.
                                                        if (pixels > bestPixels || pixels == bestPixels && bandwidth > best.bandwidth) {
                                                            best = candidate;
                                                        }
                                                    } else {
                                                        best = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        position = nextPosition;
                                    }
                                    String bestUrl;
                                    if (best != null) {
                                        bestUrl = best.url;
                                    } else {
                                        bestUrl = null;
                                    }
                                    // If no variant was chosen or its playlist fails to load,
                                    // playlist still holds the first playlist, and its own lines
                                    // are scanned for segments below.
                                    if (bestUrl != null) {
                                        HlsManifest mediaPlaylist = prefetcher.loadString(bestUrl, headers, generation, deadline);
                                        if (mediaPlaylist != null) {
                                            playlist = mediaPlaylist;
                                        }
                                    }
                                    String mediaUrl = playlist.url;
                                    String mediaBody = playlist.content;
                                    ArrayList segments = new ArrayList<>();
                                    TextLines mediaLines = new TextLines(4, mediaBody);
                                    MediaLineMapper mediaMapper = MediaLineMapper.INSTANCE;
                                    MappedSequence mapped = new MappedSequence(mediaLines, mediaMapper);
                                    MediaLineFilter mediaFilter = MediaLineFilter.INSTANCE;
                                    FilteredSequence filtered = new FilteredSequence(mapped, true, mediaFilter);
                                    FilteredSequenceIterator lineIterator = new FilteredSequenceIterator(filtered);
                                    String initSegment = null;
                                    while (lineIterator.hasNext()) {
                                        String line = (String) lineIterator.next();
                                        // Each EXT-X-MAP line replaces the init segment, so the
                                        // last one wins. A map without a URI attribute sets it to
                                        // null.
                                        if (StringsKt.startsWith(line, "#EXT-X-MAP:", true)) {
                                            String mapUri = Toolkit.attributeValue(line, "URI");
                                            initSegment = mapUri != null ? Toolkit.resolveUrl(mediaUrl, mapUri) : null;
                                            continue;
                                        }
                                        // Lines that are not tags are segment URIs, resolved
                                        // against the media playlist URL. Lines that cannot be
                                        // resolved are dropped.
                                        if (!StringsKt.startsWith(line, '#', false)) {
                                            String segmentUrl = Toolkit.resolveUrl(mediaUrl, line);
                                            if (segmentUrl != null) {
                                                segments.add(segmentUrl);
                                            }
                                        }
                                    }
                                    // byte budget shared by the init segment and the first segments
                                    int budget = 2097152;
                                    // The init segment is capped at 262144 bytes, and its fetched
                                    // size comes off the budget. For example, 100000 bytes leaves
                                    // 1997152. The budget is clamped at 0 if the size exceeds it.
                                    if (initSegment != null) {
                                        budget = 2097152 - prefetcher.fetchSize(initSegment, headers, ContentTypeRule.HLS_PLAYLIST,
                                                Math.min(262144, 2097152), generation, deadline);
                                        if (budget < 0) {
                                            budget = 0;
                                        }
                                    }
                                    List selected = ListUtils.limitTo(2, segments);
                                    Iterator segmentIterator = selected.iterator();
                                    int segmentPosition = 0;
                                    while (segmentIterator.hasNext()) {
                                        Object item = segmentIterator.next();
                                        int nextPosition = segmentPosition + 1;
                                        if (segmentPosition < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String segment = (String) item;
                                        // Stops fetching segments once the budget is used up.
                                        if (budget == 0) {
                                            break;
                                        }
                                        // Divides what is left among the selected segments not yet
                                        // fetched, so unused bytes roll over. With two segments
                                        // and a budget of 1997152, the first share is 998576. If
                                        // that fetch returns 500000, the second segment may use
                                        // the remaining 1497152.
                                        int share = budget / (selected.size() - segmentPosition);
                                        budget -= prefetcher.fetchSize(segment, headers, ContentTypeRule.HLS_PLAYLIST, share,
                                                generation, deadline);
                                        if (budget < 0) {
                                            budget = 0;
                                        }
                                        segmentPosition = nextPosition;
                                    }
                                }
                            }
                        } else {
                            // A non-playlist stream gets the whole 2097152-byte budget in one
                            // fetch, under the progressive content rule.
                            prefetcher.fetchSize(uri, headers, ContentTypeRule.PROGRESSIVE_STREAM, 2097152, generation, deadline);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        Bits.throwOnFailure(result);
                        // Cases 2 and 3 both take a SqliteConnection from the provider, which is
                        // cast to PooledConnectionProvider, and return whatever the captured
                        // callback returns for it. They differ only in the callback's declared
                        // type.
                        ConnectionProvider provider = (ConnectionProvider) this.subject;
                        SqliteConnection connection = ((PooledConnectionProvider) provider).connection();
                        return ((SqliteAction) this.dependency).invoke(connection);
                    }
                case 3:
                    {
                        Bits.throwOnFailure(result);
                        ConnectionProvider provider = (ConnectionProvider) this.subject;
                        SqliteConnection connection = ((PooledConnectionProvider) provider).connection();
                        return ((ActionCallback) this.dependency).invoke(connection);
                    }
                case 4:
                    {
                        // Case 4 pairs the channel's content info with a detected container type.
                        // rtsp and rtsps URLs give RTSP without any network access, and other
                        // non-HTTP schemes give null. HTTP URLs are probed, and any failure during
                        // the probe also gives null.
                        Bits.throwOnFailure(result);
                        PlaylistChannel channel = (PlaylistChannel) this.subject;
                        ContentInfo contentInfo = Bits.contentInfoOf(channel.getSelectedVariant());
                        PlaylistLoader loader = (PlaylistLoader) this.dependency;
                        String streamUrl = channel.streamUrl;
                        String lowerUrl = streamUrl.toLowerCase(Locale.ROOT);
                        ContainerTypeResult detected;
                        if (!StringsKt.startsWith(lowerUrl, "rtsp://", false)
                                && !StringsKt.startsWith(lowerUrl, "rtsps://", false)) {
                            if (!StringsKt.startsWith(lowerUrl, "http://", false)
                                    && !StringsKt.startsWith(lowerUrl, "https://", false)) {
                                detected = null;
                            } else {
                                Object outcome = null;
                                try {
                                    URL url = new URL(streamUrl);
                                    int attempt = 0;
                                    // follows up to five redirects by hand, then sniffs the first 1 KiB
                                    while (attempt < 6) {
                                        ArtworkRequest client = loader.httpClient;
                                        HeaderMapBuilder builder = new HeaderMapBuilder();
                                        // Asks for only the first 1024 bytes, uncompressed, so the
                                        // sniffer sees raw container bytes. The variant's own
                                        // headers are added afterwards and are written later than
                                        // these two.
                                        builder.put("Range", "bytes=0-1023");
                                        builder.put("Accept-Encoding", "identity");
                                        builder.putAll(channel.getSelectedVariant().headers);
                                        Map requestHeaders = builder.build();
                                        HttpURLConnection connection = (HttpURLConnection) ((ActionCallback) client.opener).invoke(url);
                                        connection.setRequestMethod("GET");
                                        connection.setConnectTimeout(1500);
                                        connection.setReadTimeout(2000);
                                        // Redirects are followed by hand so each Location can be
                                        // checked for an http or https scheme before it is used.
                                        connection.setInstanceFollowRedirects(false);
                                        connection.setDoOutput(false);
                                        for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                                            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                                        }
                                        ContainerTypeResult found = null;
                                        boolean redirected = false;
                                        try {
                                            int responseCode = connection.getResponseCode();
                                            if (responseCode != 301 && responseCode != 302 && responseCode != 303
                                                    && responseCode != 307 && responseCode != 308) {
                                                // Any 2xx code, 206 Partial Content included, counts
                                                // as success. Other codes that are not redirects
                                                // leave the result null and end the loop.
                                                if (200 <= responseCode && responseCode < 300 || responseCode == 206) {
                                                    String contentType = connection.getContentType();
                                                    // The MIME type is tried first. The bytes are
                                                    // sniffed only when it gives nothing or PROGRESSIVE,
                                                    // and a non-null sniff result replaces it.
                                                    found = PlaylistLoader.inferFromMimeType(contentType == null ? "" : contentType);
                                                    if (found == null || found.kind == StreamType.PROGRESSIVE) {
                                                        InputStream inputStream = connection.getInputStream();
                                                        byte[] head;
                                                        try {
                                                            byte[] buffer = new byte[1024];
                                                            int total;
                                                            int read;
                                                            // Reads until 1024 bytes are filled or read returns
                                                            // 0 or less. A server that sends 600 bytes and
                                                            // closes yields a 600-byte head; with no bytes at
                                                            // all the head is empty.
                                                            for (total = 0; total < 1024; total += read) {
                                                                read = inputStream.read(buffer, total, 1024 - total);
                                                                if (read <= 0) {
                                                                    break;
                                                                }
                                                            }
                                                            head = total <= 0 ? new byte[0] : Arrays.copyOf(buffer, total);
                                                        } catch (Throwable t) {
                                                            CoreFunctions.closeFinally(inputStream, t);
                                                            throw t;
                                                        }
                                                        CoreFunctions.closeFinally(inputStream, null);
                                                        ContainerTypeResult sniffed = PlaylistLoader.sniffContainerType(head);
                                                        if (sniffed != null) {
                                                            found = sniffed;
                                                        }
                                                    }
                                                }
                                            } else if (attempt < 5) {
                                                String location = connection.getHeaderField("Location");
                                                if (location != null && !StringsKt.isBlank(location)) {
                                                    url = new URL(url, location);
                                                    if (!StringsKt.equals(url.getProtocol(), "http", true)
                                                            && !StringsKt.equals(url.getProtocol(), "https", true)) {
                                                        url = null;
                                                    }
                                                } else {
                                                    url = null;
                                                }
                                                redirected = url != null;
                                            }
                                        } catch (Throwable t) {
                                            // The connection is disconnected whether this hop
                                            // succeeds, redirects or throws.
                                            connection.disconnect();
                                            throw t;
                                        }
                                        connection.disconnect();
                                        if (!redirected) {
                                            outcome = found;
                                            break;
                                        }
                                        attempt++;
                                    }
                                } catch (Throwable e) {
                                    // Any throwable during the probe, including a malformed URL,
                                    // is kept as a ResultFailure and then turned into a null
                                    // detection.
                                    outcome = new ResultFailure(e);
                                }
                                detected = (ContainerTypeResult) (outcome instanceof ResultFailure ? null : outcome);
                            }
                        } else {
                            StreamType rtsp = StreamType.RTSP;
                            detected = new ContainerTypeResult(rtsp);
                        }
                        return new Pair2(contentInfo, detected);
                    }
                case 5:
                    {
                        // Case 5 measures latency on at most 24 channels. Each probe opens a GET
                        // with Range bytes=0-0, reads one byte and times the whole exchange.
                        // Failures and non-2xx responses are left out. The summary holds the start
                        // time, the number attempted, the number that succeeded and the truncated
                        // mean latency, which is null when none succeeded.
                        Bits.throwOnFailure(result);
                        ArrayList latencies = new ArrayList<>();
                        long startedAt = System.currentTimeMillis();
                        List channels = (List) this.subject;
                        Iterable sample = ListUtils.take(channels, 24);
                        PlaylistLoader loader = (PlaylistLoader) this.dependency;
                        for (PlaylistChannel channel : (Iterable<PlaylistChannel>) sample) {
                            long probeStartedAt = System.currentTimeMillis();
                            Object outcome;
                            try {
                                ArtworkRequest client = loader.httpClient;
                                String streamUrl = channel.streamUrl;
                                URL url = new URL(streamUrl);
                                Map range = Collections.singletonMap("Range", "bytes=0-0");
                                Map variantHeaders = channel.getSelectedVariant().headers;
                                LinkedHashMap requestHeaders = new LinkedHashMap<>(range);
                                // The Range entry goes in first, so a variant header with the same
                                // key "Range" replaces it in the LinkedHashMap.
                                requestHeaders.putAll(variantHeaders);
                                HttpURLConnection connection = (HttpURLConnection) ((ActionCallback) client.opener).invoke(url);
                                connection.setRequestMethod("GET");
                                connection.setConnectTimeout(1500);
                                connection.setReadTimeout(2000);
                                connection.setInstanceFollowRedirects(true);
                                connection.setDoOutput(false);
                                for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                                }
                                ConnectionHandle handle = new ConnectionHandle(connection);
                                try {
                                    InputStream inputStream = connection.getInputStream();
                                    try {
                                        // The byte is read before the status is checked.
                                        // HttpURLConnection's getInputStream throws for error
                                        // statuses, so those probes end as failures rather than as
                                        // null.
                                        inputStream.read();
                                    } catch (Throwable t) {
                                        CoreFunctions.closeFinally(inputStream, t);
                                        throw t;
                                    }
                                    inputStream.close();
                                    int responseCode = connection.getResponseCode();
                                    if (200 <= responseCode && responseCode < 300 || connection.getResponseCode() == 206) {
                                        // The elapsed time covers connecting, the response headers
                                        // and the first byte of the body.
                                        outcome = System.currentTimeMillis() - probeStartedAt;
                                    } else {
                                        outcome = null;
                                    }
                                } catch (Throwable t) {
                                    CoreFunctions.closeFinally(handle, t);
                                    throw t;
                                }
                                handle.close();
                            } catch (Throwable e) {
                                outcome = new ResultFailure(e);
                            }
                            if (outcome instanceof ResultFailure) {
                                outcome = null;
                            }
                            Number latency = (Long) outcome;
                            if (latency != null) {
                                long value = latency.longValue();
                                latencies.add(value);
                            }
                        }
                        // sampled counts attempts and not successes. For example, 30 channels with
                        // 20 answering gives sampled 24 and succeeded 20.
                        int sampled = Math.min(channels.size(), 24);
                        int succeeded = latencies.size();
                        if (latencies.isEmpty()) {
                            latencies = null;
                        }
                        Long averageLatency;
                        if (latencies != null) {
                            int size = latencies.size();
                            double sum = 0.0;
                            int count = 0;
                            int position = 0;
                            while (position < size) {
                                Object item = latencies.get(position);
                                position++;
                                sum += (double) ((Number) item).longValue();
                                if (++count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                            // count is never 0 here because an empty list was set to null above.
                            // The mean is truncated toward zero, so 100 and 101 ms average to 100.
                            double mean = count == 0 ? Double.NaN : sum / count;
                            averageLatency = (long) mean;
                        } else {
                            averageLatency = null;
                        }
                        return new SourceLatencySummary(startedAt, sampled, succeeded, averageLatency);
                    }
                case 6:
                    {
                        // Case 6 runs a blocking SwitchTask while an InterruptibleState is
                        // registered as the completion handler of the context's job. The interrupt
                        // state is cleared whether the task returns or throws. An
                        // InterruptedException is rethrown as a CancellationException with it as
                        // the cause.
                        Bits.throwOnFailure(result);
                        ScopeContext context = ((CoroutineScope) this.subject).getCoroutineContext();
                        SwitchTask task = (SwitchTask) this.dependency;
                        try {
                            InterruptibleState state = new InterruptibleState();
                            state.cancelHandle = Toolkit.invokeOnCompletion(Toolkit.jobOf(context), true, state);
                            AtomicIntegerFieldUpdater updater = InterruptibleState.STATE;
                            while (true) {
                                // States 0, 2 and 3 go on to run the task, and any other value
                                // goes to invalidState. The loop repeats only when the
                                // compare-and-set on state 0 fails.
                                int current = updater.get(state);
                                if (current != 0) {
                                    if (current != 2 && current != 3) {
                                        InterruptibleState.invalidState(current);
                                        throw null;
                                    }
                                } else if (!updater.compareAndSet(state, current, 0)) {
                                    continue;
                                }
                                try {
                                    return task.invoke();
                                } finally {
                                    state.clearInterrupt();
                                }
                            }
                        } catch (Exception e) {
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                case 7:
                    {
                        // Case 7 adds the action as a lifecycle observer when the current state
                        // compares at or after INITIALIZED. Otherwise it cancels the scope's
                        // context. Either way it returns the unit value.
                        Bits.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.subject;
                        ActivityScope action = (ActivityScope) this.dependency;
                        Lifecycle lifecycle = action.lifecycle;
                        if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                            lifecycle.addObserver(action);
                        } else {
                            Toolkit.cancel(scope.getCoroutineContext(), null);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    return updateChannelOverride(result);
                case 9:
                    {
                        // Case 9 parses the request content and returns only the channel list; the
                        // parsed header is discarded.
                        Bits.throwOnFailure(result);
                        String content = ((ApiRequest) this.dependency).content;
                        return M3uParser.parsePlaylist(content).channels;
                    }
                case 10:
                    return readLocalPlaylist(result);
                case 11:
                    // Case 11 runs the cancel callback only when the read store's current value is
                    // false.
                    Bits.throwOnFailure(result);
                    if (!(Boolean) ((CatalogCache) this.subject).getReadStore().currentValue()) {
                        ((CancelCallback) this.dependency).invoke();
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    return loadPlaylist(result);
                case 13:
                    {
                        // Case 13 launches the block with the scope's dispatcher in the
                        // UNDISPATCHED start mode, on a detached scope and with a fresh result
                        // cell that has no parent. If the cell is still Incomplete, it blocks in
                        // runBlocking on a join and returns that value. An InterruptedException
                        // makes it try again.
                        Bits.throwOnFailure(result);
                        ContextElement2 element = ((CoroutineScope) this.subject).getCoroutineContext()
                                .get(ApiSupport.DISPATCHER_KEY);
                        Dispatcher dispatcher = (Dispatcher) element;
                        ResultCell cell = new ResultCellImpl(true);
                        cell.initParent(null);
                        DetachedScope scope = DetachedScope.INSTANCE;
                        StartMode start = StartMode.UNDISPATCHED;
                        SuspendFunction2 block = (SuspendFunction2) this.dependency;
                        CoreFunctions.launch(scope, dispatcher, start, new CoroutineBlock(cell, block, null, 10));
                        Object value;
                        // keep blocking until the launched block has completed, retrying after interrupts
                        while (cell.state() instanceof Incomplete) {
                            try {
                                value = CoreFunctions.runBlocking(dispatcher, new JoinBlock(cell, null, 2));
                            } catch (Exception e) {
                                if (e instanceof InterruptedException) {
                                    continue;
                                }
                                throw e;
                            }
                            return value;
                        }
                        // Reached when the cell already left the Incomplete state during launch,
                        // so its completed value is read without blocking.
                        value = cell.completedValue();
                        return value;
                    }
                case 14:
                    return loadSources(result);
                case 15:
                    return saveSources(result);
                default:
                    {
                        // The default case loads live streams for a source of kind XTREAM_CODES
                        // that has a config. It builds headers, reads the category list into an
                        // id-to-name map, then streams the stream list through a collector that
                        // also gets the categories. Each network or IO failure is wrapped with the
                        // URL and a label for the list involved.
                        PlaylistLoader loader = (PlaylistLoader) this.dependency;
                        Bits.throwOnFailure(result);
                        PlaylistSource source = (PlaylistSource) this.subject;
                        List streams = null;
                        if (source.sourceKind == SourceKind.XTREAM_CODES) {
                            XtreamSourceConfig config = source.xtreamConfig;
                            if (config != null) {
                                Serializable parsedHeaders = HeaderParsing.parse(source.customHeadersRaw);
                                // The parsed header value goes through throwOnFailure before the
                                // cast, the same way result does, so bad custom headers stop the
                                // load here.
                                Bits.throwOnFailure(parsedHeaders);
                                Map headers = (Map) parsedHeaders;
                                String userAgent = StringsKt.trim(source.userAgent).toString();
                                if (!StringsKt.isBlank(userAgent)) {
                                    HeaderMapBuilder builder = new HeaderMapBuilder();
                                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                        String key = (String) entry.getKey();
                                        String value = (String) entry.getValue();
                                        // A non-blank trimmed user agent replaces any User-Agent
                                        // header of any case. For example,
                                        // {"user-agent":"A","X-Id":"1"} with "B" gives
                                        // {"X-Id":"1","User-Agent":"B"}. A blank user agent leaves
                                        // the parsed headers as they are.
                                        if (!StringsKt.equals(key, "User-Agent", true)) {
                                            builder.put(key, value);
                                        }
                                    }
                                    builder.put("User-Agent", userAgent);
                                    headers = builder.build();
                                }
                                String categoriesUrl = NullPlaceholder.buildPlayerApiUrl(config, "get_live_categories");
                                // Insertion order is kept, and a repeated category id keeps the
                                // last name read.
                                LinkedHashMap categories = new LinkedHashMap<>();
                                ResponseReader categoryBody;
                                try {
                                    categoryBody = loader.openConnection(categoriesUrl, headers);
                                } catch (Exception e) {
                                    if (e instanceof IOException) {
                                        throw NetworkErrors.wrapIo(categoriesUrl, "Xtream live category list", (IOException) e);
                                    }
                                    throw e;
                                }
                                try {
                                    JsonTokenReader reader = new JsonTokenReader(categoryBody);
                                    try {
                                        reader.mode = 1;
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            // Entries that parseCategory cannot turn into a
                                            // category come back null and are skipped.
                                            XtreamCategory category = MediaComponentFactory.parseCategory(reader);
                                            if (category != null) {
                                                categories.put(category.id, category.name);
                                            }
                                        }
                                        reader.endArray();
                                    } catch (Throwable t) {
                                        CoreFunctions.closeFinally(reader, t);
                                        throw t;
                                    }
                                    reader.close();
                                } catch (Throwable t) {
                                    // The body is closed with the failure attached, then
                                    // IOExceptions are wrapped with the category URL and anything
                                    // else is rethrown.
                                    CoreFunctions.closeFinally(categoryBody, t);
                                    if (t instanceof IOException) {
                                        throw NetworkErrors.wrapIo(categoriesUrl, "Xtream live category list", (IOException) t);
                                    }
                                    throw t;
                                }
                                try {
                                    // Closing is done separately so that a close failure after a
                                    // full read still surfaces, wrapped with the same label.
                                    categoryBody.close();
                                } catch (IOException e) {
                                    throw NetworkErrors.wrapIo(categoriesUrl, "Xtream live category list", e);
                                }
                                // The stream list is fetched only after the category map is
                                // complete, because the collector receives that map.
                                String streamsUrl = NullPlaceholder.buildPlayerApiUrl(config, "get_live_streams");
                                streams = new ArrayList<>();
                                ResponseReader streamBody;
                                try {
                                    streamBody = loader.openConnection(streamsUrl, headers);
                                } catch (Exception e) {
                                    if (e instanceof IOException) {
                                        throw NetworkErrors.wrapIo(streamsUrl, "Xtream live stream list", (IOException) e);
                                    }
                                    throw e;
                                }
                                try {
                                    // The collector is built with the result list, the config, the
                                    // categories and the headers, and each parsed stream is passed
                                    // to it. What it appends to streams is decided by
                                    // PlaybackAction.
                                    PlaybackAction collector = new PlaybackAction((ArrayList) streams, config, categories, headers, 1);
                                    JsonTokenReader reader = new JsonTokenReader(streamBody);
                                    try {
                                        reader.mode = 1;
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            XtreamLiveStream stream = MediaComponentFactory.parseStream(reader);
                                            if (stream != null) {
                                                collector.invoke(stream);
                                            }
                                        }
                                        reader.endArray();
                                    } catch (Throwable t) {
                                        CoreFunctions.closeFinally(reader, t);
                                        throw t;
                                    }
                                    reader.close();
                                } catch (Throwable t) {
                                    CoreFunctions.closeFinally(streamBody, t);
                                    if (t instanceof IOException) {
                                        throw NetworkErrors.wrapIo(streamsUrl, "Xtream live stream list", (IOException) t);
                                    }
                                    throw t;
                                }
                                try {
                                    streamBody.close();
                                    return streams;
                                } catch (IOException e) {
                                    throw NetworkErrors.wrapIo(streamsUrl, "Xtream live stream list", e);
                                }
                            }
                            Errors.fail("Xtream source config is required.");
                        } else {
                            Errors.fail("Xtream source kind is required.");
                        }
                        // Reached only after Errors.fail for a missing config or a different
                        // source kind, with streams still null.
                        return streams;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, and the cast is erased, so the original
     * throwable, checked or not, is thrown unchanged. The declared return type lets callers write
     * throw rethrowUnchecked(...), so the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
