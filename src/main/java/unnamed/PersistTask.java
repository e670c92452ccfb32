/*
 * Writes one line switch to the playback database as a coroutine body. The persister's DAO and its
 * generation counter decide whether anything is written. The snapshot supplies the channel row and
 * the last played stream. The body returns Unit whether it wrote or not, so a caller cannot tell a
 * skipped write from a finished one.
 */
package unnamed;

/**
 * The coroutine body that writes one line switch out: the channel's stored row gets the picked
 * stream and variant index, and the last played stream is saved with it. Nothing is written once
 * a later switch has taken a newer generation.
 */
public final class PersistTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SwitchPersister persister;
    public final SwitchSnapshot snapshot;
    public final long generation;

    public PersistTask(SwitchPersister persister, SwitchSnapshot snapshot, long generation, Object completion, int arity) {
        this.persister = persister;
        this.snapshot = snapshot;
        this.generation = generation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PlaybackStateDao dao = persister.dao;
        // A missing DAO, or a counter that moved on since this task was made, ends the task with
        // no write. For example, a task made at generation 4 does nothing once the counter reads
        // 5.
        if (dao == null || persister.generation.get() != generation) {
            return kotlin.Unit.INSTANCE;
        }
        dao.updateChannelStream(snapshot.sourceId, snapshot.channel.id, snapshot.variant.url, snapshot.variantIndex);
        StreamSource played = snapshot.state.lastPlayed;
        // The last played stream is optional; the channel row has already been written whether or
        // not it is present.
        if (played != null) {
            dao.saveLastPlayed(played.sourceId, played.streamUrl, played.channelId, played.name);
        }
        return kotlin.Unit.INSTANCE;
    }
}
