/*
 * Serves a track's timed events as samples to a reader, one buffer per event, using a read cursor
 * into the track's event times. resetPlaylist swaps in a new track and re-aims the cursor at
 * either a pending seek time or the last sample already read. readData hands out the format first
 * and then encodes one event per call into the buffer. skipTo only moves the cursor forward.
 */
package unnamed;

public final class EventMessageSampleStream implements SampleStream {
    public EventTrack playlist;

    public boolean loadingFinished;

    public final Format2 format;
    public final TaggedStateHolder eventEncoder;

    public long pendingSeekTimeUs;

    public long[] sampleTimesUs;
    public int readIndex;

    @Override
    public final void maybeThrowError() {
    }

    public final void resetPlaylist(EventTrack newPlaylist, boolean newLoadingFinished) {
        int index = this.readIndex;
        long lastSampleTimeUs;
        // Remembers the time of the last sample handed out, so the cursor can be found again in
        // the new time array. The sentinel means nothing has been read yet.
        if (index == 0) {
            lastSampleTimeUs = -9223372036854775807L;
        } else {
            lastSampleTimeUs = this.sampleTimesUs[index - 1];
        }

        this.loadingFinished = newLoadingFinished;
        this.playlist = newPlaylist;
        long[] timesUs = newPlaylist.eventTimesUs;
        this.sampleTimesUs = timesUs;
        long seekTimeUs = this.pendingSeekTimeUs;
        boolean seekAtEnd = false;
        // A pending seek wins over resuming from the last read time. The seek stays pending only
        // when loading is finished and the search lands past the last event, so the next
        // resetPlaylist searches for it again. Otherwise the seek is consumed here.
        if (seekTimeUs != -9223372036854775807L) {
            int newIndex = BundleKeys.binarySearchCeil(timesUs, seekTimeUs, true);
            this.readIndex = newIndex;
            if (this.loadingFinished && newIndex == this.sampleTimesUs.length) {
                seekAtEnd = true;
            }
            if (!seekAtEnd) {
                seekTimeUs = -9223372036854775807L;
            }
            this.pendingSeekTimeUs = seekTimeUs;
            return;
        }
        // With no seek, the cursor is found again by searching the new times for the last read
        // time. This search passes false where the seek path passes true.
        if (lastSampleTimeUs != -9223372036854775807L) {
            this.readIndex = BundleKeys.binarySearchCeil(timesUs, lastSampleTimeUs, false);
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int readData(TaggedStateHolder holder, DecoderInput buffer, int readFlags) {
        boolean atEnd;
        int index = this.readIndex;
        if (index == this.sampleTimesUs.length) {
            atEnd = true;
        } else {
            atEnd = false;
        }
        // At the end with loadingFinished false, the buffer gets only flag 4 and no data. With
        // loadingFinished true, the end case falls through to -3 once the format has been sent.
        if (atEnd && !this.loadingFinished) {
            buffer.setFlags(4);
            return -4;
        } else if ((readFlags & 2) != 0 || !formatSent) {
            holder.secondary = format;
            formatSent = true;
            return -5;
        } else if (atEnd) {
            return -3;
        } else {
            if ((readFlags & 1) == 0) {
                this.readIndex = index + 1;
            }
            if ((readFlags & 4) == 0) {
                // Each event is serialized fresh, and the buffer is asked for room for the encoded
                // length before the put.
                byte[] encode = eventEncoder.serializeRecord(this.playlist.events[index]);
                buffer.ensureSpaceForWrite(encode.length);
                buffer.data.put(encode);
            }
            buffer.timeUs = this.sampleTimesUs[index];
            buffer.setFlags(1);
            return -4;
        }
    }

    @Override
    public final int skipTo(long timeUs) {
        int newIndex = Math.max(this.readIndex, BundleKeys.binarySearchCeil(this.sampleTimesUs, timeUs, true));
        int skipped = newIndex - this.readIndex;
        this.readIndex = newIndex;
        return skipped;
    }

    public boolean formatSent;

    /**
     * With readIndex 0 and no pending seek, the resetPlaylist call here only records
     * loadingFinished and the track, which leaves the cursor at the first event.
     */
    public EventMessageSampleStream(EventTrack playlist, Format2 format, boolean loadingFinished) {
        this.format = format;
        this.playlist = playlist;
        eventEncoder = new TaggedStateHolder(9);
        pendingSeekTimeUs = -9223372036854775807L;
        this.sampleTimesUs = playlist.eventTimesUs;
        this.resetPlaylist(playlist, loadingFinished);
    }
}
