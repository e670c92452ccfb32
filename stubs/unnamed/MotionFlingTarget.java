// Stand-in for the scroll target that RecyclerView hands to its rotary/fling helper.
package unnamed;

public interface MotionFlingTarget {
    void stopScroll();

    float getNegatedScrollOffset();

    boolean flingScroll(float velocity);
}
