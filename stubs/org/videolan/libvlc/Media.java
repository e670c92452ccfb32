// Stand-in for libVLC's Media: libVLC's native engine cannot load on the JVM, so a media keeps its
// URI, options, tracks and stats, and counts its references as libVLC does.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.IMedia;

public class Media implements IMedia {
    public final LibVLC libVLC;
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    public final List<IMedia.Track> tracks = new ArrayList<>();
    public IMedia.Stats stats;
    /** The length in ms, -1 while unknown. */
    public long durationMs = -1L;
    public boolean hwDecoderEnabled;
    public boolean hwDecoderForced;
    public int refCount = 1;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public synchronized int getTrackCount() {
        return tracks.size();
    }

    @Override
    public synchronized IMedia.Track getTrack(int index) {
        return index >= 0 && index < tracks.size() ? tracks.get(index) : null;
    }

    @Override
    public synchronized IMedia.Stats getStats() {
        return stats;
    }

    @Override
    public synchronized void addOption(String option) {
        options.add(option);
    }

    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        // Only stores the flags, while libVLC's own method turns them into codec options on the
        // media.
        hwDecoderEnabled = enabled;
        hwDecoderForced = force;
    }

    @Override
    public void setDefaultMediaPlayerOptions() {
        addOption(":video-paused");
    }

    @Override
    public synchronized boolean retain() {
        if (refCount <= 0) {
            return false;
        }
        refCount++;
        return true;
    }

    @Override
    public synchronized void release() {
        if (refCount > 0) {
            refCount--;
        }
    }

    public synchronized boolean isReleased() {
        return refCount <= 0;
    }
}
