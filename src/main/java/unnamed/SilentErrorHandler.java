package unnamed;

/**
 * Drops every error passed to M, so none propagates.
 */
public final class SilentErrorHandler extends q implements yu {
    @Override
    public final void M(Throwable error) {
        // Errors are ignored.
    }

    public SilentErrorHandler(uu context) {
        super(context);
    }
}
