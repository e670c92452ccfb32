/*
 * Wraps a ChannelRepository in a final public field, so a session receives its repository through
 * the constructor.
 */
package unnamed;

/** Gives a player session the repository whose state it reads and copies. */
public final class ChannelStore {
    public final ChannelRepository repository;

    public ChannelStore(ChannelRepository repository) {
        this.repository = repository;
    }
}
