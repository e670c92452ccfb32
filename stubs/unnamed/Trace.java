// Stand-in for the renamed build's trace helper: sections opened by push are closed by pop (the
// argument is the async cookie, -1 for a plain section), through android.os.Trace.
package unnamed;

public final class Trace {
    public static final Trace instance = new Trace();

    private Trace() {
    }

    public static void push(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    /**
     * cookie is ignored; pop always ends the innermost plain section.
     */
    public static void pop(int cookie) {
        android.os.Trace.endSection();
    }
}
