/*
 * Wraps a DataSource2 held in upstream and forwards open, read, close, URI and header calls,
 * recording the resolved URI, the response headers and a running byte count. Helper methods reuse
 * the same fields. readFully installs a new source into upstream only when the caller's value
 * matches bytesRead, reads up to a size limit before a deadline, then closes the source and clears
 * the slot. loadString and fetchSize build cache-backed sources with capped timeouts and go
 * through readFully. acquireConnection and cleanLeakedConnections treat upstream and bytesRead as
 * connection-pool state instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionDataSource
implements DataSource2 {
    /**
     * Forwarding methods cast it to DataSource2, while acquireConnection iterates it as a
     * ConcurrentLinkedQueue of Connection. readFully and clearIfCurrent change it only while
     * holding the monitor of the responseHeaders object.
     */
    public Object upstream;
    /**
     * Set by open from the upstream's headers. It is also the lock for readFully, isSameRequest
     * and clearIfCurrent, so replacing it in open changes which object those methods lock on.
     */
    public Object responseHeaders;
    /**
     * Grows by each count that read returns. readFully and isSameRequest compare it to a caller's
     * value, and cleanLeakedConnections subtracts it from the given time.
     */
    public long bytesRead;
    /**
     * Starts as Uri.EMPTY and is updated by open; fetchSize casts it to Context.
     */
    public Object lastUri;

    public ConnectionDataSource(DataSource2 upstream) {
        this.upstream = upstream;
        this.lastUri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public void addTransferListener(DataTransferListener listener) {
        ((DataSource2)this.upstream).addTransferListener(listener);
    }

    /**
     * Returns 0 when n is not positive or the counter's deadline has passed. Otherwise it reads up
     * to n bytes through readFully, with timeouts 1500 and 2000 capped by the counter, and returns
     * how many arrived. A stale l or a failed read also gives 0, because readFully then returns
     * null.
     */
    public int fetchSize(String string, Map map, ContentTypeRule contentTypeRule, int n, long l, GenerationCounter GenerationCounter2) throws IOException, NoSuchAlgorithmException {
        if (n > 0 && System.nanoTime() < GenerationCounter2.deadline) {
            Context context = (Context)this.lastUri;
            HttpCacheReadResult HttpCacheReadResult2 = this.readFully(AppUtils2.createCacheDataSourceFactory(context, map, contentTypeRule, GenerationCounter.cappedTimeout(GenerationCounter2, (int)1500), GenerationCounter.cappedTimeout(GenerationCounter2, (int)2000)).createDataSource(), string, n, l, GenerationCounter2);
            if (HttpCacheReadResult2 != null) {
                return HttpCacheReadResult2.bytes.length;
            }
        }
        return 0;
    }

    /**
     * Returns true after attaching the first eligible connection in queue order. With bl set,
     * connections without a multiplexed connection are skipped. The check and the attach both
     * happen while holding that connection's monitor.
     */
    public boolean acquireConnection(ConnectionAddress address, ConnectionCall call, List list, boolean bl) {
        Iterator iterator = ((ConcurrentLinkedQueue)this.upstream).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            Connection connection2 = (Connection)iterator.next();
            synchronized (connection2) {
                if (bl) {
                    boolean bl2;
                    if (connection2.multiplexedConnection != null) {
                        bl2 = true;
                    } else {
                        bl2 = false;
                    }
                    if (!bl2) continue;
                }
                if (!connection2.isEligible(address, list)) continue;
                call.attachConnection(connection2);
            }
            return true;
        }
    }

    @Override
    public void close() throws IOException {
        ((DataSource2)this.upstream).close();
    }

    /**
     * Nulls the slot only if it still holds this exact source, so a source installed by a newer
     * readFully stays in place.
     */
    public void clearIfCurrent(DataSource2 dataSource2) {
        Object object = this.responseHeaders;
        synchronized (object) {
            if ((DataSource2)this.upstream == dataSource2) {
                this.upstream = null;
            }
        }
    }

    @Override
    public Uri getUri() {
        return ((DataSource2)this.upstream).getUri();
    }

    /**
     * Reads at most 131072 bytes and decodes them as UTF-8. The manifest URL is the URI the source
     * reported, or the requested string when none was reported. Returns null when readFully does,
     * as for a stale l.
     */
    public HlsManifest loadString(String string, Map map, long l, GenerationCounter GenerationCounter2) {
        Integer n = GenerationCounter.cappedTimeout(GenerationCounter2, (int)1500);
        Integer n2 = GenerationCounter.cappedTimeout(GenerationCounter2, (int)2000);
        DataSource2 dataSource2 = MediaUtils.createCacheConfig(map, ContentTypeRule.HLS_PLAYLIST, n, n2).createDataSource();
        String string2 = string;
        HttpCacheReadResult HttpCacheReadResult2 = this.readFully(dataSource2, string, 131072, l, GenerationCounter2);
        if (HttpCacheReadResult2 == null) {
            return null;
        }
        String resolvedUrl = HttpCacheReadResult2.resolvedUrl;
        String url = resolvedUrl == null ? string2 : resolvedUrl;
        byte[] bytes = HttpCacheReadResult2.bytes;
        Charset charset = TextCharsets.UTF_8;
        String text = new String(bytes, charset);
        return new HlsManifest(url, text);
    }

    public boolean isSameRequest(long l) {
        Object object = this.responseHeaders;
        synchronized (object) {
            return l == this.bytesRead;
        }
    }

    /**
     * Drops cleared call references, logging each as a leaked response and barring new exchanges
     * on the connection. The index advances only past live references, because a removal shifts
     * the next entry into the same slot. Example: three references with the middle one cleared
     * returns 2. When none remain, idleAtNs becomes l minus bytesRead and 0 is returned.
     */
    public int cleanLeakedConnections(Connection connection, long l) {
        byte[] byArray = Util.EMPTY_BYTE_ARRAY;
        ArrayList arrayList = connection.calls;
        int n = 0;
        while (true) {
            if (n >= arrayList.size()) {
                return arrayList.size();
            }
            Reference reference = (Reference)arrayList.get(n);
            if (reference.get() != null) {
                ++n;
                continue;
            }
            WeakTagRef object = (WeakTagRef)reference;
            String string2 = "A connection to " + connection.route.address.host + " was leaked. Did you forget to close a response body?";
            Platform2 platform2 = Platform2.current;
            Platform2.current.logCloseableLeak(object.tag, string2);
            arrayList.remove(n);
            connection.noNewExchanges = true;
            if (!arrayList.isEmpty()) continue;
            connection.idleAtNs = l - this.bytesRead;
            return 0;
        }
    }

    @Override
    public Map getResponseHeaders() {
        return ((DataSource2)this.upstream).getResponseHeaders();
    }

    /**
     * Claims the upstream slot only when l equals bytesRead; otherwise it closes dataSource2 and
     * returns null. A claimed source is read in chunks into a buffer, then closed and released
     * from the slot on each exit path.
     */
    public HttpCacheReadResult readFully(DataSource2 dataSource2, String string, int n, long l, GenerationCounter GenerationCounter2) {
        boolean bl;
        Object object = this.responseHeaders;
        // Only a request of the current generation may take over the upstream slot.
        synchronized (object) {
            if (l == this.bytesRead) {
                this.upstream = dataSource2;
                bl = true;
            } else {
                bl = false;
            }
        }
        if (!bl) {
            try {
                dataSource2.close();
            }
            catch (IOException iOException) {}
            return null;
        }
        HttpCacheReadResult result = null;
        try {
            Map object2 = Collections.emptyMap();
            Uri uri = Uri.parse(string);
            Assertions.checkStateNotNull(uri, "The uri must be set.");
            DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, object2, 0L, n, null, 0);
            dataSource2.open(dataSpec);
            ByteArrayOutputStream stream = new ByteArrayOutputStream(n);
            byte[] byArray = new byte[32768];
            // Stops at the size limit, the deadline, the end of data or when a newer request took over.
            while (stream.size() < n && System.nanoTime() < GenerationCounter2.deadline && this.isSameRequest(l)) {
                // Each read asks for at most 32768 bytes and never more than remain. With n 131072
                // and 98304 already buffered, the last request is 32768.
                int n2 = dataSource2.read(byArray, 0, Math.min(32768, n - stream.size()));
                if (n2 == -1) break;
                if (n2 <= 0) continue;
                stream.write(byArray, 0, n2);
            }
            byte[] bytes = stream.toByteArray();
            Uri resolvedUri = dataSource2.getUri();
            String string2 = resolvedUri != null ? resolvedUri.toString() : null;
            result = new HttpCacheReadResult(string2, bytes);
        }
        catch (IOException iOException) {
            try {
                dataSource2.close();
            }
            catch (IOException iOException2) {}
            this.clearIfCurrent(dataSource2);
            return result;
        }
        catch (Throwable throwable) {
            try {
                dataSource2.close();
            }
            catch (IOException iOException) {}
            this.clearIfCurrent(dataSource2);
            throw throwable;
        }
        try {
            dataSource2.close();
        }
        catch (IOException iOException) {}
        this.clearIfCurrent(dataSource2);
        return result;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        DataSource2 dataSource2 = (DataSource2)this.upstream;
        this.lastUri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        try {
            long l = dataSource2.open(dataSpec);
            return l;
        }
        finally {
            Uri uri = dataSource2.getUri();
            if (uri != null) {
                this.lastUri = uri;
            }
            this.responseHeaders = dataSource2.getResponseHeaders();
        }
    }

    @Override
    public int read(byte[] byArray, int n, int n2) throws IOException {
        int read = ((DataSource2)this.upstream).read(byArray, n, n2);
        // End of input (-1) is passed through without changing bytesRead.
        if (read != -1) {
            this.bytesRead += (long)read;
        }
        return read;
    }

    public ConnectionDataSource() {
    }
}
