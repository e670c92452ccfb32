// Stand-in for something a CancelTask cancels.
package unnamed;

public interface CancelTarget {
    void cancel();
}
