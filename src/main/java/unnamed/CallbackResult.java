package unnamed;

/** What a MediaUtils callback gets on success. */
public interface CallbackResult {
}
