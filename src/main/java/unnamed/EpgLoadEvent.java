/*
 * An immutable record of one guide-load step. The constructor copies its six arguments into public
 * final fields without checking or computing anything, so a reader gets back exactly what the
 * caller passed.
 */
package unnamed;

/**
 * One step of a source's programme guide load for the stats log: started (with the channel
 * count) or completed (with the programme channel count, the time taken and any error type).
 */
public final class EpgLoadEvent {
    /** The log line depends on the ordinal: 0 started, 1 completed. */
    public enum Phase {
        STARTED, COMPLETED
    }

    public final Phase phase;
    public final String sourceId;
    public final int channelCount;
    /**
     * These three are boxed, so each can be null. The constructor stores them as given, null
     * included.
     */
    public final Integer programmeChannelCount;
    public final Long elapsedMs;
    public final String errorType;

    public EpgLoadEvent(Phase phase, String sourceId, int channelCount, Integer programmeChannelCount, Long elapsedMs,
            String errorType) {
        this.phase = phase;
        this.sourceId = sourceId;
        this.channelCount = channelCount;
        this.programmeChannelCount = programmeChannelCount;
        this.elapsedMs = elapsedMs;
        this.errorType = errorType;
    }
}
