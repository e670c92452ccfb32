// Stand-in for Room's DelegatingOpenHelper (an open helper that wraps another), as the renamed build calls it.
package unnamed;

public interface WrappingHelper {
    Object getDelegate();
}
