/*
 * Mutable holder for one stream entry: an id, URIs, display text, a header map, lists and a set of
 * time fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class StreamEntry {
    public Uri uri;
    public Uri logoUri;
    public boolean encrypted;
    public Boolean live;
    public String title;
    public String subtitle;
    public String description;
    public final String id;
    /**
     * final fixes only the map reference; entries can still be added.
     */
    public final HashMap headers;
    public long startTime;
    public long endTime;
    public long durationMs;
    public long lastUpdate;
    public ArrayList segments;
    public long firstSegmentTime;
    public long lastSegmentTime;
    public ArrayList entries;
    public ArrayList properties;
    public long bufferedStart;
    public long bufferedEnd;

    public StreamEntry(String id) {
        this.id = id;
        this.headers = new HashMap<>();
        // Every time field starts at -9223372036854775807 (Long.MIN_VALUE + 1) rather than 0, and
        // every list starts empty. After construction only the Uri, text and live fields are null.
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
        this.durationMs = -9223372036854775807L;
        this.lastUpdate = -9223372036854775807L;
        this.segments = new ArrayList<>();
        this.firstSegmentTime = -9223372036854775807L;
        this.lastSegmentTime = -9223372036854775807L;
        this.entries = new ArrayList<>();
        this.properties = new ArrayList<>();
        this.bufferedStart = -9223372036854775807L;
        this.bufferedEnd = -9223372036854775807L;
    }
}
