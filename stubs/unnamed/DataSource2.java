// Stand-in for Media3's DataSource (androidx.media3.datasource), as the renamed build calls it.
// Media3Source and fromMedia3 join it to the served Media3 data sources both ways.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends ReadableInput, CloseableResource {
    /** Opens the source; returns the bytes that can be read, or -1 when that is unknown. */
    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    void close() throws IOException;

    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Drops the listener unless a source overrides this, while Media3's DataSource gives no
     * default and each source must implement it.
     */
    default void addTransferListener(DataTransferListener listener) {
    }

    /** The bandwidth meter is a transfer listener too; the build calls both forms. */
    default void addTransferListener(TransferListener listener) {
        addTransferListener((DataTransferListener) listener);
    }

    /** This source as a Media3 DataSource, for the served Media3 loaders. */
    static androidx.media3.datasource.DataSource toMedia3(DataSource2 source) {
        if (source instanceof FromMedia3) {
            return ((FromMedia3) source).source;
        }
        return new Media3Source(source);
    }

    static DataSource2 fromMedia3(androidx.media3.datasource.DataSource source) {
        if (source instanceof Media3Source) {
            return ((Media3Source) source).source;
        }
        return new FromMedia3(source);
    }

    final class Media3Source implements androidx.media3.datasource.DataSource {
        public final DataSource2 source;

        public Media3Source(DataSource2 source) {
            this.source = source;
        }

        @Override
        public void addTransferListener(androidx.media3.datasource.TransferListener transferListener) {
            source.addTransferListener(new DataTransferListener() {
                @Override
                public void onTransferInitializing(DataSource2 s, DataSpec spec, boolean isNetwork) {
                    transferListener.onTransferInitializing(Media3Source.this, spec.toMedia3(), isNetwork);
                }

                @Override
                public void onTransferStart(DataSource2 s, DataSpec spec, boolean isNetwork) {
                    transferListener.onTransferStart(Media3Source.this, spec.toMedia3(), isNetwork);
                }

                @Override
                public void onBytesTransferred(DataSource2 s, DataSpec spec, boolean isNetwork, int bytes) {
                    transferListener.onBytesTransferred(Media3Source.this, spec.toMedia3(), isNetwork, bytes);
                }

                @Override
                public void onTransferEnd(DataSource2 s, DataSpec spec, boolean isNetwork) {
                    transferListener.onTransferEnd(Media3Source.this, spec.toMedia3(), isNetwork);
                }
            });
        }

        @Override
        public long open(androidx.media3.datasource.DataSpec dataSpec) throws IOException {
            return source.open(DataSpec.fromMedia3(dataSpec));
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return source.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return source.getUri();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map<String, List<String>> getResponseHeaders() {
            Map headers = source.getResponseHeaders();
            return headers == null ? Collections.emptyMap() : headers;
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }

    /**
     * addTransferListener is not overridden, so listeners added through this wrapper never reach
     * the wrapped Media3 source.
     */
    final class FromMedia3 implements DataSource2 {
        public final androidx.media3.datasource.DataSource source;

        public FromMedia3(androidx.media3.datasource.DataSource source) {
            this.source = source;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            return source.open(dataSpec.toMedia3());
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return source.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return source.getUri();
        }

        @Override
        public void close() throws IOException {
            source.close();
        }

        @Override
        public Map getResponseHeaders() {
            return source.getResponseHeaders();
        }
    }
}
