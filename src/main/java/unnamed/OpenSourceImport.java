package unnamed;

/** Opens the source import. */
public final class OpenSourceImport implements Action {
    public static final OpenSourceImport INSTANCE = new OpenSourceImport();

    private OpenSourceImport() {
    }
}
