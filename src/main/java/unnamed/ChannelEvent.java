/*
 * A callback that runAction applies to the repository it is given.
 */
package unnamed;

/** An action that the repository carries out on its own scope (ChannelRepository.runAction). */
public interface ChannelEvent {
    void applyTo(ChannelRepository repository);
}
