/*
 * Coroutine body that downloads an EPG guide from a URL and parses it as XMLTV. It logs a start
 * event noting whether the path ends in .gz, then opens the connection through the store using
 * headers from the load request. On a 2xx status it parses the stream, logs timings and returns
 * the guide. Other statuses become HTTP errors, I/O failures become network errors, and parse
 * failures are logged and reported before being rethrown. Once the connection is open, the
 * response is closed on every exit path.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.text.StringsKt;

public final class EpgLoader extends ContinuationImpl4 implements BinaryCallback {
    public final String source;
    public final EpgLoader2 store;
    public final long responseBlob;
    public final PlaylistLoadRequest pageCache;
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope) o;
        return ((EpgLoader)this.create((Continuation)o2, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    public EpgLoader(final String source, final EpgLoader2 store, final long responseBlob, final PlaylistLoadRequest pageCache, final Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.store = store;
        this.responseBlob = responseBlob;
        this.pageCache = pageCache;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new EpgLoader(this.source, this.store, this.responseBlob, this.pageCache, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final String source = this.source;
            final long requestId = this.responseBlob;
            final EpgLoader2 store = this.store;
            final kotlin.jvm.functions.Function1 eventLog = store.eventLog;
            // Rethrows at once if the coroutine was resumed with a failure, before any network
            // work starts.
            Bits.throwOnFailure(o);
            // elapsedRealtime is monotonic, so the durations logged later are not skewed by
            // wall-clock changes.
            final long startTime = SystemClock.elapsedRealtime();
            final HttpResponseHandle response;
            final URL responseUrl;
            final int responseCode;
            final HttpURLConnection httpURLConnection;
            final long handshakeTime;
            try {
                final URL url = new URL(source);
                final String path = url.getPath();
                path.getClass();
                // The suffix check ignores case, so a path ending in .GZ also logs
                // compressed="true".
                eventLog.invoke("event=\"epg_load_started\" requestId=\"" + requestId + "\" compressed=\""
                        + StringsKt.endsWith(path, ".gz", true) + "\"");
                response = EpgLoader2.openConnection(store, url, this.pageCache.headers(), requestId);
                responseUrl = response.url;
                responseCode = response.responseCode;
                httpURLConnection = (HttpURLConnection) response.connectionRef.value;
                handshakeTime = SystemClock.elapsedRealtime();
            } catch (final IOException ex) {
                // Failures while parsing the URL or connecting are wrapped as network errors that
                // name the source and the EPG kind.
                throw LoadErrors.networkError(source, "EPG", ex);
            }
            final EpgGuide data;
            try {
                // Only statuses 200 through 299 are parsed; a 404, for example, goes to the error
                // branch.
                if (200 <= responseCode && responseCode < 300) {
                    try {
                        final long parseStart = SystemClock.elapsedRealtime();
                        // The stream is opened against the final response URL, which can differ
                        // from the requested source.
                        final InputStream inputStream = EpgLoader2.openStream(store, responseUrl, httpURLConnection);
                        final EpgGuide parsed;
                        try {
                            parsed = XmltvParser.parseXmltv(store.parserConfig, inputStream);
                        } catch (final Throwable parseError) {
                            // The stream is closed before the parse error propagates, so a failed
                            // parse does not leave it open.
                            CoroutineBuildersKt.closeFinally(inputStream, parseError);
                            throw parseError;
                        }
                        inputStream.close();
                        final long endTime = SystemClock.elapsedRealtime();
                        // If the handshake ends 120 ms after start and parsing takes 800 ms, the
                        // log shows responseHandshakeMs 120, streamConsumeAndParseMs 800 and an
                        // elapsedMs of at least 920. programmeChannelCount is the size of the
                        // programmes collection.
                        eventLog.invoke("event=\"epg_load_completed\" requestId=\"" + requestId + "\" responseHandshakeMs=\""
                                + (handshakeTime - startTime) + "\" streamConsumeAndParseMs=\"" + (endTime - parseStart)
                                + "\" elapsedMs=\"" + (endTime - startTime) + "\" programmeChannelCount=\""
                                + parsed.programmes.size() + "\"");
                        data = parsed;
                    } catch (final Exception ex) {
                        store.errorLog.invoke("event=\"epg_load_failed\" requestId=\"" + requestId + "\" elapsedMs=\""
                                + (SystemClock.elapsedRealtime() - startTime) + "\" errorType=\"" + ex.getClass().getSimpleName() + "\"");
                        final ErrorReporter reporter = ErrorReporter.INSTANCE;
                        ErrorReporter.report(response.url.toExternalForm(), "epg", "XmltvParser", ex);
                        throw ex;
                    }
                } else {
                    final String s = responseUrl.toExternalForm();
                    s.getClass();
                    // A non-2xx status becomes an HTTP error carrying the code, the final URL and
                    // the server's reason phrase.
                    throw LoadErrors.httpError(responseCode, s, "EPG", httpURLConnection.getResponseMessage());
                }
            } catch (final Throwable failure) {
                // An IOException, whether from closing or the failure itself, is reported as a network error
                try {
                    // The original failure is rethrown only after the response has been closed.
                    response.close();
                    throw failure;
                } catch (final IOException ex) {
                    throw LoadErrors.networkError(source, "EPG", ex);
                }
            }
            try {
                // On success the response is closed before the guide is returned, and a close
                // failure discards the parsed guide.
                response.close();
                return data;
            } catch (final IOException ex) {
                throw LoadErrors.networkError(source, "EPG", ex);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions are rethrown unchanged without being declared, so
            // IOException-based errors leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is unchecked because of erasure, which lets any Throwable pass Java's
     * checked-exception rules.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
