/*
 * A holder pairing a loader with a guide config. Both are untyped and stored as given.
 */
package unnamed;

/** One guide load of fetchChannelMedia: the loader that runs it and the guide config it loads. */
public final class ChannelLoadTask {
    public final Object loader;
    public final Object channel;

    public ChannelLoadTask(Object loader, Object channel) {
        this.loader = loader;
        this.channel = channel;
    }
}
