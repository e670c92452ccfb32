/*
 * Defines the single interface through which a player slot drives either engine. The default
 * bodies of each paired operation call each other, so an engine must override at least one name
 * per pair; otherwise the call recurses until StackOverflowError. Optional operations default to
 * no-ops or null. The slot vocabulary at the end only forwards to these names, so a slot never
 * needs to know which engine it holds.
 */
package unnamed;

import android.view.View;

/**
 * What a player slot asks of its playback engine, the Media3 one (Media3PlayerController) or
 * the VLC one (VlcPlayerWrapper). The two engines name several of the same operations
 * differently; each such pair is declared twice here, each name defaulting to the other, so an
 * engine overrides the name it uses and both names reach it. The slot's own vocabulary
 * (videoView, currentPosition, start, reopen, retry, ...) is defined on top of them.
 */
public interface PlayerBridge {
    View getView();

    /** Plays the current item again from its default position. */
    void restart();

    void captureFrame(ActionCallback callback);

    /** Continues playback from where it is. */
    void resume();

    VideoSize getVideoSize();

    void pause();

    boolean seekTo(long positionMs);

    void release();

    // ---- one operation, two names ----

    default long getTime() {
        return getCurrentPosition();
    }

    default long getCurrentPosition() {
        return getTime();
    }

    /** Stops; with detach the video views are taken off as well. */
    default void stop(boolean detachViews) {
        reset(detachViews);
    }

    default void reset(boolean detachViews) {
        stop(detachViews);
    }

    default void selectAudioTrack(AudioTrackSelection selection) {
        setSource(selection);
    }

    default void setSource(AudioTrackSelection selection) {
        selectAudioTrack(selection);
    }

    default void setScaleMode(FitMode fitMode) {
        setVideoScaleMode(fitMode);
    }

    default void setVideoScaleMode(FitMode fitMode) {
        setScaleMode(fitMode);
    }

    default void setSubtitleSelection(PersistedLineSubtitleSelection selection) {
        setTrackSelection(selection);
    }

    default void setTrackSelection(PersistedLineSubtitleSelection selection) {
        setSubtitleSelection(selection);
    }

    /** Stops and starts the same item again. */
    default void play() {
        // play and stop() form a pair as well. reopen reaches the engine through play, so an
        // engine must override one of the two.
        stop();
    }

    default void stop() {
        play();
    }

    // ---- operations only one engine has ----

    /** The VLC engine's timeline; the Media3 engine reports through getPlaybackInfo. */
    default PlaybackTimelineSnapshot getTimeline() {
        return null;
    }

    /** The Media3 engine's seekable window; the VLC engine reports through getTimeline. */
    default PlaybackTimelineSnapshot getPlaybackInfo() {
        return null;
    }

    default long getPosition() {
        // Unless overridden, both the position and the buffered position fall back to the current
        // play position, so an engine without buffering data reports nothing buffered ahead.
        return getTime();
    }

    default long getBufferedPosition() {
        return getCurrentPosition();
    }

    default boolean isSeekable() {
        // Seekability is read only through getPlaybackInfo, so an engine that reports through
        // getTimeline alone counts as not seekable unless it overrides this.
        return getPlaybackInfo() != null;
    }

    default boolean isPlaying() {
        return false;
    }

    /** The engine's last reported tracks, size, duration and statistics. */
    default PlayerState getState() {
        return getPlaybackState();
    }

    default PlayerState getPlaybackState() {
        return getState();
    }

    default EngineType getEngineType() {
        return null;
    }

    default PlayerType getType() {
        return null;
    }

    default void cleanup() {
    }

    default void hideControls() {
    }

    default void setVideoMode(boolean visible, VideoMode mode) {
    }

    default void setAudioMode(boolean enabled, AudioMode mode) {
    }

    default void load(ResolvedMedia source, Protocol transport, long startPositionMs) {
    }

    default void setVolume(float volume) {
    }

    default void setPlaybackSpeed(float speed) {
    }

    // ---- the slot's vocabulary ----

    default View videoView() {
        return getView();
    }

    default VideoSize videoSize() {
        return getVideoSize();
    }

    default long currentPosition() {
        return getCurrentPosition();
    }

    default long position() {
        return getPosition();
    }

    default void selectSubtitleTrack(PersistedLineSubtitleSelection selection) {
        setSubtitleSelection(selection);
    }

    default void start() {
        resume();
    }

    default void reopen() {
        play();
    }

    default void retry() {
        restart();
    }

    default void applyVolume(float volume) {
        setVolume(volume);
    }

    default void applySpeed(float speed) {
        setPlaybackSpeed(speed);
    }

    /** Which engine this is, from whichever of the two engine reports it gives. */
    default PlaybackEngine engineType() {
        // getType is checked before getEngineType. Any value other than LIBVLC maps to MEDIA3, and
        // null from both gives null.
        PlayerType type = getType();
        if (type != null) {
            return type == PlayerType.LIBVLC ? PlaybackEngine.LIBVLC : PlaybackEngine.MEDIA3;
        }
        EngineType engineType = getEngineType();
        if (engineType != null) {
            return engineType == EngineType.LIBVLC ? PlaybackEngine.LIBVLC : PlaybackEngine.MEDIA3;
        }
        return null;
    }

    /** Shown or not, and where the picture goes while not shown; each engine takes the call it has. */
    default void applyPlayWhenReady(boolean shown, AudioMode mode) {
        // Both calls are made; each engine overrides the one it has, and the other stays a no-op
        // by default.
        setAudioMode(shown, mode);
        // VideoMode is picked by the AudioMode's ordinal, so the two enums must keep their
        // constants in the same order.
        setVideoMode(shown, VideoMode.values()[mode.ordinal()]);
    }

    default void prepare(ResolvedMedia source, Protocol transport, long generation) {
        // generation is not passed on, and loading always starts at position 0.
        load(source, transport, 0L);
    }

    /** The engine's duration; 0 when it has none. */
    default long duration() {
        PlayerState state = getState();
        // A missing state and a missing duration both give 0, so callers never see null.
        Long duration = state != null ? state.duration : null;
        return duration != null ? duration : 0L;
    }
}
