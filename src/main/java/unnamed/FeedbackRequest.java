/*
 * Holds the two parts of one report; channel must not be null, since getClass() throws
 * NullPointerException first, while timeline may be null.
 */
package unnamed;

/** What a manual playback feedback report is about: the playing channel and where playback stood. */
public final class FeedbackRequest {
    public final PlaylistChannel channel;
    public final PlaybackTimelineState timeline;

    public FeedbackRequest(PlaylistChannel channel, PlaybackTimelineState timeline) {
        channel.getClass();
        this.channel = channel;
        this.timeline = timeline;
    }
}
