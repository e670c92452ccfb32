/*
 * Holds what line-switch writes need: the repository, a generation counter, a scope bound to the
 * IO dispatcher, and the DAO once the database is open.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes line switches out in the repository's scope, off the main thread (the database refuses
 * the main thread). Every switch takes the next generation, and
 * a write runs only while its generation is still the latest, so a quick second switch wins.
 */
public final class SwitchPersister {
    public final ChannelRepository repository;
    /**
     * The counter starts at 0; AtomicLong lets threads read and advance it without a lock.
     */
    public final AtomicLong generation = new AtomicLong();
    /** The repository's scope, looked up when a write is launched (the persister is made before it is set). */
    public final kotlinx.coroutines.CoroutineScope scope;
    /** Where the switches are written; set once the database is open, until then nothing is written. */
    public volatile PlaybackStateDao dao;

    public SwitchPersister(ChannelRepository repository) {
        this.repository = repository;
        // The lambda reads the repository's context on each use and adds Dispatchers.IO, so work
        // launched in this scope runs on the IO pool.
        this.scope = () -> repository.coroutineScope.getCoroutineContext().plus(kotlinx.coroutines.Dispatchers.getIO());
    }
}
