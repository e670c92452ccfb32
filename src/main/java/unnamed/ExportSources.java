/*
 * Singleton action; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** Exports the sources. */
public final class ExportSources implements Action {
    public static final ExportSources INSTANCE = new ExportSources();

    private ExportSources() {
    }
}
