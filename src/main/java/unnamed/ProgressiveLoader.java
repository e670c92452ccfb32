/*
 * Loads one track by pulling data from a DataChannel through a PacketExtractor until end of input
 * or cancellation. The first load() creates the channel, input and extractor, and posts the
 * channel's transport to the handler via TransportReadyTask. Later calls reuse them unless the
 * channel was closed. A seek is applied between reads on the loading thread, based on the volatile
 * seekTimeUs and seekPosition fields.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.Objects;

public final class ProgressiveLoader implements Loadable {
    public final int index;
    public DataChannel dataSource;
    public ExtractorInputImpl extractorInput;
    public final TrackSpec loaderFactory;
    public final SwitchDelegate listener;
    public final MediaComponentFactory dataSourceFactory;
    public final ExtractorOutput extractorOutput;
    public final Handler handler;
    /**
     * cancelLoad sets this from another thread, and the read loop checks it once per iteration, so
     * it is volatile.
     */
    public volatile boolean cancelled;
    public volatile long seekTimeUs;
    public volatile long seekPosition;
    public PacketExtractor extractor;

    public ProgressiveLoader(int index,
                             TrackSpec factory,
                             SwitchDelegate switchDelegate,
                             ExtractorOutput component,
                             MediaComponentFactory dataSourceFactory) {
        this.index = index;
        loaderFactory = factory;
        listener = switchDelegate;
        extractorOutput = component;
        handler = ByteConstants.createHandler(null);
        this.dataSourceFactory = dataSourceFactory;
        // -9223372036854775807L marks "no pending seek"
        seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void load() throws IOException {
        // A cancel that arrived before this call is cleared, so loading proceeds.
        if (cancelled) {

            cancelled = false;
        }
        try {
            if (this.dataSource == null) {
                this.dataSource = dataSourceFactory.createBuffers(index);
                String transport = this.dataSource.getTransport();
                handler.post(new TransportReadyTask(this, transport, this.dataSource));
                this.extractorInput = new ExtractorInputImpl(Objects.requireNonNull(this.dataSource), 0L, -1L);
                this.extractor = new PacketExtractor(loaderFactory.format, index);
                this.extractor.init(extractorOutput);
            }

            while (!cancelled) {
                // A pending seek is applied before the next read and then cleared. seekPosition
                // should be written before seekTimeUs, because seekTimeUs is the value that
                // signals the request.
                if (seekTimeUs != -9223372036854775807L) {
                    PacketExtractor computer2 = this.extractor;
                    computer2.getClass();
                    computer2.seek(seekPosition, seekTimeUs);
                    seekTimeUs = -9223372036854775807L;
                }
                PacketExtractor computer = this.extractor;
                computer.getClass();

                ExtractorInputImpl inputImpl = this.extractorInput;
                inputImpl.getClass();
                // -1 signals the end of the input
                if (computer.read(inputImpl, new PositionHolder()) == -1) {

                    break;
                }
            }

            // Reached on end of input or cancellation; the flag is reset so a later load() does
            // not stop at once.
            cancelled = false;

        } finally {
            // Runs even when a read throws. The channel is closed and dropped only if it asks for
            // that, in which case the next load() builds a new channel, input and extractor;
            // otherwise they are reused.
            DataChannel dataSource1 = this.dataSource;
            if (dataSource1 != null && dataSource1.shouldCloseAfterLoad()) {
                AppUtils2.closeQuietly(this.dataSource);
                this.dataSource = null;
            }
        }
    }

    @Override
    public final void cancelLoad() {
        cancelled = true;
    }


}
