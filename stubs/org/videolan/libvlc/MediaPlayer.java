// Stand-in for libVLC's MediaPlayer: libVLC's native engine cannot load on the JVM. It keeps the
// media, the play state, the clock, the selected audio and subtitle tracks and the volume, takes
// its track lists from the media, and sends libVLC's event types to the listener on the main
// looper; it decodes nothing.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    public final LibVLC libVLC;
    public IMedia media;
    public EventListener eventListener;
    public VLCVideoLayout attachedLayout;
    public View videoView;
    public final List<Slave> slaves = new ArrayList<>();
    public boolean playing;
    public boolean paused;
    public boolean released;
    public long timeMs;
    public long startedAtMs;
    public int volume = 100;
    public int audioTrack = Integer.MIN_VALUE;
    public int spuTrack = Integer.MIN_VALUE;
    public ScaleType scaleType = ScaleType.SURFACE_BEST_FIT;
    public float rate = 1f;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public enum ScaleType {
        SURFACE_BEST_FIT,
        SURFACE_FIT_SCREEN,
        SURFACE_FILL,
        SURFACE_16_9,
        SURFACE_4_3,
        SURFACE_ORIGINAL
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Slave {
        public final int type;
        public final Uri uri;
        public final boolean select;

        public Slave(int type, Uri uri, boolean select) {
            this.type = type;
            this.uri = uri;
            this.select = select;
        }
    }

    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10e;
        public static final int PausableChanged = 0x10f;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;
        public static final int ESSelected = 0x116;

        public Event(int type) {
            super(type);
        }

        public Event(int type, long arg1) {
            super(type, arg1, 0L, 0f);
        }

        public long getTimeChanged() {
            return arg1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }

        public int getEsChangedID() {
            return (int) arg2;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }
    }

    /** libVLC's listener of player events; events arrive on the main looper. */
    public interface EventListener extends AbstractVLCEvent.Listener {
    }

    public synchronized void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Calls the listener inline on the main thread, or when there is no main looper, unlike
     * libVLC, which always posts. A posted event reads the listener again, so one sent before
     * release is dropped.
     */
    public void dispatch(final Event event) {
        final EventListener listener;
        synchronized (this) {
            listener = eventListener;
        }
        if (listener == null) {
            return;
        }
        final Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            listener.onEvent(event);
            return;
        }
        new Handler(main).post(() -> {
            EventListener current;
            synchronized (MediaPlayer.this) {
                current = eventListener;
            }
            if (current != null) {
                current.onEvent(event);
            }
        });
    }

    /** Adds a SurfaceView or a TextureView to the layout, as libVLC's own attach does. */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean enableSubtitles,
            boolean useTextureView) {
        // Adds a single view and ignores displayManager and enableSubtitles, while libVLC's attach
        // also sets up a subtitles surface.
        detachViews();
        attachedLayout = layout;
        videoView = useTextureView ? new TextureView(layout.getContext()) : new SurfaceView(layout.getContext());
        layout.addView(videoView);
    }

    public void detachViews() {
        if (attachedLayout != null && videoView != null) {
            attachedLayout.removeView(videoView);
        }
        attachedLayout = null;
        videoView = null;
    }

    /** Hands the media out retained, as libVLC does; the caller releases it. */
    public synchronized IMedia getMedia() {
        if (media != null) {
            media.retain();
        }
        return media;
    }

    public void setMedia(IMedia newMedia) {
        synchronized (this) {
            if (media != null) {
                media.release();
            }
            if (newMedia != null) {
                newMedia.retain();
            }
            media = newMedia;
            slaves.clear();
            playing = false;
            paused = false;
            timeMs = 0L;
            audioTrack = Integer.MIN_VALUE;
            spuTrack = Integer.MIN_VALUE;
        }
        // Also drops the play state, time, slaves and track choices, with no Stopped event.
        dispatch(new Event(Event.MediaChanged));
    }

    public synchronized boolean addSlave(int type, Uri uri, boolean select) {
        if (media == null) {
            return false;
        }
        slaves.add(new Slave(type, uri, select));
        return true;
    }

    public void play() {
        final IMedia current;
        synchronized (this) {
            current = media;
            if (current == null || released || playing) {
                return;
            }
            playing = true;
            paused = false;
            startedAtMs = SystemClock.elapsedRealtime();
        }
        // Sends Opening, Playing and, if the media has a video track, Vout with count 1 at once,
        // while libVLC sends them later from its native thread.
        dispatch(new Event(Event.Opening));
        dispatch(new Event(Event.Playing));
        if (findTrack(current, IMedia.VideoTrack.class, 0) != null) {
            dispatch(new Event(Event.Vout, 1));
        }
    }

    public void pause() {
        synchronized (this) {
            if (!playing) {
                return;
            }
            timeMs = getTime();
            playing = false;
            paused = true;
        }
        dispatch(new Event(Event.Paused));
    }

    public void stop() {
        synchronized (this) {
            if (!playing && !paused) {
                return;
            }
            playing = false;
            paused = false;
            timeMs = 0L;
        }
        dispatch(new Event(Event.Stopped));
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized boolean isSeekable() {
        return media != null;
    }

    public synchronized long getTime() {
        if (playing) {
            // The clock is wall time since startedAtMs scaled by rate: timeMs 1000, rate 2 and 500
            // ms elapsed give 2000.
            return timeMs + (long) ((SystemClock.elapsedRealtime() - startedAtMs) * rate);
        }
        return media == null ? -1L : timeMs;
    }

    /** The media's length in ms, or -1 when it is unknown (a live stream, or no media). */
    public synchronized long getLength() {
        return media instanceof Media ? ((Media) media).durationMs : -1L;
    }

    public void setTime(long time) {
        synchronized (this) {
            if (media == null) {
                return;
            }
            timeMs = Math.max(0L, time);
            startedAtMs = SystemClock.elapsedRealtime();
        }
        dispatch(new Event(Event.TimeChanged, time));
    }

    public synchronized void setRate(float rate) {
        timeMs = getTime();
        startedAtMs = SystemClock.elapsedRealtime();
        this.rate = rate;
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized int setVolume(int volume) {
        // Clamps to 0..200 and always returns 0, while libVLC's setVolume returns -1 when the
        // native call fails.
        this.volume = Math.max(0, Math.min(200, volume));
        return 0;
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized void setVideoScale(ScaleType type) {
        scaleType = type;
    }

    public synchronized ScaleType getVideoScale() {
        return scaleType;
    }

    public synchronized IMedia.VideoTrack getCurrentVideoTrack() {
        return (IMedia.VideoTrack) findTrack(media, IMedia.VideoTrack.class, 0);
    }

    /** The audio tracks of the media, led by libVLC's "Disable" entry (-1); null when there are none. */
    public synchronized TrackDescription[] getAudioTracks() {
        return describe(IMedia.AudioTrack.class);
    }

    public synchronized int getAudioTrack() {
        // With no choice made yet, it reports the first audio track's id, or -1 when there is
        // none.
        if (audioTrack == Integer.MIN_VALUE) {
            IMedia.Track first = findTrack(media, IMedia.AudioTrack.class, 0);
            return first == null ? -1 : first.id;
        }
        return audioTrack;
    }

    public boolean setAudioTrack(int index) {
        synchronized (this) {
            if (index != -1 && !hasTrack(IMedia.AudioTrack.class, index)) {
                return false;
            }
            audioTrack = index;
        }
        dispatch(new Event(Event.ESSelected, IMedia.Track.TYPE_AUDIO));
        return true;
    }

    public synchronized TrackDescription[] getSpuTracks() {
        return describe(IMedia.SubtitleTrack.class);
    }

    public synchronized int getSpuTrack() {
        return spuTrack == Integer.MIN_VALUE ? -1 : spuTrack;
    }

    public boolean setSpuTrack(int index) {
        synchronized (this) {
            if (index != -1 && !hasTrack(IMedia.SubtitleTrack.class, index)) {
                return false;
            }
            spuTrack = index;
        }
        dispatch(new Event(Event.ESSelected, IMedia.Track.TYPE_TEXT));
        return true;
    }

    public void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            eventListener = null;
            playing = false;
            if (media != null) {
                media.release();
                media = null;
            }
        }
        detachViews();
    }

    public synchronized boolean isReleased() {
        return released;
    }

    public boolean hasTrack(Class<? extends IMedia.Track> kind, int id) {
        if (media == null) {
            return false;
        }
        for (int i = 0; i < media.getTrackCount(); i++) {
            IMedia.Track track = media.getTrack(i);
            if (kind.isInstance(track) && track.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leads with a "Disable" entry of id -1 and names tracks by description, then language, then
     * "Track n", where n counts the entries so far, so the first unnamed track is "Track 1".
     */
    public TrackDescription[] describe(Class<? extends IMedia.Track> kind) {
        if (media == null) {
            return null;
        }
        List<TrackDescription> out = new ArrayList<>();
        for (int i = 0; i < media.getTrackCount(); i++) {
            IMedia.Track track = media.getTrack(i);
            if (kind.isInstance(track)) {
                if (out.isEmpty()) {
                    out.add(new TrackDescription(-1, "Disable"));
                }
                String name = track.description != null ? track.description
                        : track.language != null ? track.language : "Track " + out.size();
                out.add(new TrackDescription(track.id, name));
            }
        }
        return out.isEmpty() ? null : out.toArray(new TrackDescription[0]);
    }

    public static IMedia.Track findTrack(IMedia media, Class<? extends IMedia.Track> kind, int nth) {
        if (media == null) {
            return null;
        }
        int seen = 0;
        for (int i = 0; i < media.getTrackCount(); i++) {
            IMedia.Track track = media.getTrack(i);
            if (kind.isInstance(track) && seen++ == nth) {
                return track;
            }
        }
        return null;
    }
}
