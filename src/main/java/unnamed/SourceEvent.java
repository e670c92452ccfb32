package unnamed;

/** A change to one channel of a source that the repository applies on its own scope (ChannelRequest). */
public interface SourceEvent {
}
