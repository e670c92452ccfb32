// Stand-in for Media3 DASH's EventStream, as the renamed build calls it: the events of one period's
// event stream with their presentation times.
package unnamed;

import androidx.media3.extractor.metadata.emsg.EventMessage;

public final class EventTrack {
    public final EventMessage[] events;
    public final long[] eventTimesUs;
    public final String schemeIdUri;
    public final String value;
    public final long timescale;

    public EventTrack(String schemeIdUri, String value, long timescale, long[] eventTimesUs, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.eventTimesUs = eventTimesUs;
        this.events = events;
    }

    /** The stream's id: scheme and value joined by "/". */
    public String id() {
        return schemeIdUri + "/" + value;
    }
}
