/*
 * Pairs a content key with its channel. There is no equals, so references compare by identity.
 */
package unnamed;

/** The content of a tracking session: its id and the channel it was taken from. */
public final class ContentRef {
    public final ContentId id;
    public final PlaylistChannel channel;

    public ContentRef(ContentId id, PlaylistChannel channel) {
        this.id = id;
        this.channel = channel;
    }
}
