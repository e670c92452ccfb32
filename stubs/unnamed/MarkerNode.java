// Stand-in for a renamed library marker type that the build only tests with instanceof.
package unnamed;

public interface MarkerNode {
}
