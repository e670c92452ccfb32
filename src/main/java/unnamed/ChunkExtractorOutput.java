/*
 * Sits between one Extractor and the track outputs that receive its data. track creates one
 * BindingTrackOutput per track id and points it at the current provider's output, or at its own
 * fake output when there is no provider. initialize swaps in a new provider and position, and on
 * later calls it rebinds every existing binding. endTracks gathers each binding's sample format
 * into sampleFormats, after which track refuses new ids. The seek map reported by the extractor is
 * kept for getChunkIndex.
 */
package unnamed;

import android.util.SparseArray;

public final class ChunkExtractorOutput
implements ExtractorOutput {
    public static final GenerationCounter NO_OP_OUTPUT;
    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format2 primaryFormat;
    public final SparseArray bindings;
    public final Assertions drmSessionManager;
    public boolean initialized;
    public long positionUs;
    public Format2[] sampleFormats;
    public SeekMap seekMap;
    public CacheFiles trackOutputProvider;

    static {
        GenerationCounter generationCounter;
        NO_OP_OUTPUT = generationCounter = new GenerationCounter();
    }

    public ChunkExtractorOutput(Extractor extractor, int n, Format2 format2) {
        Assertions assertions = Assertions.l;
        this.extractor = extractor;
        this.primaryTrackType = n;
        this.primaryFormat = format2;
        SparseArray sparseArray = new SparseArray();
        this.bindings = sparseArray;
        // drmSessionManager is always Assertions.l and is handed to each new binding.
        this.drmSessionManager = assertions;
    }

    @Override
    public final TrackOutput track(int n, int n2) {
        SparseArray bindings = this.bindings;
        BindingTrackOutput output = (BindingTrackOutput) bindings.get(n);
        // A repeated id returns the existing binding, so only the first call for an id creates
        // one.
        if (output == null) {
            // New track ids are accepted only until endTracks has filled sampleFormats.
            Assertions3.checkState(this.sampleFormats == null);
            // Only a track whose type equals primaryTrackType starts with primaryFormat; the
            // others start without a format.
            output = new BindingTrackOutput(n, n2, n2 == this.primaryTrackType ? this.primaryFormat : null, this.drmSessionManager);
            CacheFiles provider = this.trackOutputProvider;
            long l = this.positionUs;
            if (provider == null) {
                output.trackOutput = output.fakeTrackOutput;
            } else {
                output.endTimeUs = l;
                TrackOutput trackOutput = output.trackOutput = provider.track(n2);
                Format2 format2 = output.sampleFormat;
                // A format already known is pushed at once, so the provider's output has it before
                // any samples arrive.
                if (format2 != null) {
                    trackOutput.format(format2);
                }
            }
            bindings.put(n, output);
        }
        return output;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    /**
     * Returns the seek map itself when it is a ChunkIndex, or the index held by a
     * ChunkIndexSeekMap. It returns null otherwise, including before any seek map has arrived.
     */
    public final ChunkIndex getChunkIndex() {
        SeekMap seekMap = this.seekMap;
        if (seekMap instanceof ChunkIndex) {
            return (ChunkIndex) seekMap;
        }
        if (seekMap instanceof ChunkIndexSeekMap) {
            return ((ChunkIndexSeekMap) seekMap).chunkIndex;
        }
        return null;
    }

    public final void initialize(CacheFiles cacheFiles, long l, long l2) {
        this.trackOutputProvider = cacheFiles;
        this.positionUs = l2;
        boolean initialized = this.initialized;
        Extractor extractor = this.extractor;
        // Only the first call runs init. Later calls reuse the extractor and just seek it, to 0
        // when l is the unset marker.
        if (!initialized) {
            extractor.init(this);
            // -9223372036854775807L marks an unset time
            if (l != -9223372036854775807L) {
                extractor.seek(0L, l);
            }
            this.initialized = true;
            return;
        }
        extractor.seek(0L, l == -9223372036854775807L ? 0L : l);
        // Every existing binding moves to the new provider, or to its fake output when the
        // provider is null. It also gets l2 as endTimeUs and receives its known format again.
        for (int n = 0; n < this.bindings.size(); ++n) {
            BindingTrackOutput output = (BindingTrackOutput) this.bindings.valueAt(n);
            if (cacheFiles == null) {
                output.trackOutput = output.fakeTrackOutput;
                continue;
            }
            output.endTimeUs = l2;
            TrackOutput trackOutput = output.trackOutput = cacheFiles.track(output.type);
            Format2 format2 = output.sampleFormat;
            if (format2 != null) {
                trackOutput.format(format2);
            }
        }
    }

    @Override
    public final void endTracks() {
        SparseArray bindings = this.bindings;
        Format2[] format2Array = new Format2[bindings.size()];
        for (int n = 0; n < bindings.size(); ++n) {
            Format2 format2 = ((BindingTrackOutput) bindings.valueAt(n)).sampleFormat;
            // getClass throws NullPointerException if any track has not received a sample format
            // by now.
            format2.getClass();
            format2Array[n] = format2;
        }
        this.sampleFormats = format2Array;
    }

    /**
     * Called when a chunk load ends. The extractor and its track bindings are kept for the next
     * chunk, and a resumed load goes on from them, so nothing is reset here.
     */
    public final void onLoadFinished() {
    }
}
