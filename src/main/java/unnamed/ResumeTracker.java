/*
 * Holds the callbacks that report whether playback is active and that act on foreground, resume
 * and release, beside a flag recording a release.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Remembers whether playback was released when the activity went to the background, so the
 * next start resumes it once (see MainActivity.onStart and onStop).
 */
public final class ResumeTracker {
    public final Function0 isPlaybackActive;
    public final Function0 onForeground;
    public final Function0 onResumeAfterBackground;
    public final Function0 onReleaseForBackground;
    /**
     * Starts false, the Java default, because the constructor never sets it.
     */
    public boolean releasedForBackground;

    public ResumeTracker(Function0 isPlaybackActive, Function0 onForeground, Function0 onResumeAfterBackground,
            Function0 onReleaseForBackground) {
        this.isPlaybackActive = isPlaybackActive;
        this.onForeground = onForeground;
        this.onResumeAfterBackground = onResumeAfterBackground;
        this.onReleaseForBackground = onReleaseForBackground;
    }
}
