// Stand-in for the marker that kotlin.time's inlined Duration code reads after building a value.
package unnamed;

public final class DurationSupport {
    public static final int MARKER = 0;

    private DurationSupport() {
    }
}
