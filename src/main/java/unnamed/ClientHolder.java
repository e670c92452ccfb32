/*
 * Holds an untyped client for SourceRequestRunner; nothing here checks its type or whether it is
 * null.
 */
package unnamed;

/** Holds the client that SourceRequestRunner submits a source's request to. */
public final class ClientHolder {
    public final Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
