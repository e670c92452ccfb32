// Stand-in for Coil's EventListener, as the renamed build calls it: the listener an image request's
// stages report to. The callers here only pass it along.
package unnamed;

public interface Filter {
}
