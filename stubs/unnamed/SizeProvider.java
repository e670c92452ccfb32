// Stand-in for Coil's ViewSizeResolver interface.
package unnamed;

public interface SizeProvider extends SizeResolver {
}
