// Stand-in for Coil's Size as a view size resolver returns it.
package unnamed;

public final class ResolvedSize extends Format {
    public ResolvedSize(Object width, Object height) {
        super(width, height);
    }
}
