/*
 * Base for a loadable task that covers a time range in microseconds for one track format and
 * selection. The upstream source is wrapped in a ConnectionDataSource, and each task gets its own
 * id.
 */
package unnamed;

public abstract class BaseChunk implements LoadableTask {
    public final ConnectionDataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Format2 trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long uid;

    public BaseChunk(DataSource2 upstream, DataSpec dataSpec, int type, Format2 trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = new ConnectionDataSource(upstream);
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Takes the next value of a shared counter, so tasks built one after another receive
        // distinct ids.
        this.uid = LoadTaskIds.nextId.getAndIncrement();
    }
}
