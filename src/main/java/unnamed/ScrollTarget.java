package unnamed;

/**
 * A view that follows scroll changes of its view tree.
 */
public interface ScrollTarget {
    void onTargetScrolled();
}
