/*
 * Exposes one track group of a SampleStreamWrapper as a SampleStream. bindSampleQueue runs once,
 * after the wrapper is prepared, and turns trackGroupIndex into a sample queue index or a negative
 * code. isReady, readData and skipTo then delegate to that queue, and they return neutral answers
 * while the stream is unbound or the wrapper has a reset pending. readData also drops media chunks
 * that the enabled queues have moved past. maybeThrowError turns a failed binding into an
 * exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class HlsSampleStream
implements SampleStream {
    public final int trackGroupIndex;
    public final SampleStreamWrapper sampleStreamWrapper;
    // -1: not bound yet, -2: no sample queue could be bound, -3: optional track group without a sample queue
    public int sampleQueueIndex;

    public HlsSampleStream(SampleStreamWrapper sampleStreamWrapper, int n) {
        this.sampleStreamWrapper = sampleStreamWrapper;
        this.trackGroupIndex = n;
        this.sampleQueueIndex = -1;
    }

    @Override
    public final void maybeThrowError() {
        try {
            int n2 = this.sampleQueueIndex;
            SampleStreamWrapper wrapper = this.sampleStreamWrapper;
            if (n2 == -2) {
                wrapper.assertPrepared();
                String message = StringFormat.wrap("Unable to bind a sample queue to TrackGroup with MIME type ", wrapper.trackGroups.get(this.trackGroupIndex).formats[0].sampleMimeType, ".");
                throw new XmlIoException(message);
            }
            if (n2 == -1) {
                wrapper.maybeThrowError();
                return;
            }
            if (n2 != -3) {
                wrapper.maybeThrowError();
                wrapper.sampleQueues[n2].maybeThrowError();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fails unless the stream is still unbound (-1). A group with no mapped queue becomes -3 when
     * it is optional and -2 otherwise. A mapped queue is claimed by setting its enabled flag; if
     * another stream has already claimed it the result is -2, so each queue serves at most one
     * stream.
     */
    public final void bindSampleQueue() {
        Assertions3.checkArgument(this.sampleQueueIndex == -1);
        SampleStreamWrapper wrapper = this.sampleStreamWrapper;
        wrapper.assertPrepared();
        // getClass throws NullPointerException if the group-to-queue mapping has not been built.
        wrapper.trackGroupToSampleQueueIndex.getClass();
        int[] queueIndices = wrapper.trackGroupToSampleQueueIndex;
        int n = this.trackGroupIndex;
        int n2 = queueIndices[n];
        if (n2 == -1) {
            if (wrapper.optionalTrackGroups.contains(wrapper.trackGroups.get(n))) {
                n2 = -3;
            } else {
                n2 = -2;
            }
        } else {
            boolean[] enabled = wrapper.sampleQueuesEnabled;
            if (!enabled[n2]) {
                enabled[n2] = true;
            } else {
                n2 = -2;
            }
        }
        this.sampleQueueIndex = n2;
    }

    public final boolean isSampleQueueBound() {
        int n2 = this.sampleQueueIndex;
        return n2 != -1 && n2 != -3 && n2 != -2;
    }

    @Override
    public final boolean isReady() {
        // An optional group without a queue always reports ready, which matches readData answering
        // it at once.
        if (this.sampleQueueIndex != -3) {
            if (this.isSampleQueueBound()) {
                int n = this.sampleQueueIndex;
                SampleStreamWrapper wrapper = this.sampleStreamWrapper;
                if (!wrapper.isPendingReset() && wrapper.sampleQueues[n].isReady(wrapper.loadingFinished)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int readData(TaggedStateHolder taggedStateHolder, DecoderInput decoderInput, int n) {
        // An optional group without a queue never yields samples: each call adds flag 4 to the
        // input and returns -4.
        if (this.sampleQueueIndex == -3) {
            decoderInput.addFlag(4);
            return -4;
        }
        if (this.isSampleQueueBound()) {
            int n3 = this.sampleQueueIndex;
            SampleStreamWrapper wrapper = this.sampleStreamWrapper;
            ArrayList mediaChunks = wrapper.mediaChunks;
            // While a reset is pending, or while the stream is unbound, readData reads nothing and
            // returns -3.
            if (!wrapper.isPendingReset()) {
                int chunkIndex = 0;
                if (!mediaChunks.isEmpty()) {
                    int discardToIndex = 0;
                    // Walks the chunks before the last one and stops at the first whose uid equals
                    // the source id at the read position of some enabled queue; every chunk before
                    // it is removed. Example: uids 7, 8, 9 with an enabled queue peeking 8 stop at
                    // index 1 and drop chunk 7. With no match the walk stops at the last chunk,
                    // which is never dropped.
                    outer:
                    while (discardToIndex < mediaChunks.size() - 1) {
                        int uid = ((HlsMediaChunk) mediaChunks.get(discardToIndex)).uid;
                        int length = wrapper.sampleQueues.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                discardToIndex++;
                                continue outer;
                            }
                            if (wrapper.sampleQueuesEnabled[i] && wrapper.sampleQueues[i].peekSourceId() == uid) {
                                break;
                            }
                            i++;
                        }
                        break;
                    }
                    BundleKeys.removeRange(mediaChunks, 0, discardToIndex);
                    BaseChunk chunk = (HlsMediaChunk) mediaChunks.get(0);
                    Format2 trackFormat = chunk.trackFormat;
                    // The format-change event fires only when the head chunk's format differs from
                    // the last one reported; that format is then recorded.
                    if (!trackFormat.equals(wrapper.downstreamTrackFormat)) {
                        wrapper.eventDispatcher.downstreamFormatChanged(wrapper.trackType, trackFormat, chunk.selectionReason, chunk.selectionData, chunk.startTimeUs);
                    }
                    wrapper.downstreamTrackFormat = trackFormat;
                }
                // Samples are read only when there are no chunks or the head chunk is published;
                // otherwise -3 is returned.
                if (mediaChunks.isEmpty() || ((HlsMediaChunk) mediaChunks.get(0)).isPublished()) {
                    int n2 = wrapper.sampleQueues[n3].read(taggedStateHolder, decoderInput, n, wrapper.loadingFinished);
                    // For result -5 the holder's secondary field carries the Format2 just read, as
                    // the cast shows.
                    if (n2 == -5) {
                        Format2 format2 = (Format2) taggedStateHolder.secondary;
                        format2.getClass();
                        // On the primary queue, that format is merged with the format of the chunk
                        // whose uid matches the queue's mapped source id. When no chunk matches,
                        // it is merged with wrapper.trackFormat.
                        if (n3 == wrapper.primarySampleQueueIndex) {
                            int chunkUid = AppUtils2.mapSourceId(wrapper.sampleQueues[n3].peekSourceId());
                            for (; chunkIndex < mediaChunks.size() && ((HlsMediaChunk) mediaChunks.get(chunkIndex)).uid != chunkUid; chunkIndex++) {}
                            Format2 manifestFormat;
                            if (chunkIndex < mediaChunks.size()) {
                                manifestFormat = ((HlsMediaChunk) mediaChunks.get(chunkIndex)).trackFormat;
                            } else {
                                manifestFormat = wrapper.trackFormat;
                                manifestFormat.getClass();
                            }
                            format2 = format2.mergeWith(manifestFormat);
                        }
                        taggedStateHolder.secondary = format2;
                    }
                    return n2;
                }
            }
        }
        return -3;
    }

    @Override
    public final int skipTo(long l) {
        if (this.isSampleQueueBound()) {
            int n = this.sampleQueueIndex;
            SampleStreamWrapper wrapper = this.sampleStreamWrapper;
            if (!wrapper.isPendingReset()) {
                SampleQueue sampleQueue = wrapper.sampleQueues[n];
                // Number of samples that can be skipped to reach position l, given whether loading
                // has finished.
                int n2 = sampleQueue.getSkipCount(l, wrapper.loadingFinished);
                ArrayList mediaChunks = wrapper.mediaChunks;
                Object object;
                if (mediaChunks != null) {
                    if (!mediaChunks.isEmpty()) {
                        object = mediaChunks.get(mediaChunks.size() - 1);
                    } else {
                        object = null;
                    }
                } else {
                    Iterator iterator = mediaChunks.iterator();
                    if (iterator.hasNext()) {
                        do {
                            object = iterator.next();
                        } while (iterator.hasNext());
                    } else {
                        object = null;
                    }
                }
                HlsMediaChunk lastChunk = (HlsMediaChunk) object;
                // When the last chunk is unpublished, the skip is capped so the read index does
                // not pass that chunk's first sample for this queue. Example: 10 skippable, read
                // index 100 and first sample index 105 give a skip of 5.
                if (lastChunk != null && !lastChunk.isPublished()) {
                    int readIndex = sampleQueue.getReadIndex();
                    n2 = Math.min(n2, lastChunk.getFirstSampleIndex(n) - readIndex);
                }
                sampleQueue.skip(n2);
                return n2;
            }
        }
        // When unbound or with a reset pending, nothing is skipped.
        return 0;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
