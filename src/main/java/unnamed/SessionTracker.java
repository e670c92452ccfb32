package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks what is watched. The current session follows the playing content; the linked session,
 * when there is one, runs beside it for the programme being caught up. Anchors remember where
 * live and catch-up playback started. Fields change under lock only.
 */
public final class SessionTracker {
    public final Object lock = new Object();
    public PositionAnchor liveAnchor;
    public PositionAnchor catchupAnchor;
    public TrackingSession currentSession;
    public TrackingSession linkedSession;
    /** Increases with every created session, so session ids only grow. */
    public long sessionCounter;
    public volatile PlaybackTimelineState timeline;
    /** Sessions published so far, oldest first. */
    public final List<TrackingSession> published = Collections.synchronizedList(new ArrayList<>());

    /** Returns null without a channel. The counter moves on even then, so ids can skip numbers. */
    public TrackingSession createSession(PlaylistChannel channel, Object program, Long startMs, PlaylistChannel origin) {
        sessionCounter += 1L;
        if (channel == null) {
            return null;
        }
        ContentRef content = new ContentRef(new ContentId(channel.playlistSourceId, channel.id, channel.streamUrl), channel);
        return new TrackingSession(sessionCounter, content, program, origin, program == null, null, startMs != null ? startMs : 0L, startMs != null ? 0 : 64);
    }

    /** Whether the linked session belongs to session (same origin channel) and, with program given, plays it. */
    public boolean isLinked(TrackingSession session, Object program) {
        TrackingSession linked = linkedSession;
        if (session == null || linked == null || linked.origin == null || session.origin == null || !linked.origin.id.equals(session.origin.id)) {
            return false;
        }
        return program == null || program.equals(linked.program);
    }

    /** Ends the session now; a session ends once, and null is ignored. */
    public static void close(TrackingSession session) {
        if (session != null && session.endMs == null) {
            session.endMs = System.currentTimeMillis();
        }
    }

    public void publish(TrackingSession session) {
        published.add(session);
    }

    public void updateTimeline(PlaybackTimelineState timeline) {
        this.timeline = timeline;
    }
}
