/*
 * Plain holder of a frame index, a count and a boolean flag; the constructor takes count before
 * flag.
 */
package unnamed;

public final class FrameInfo {
    public final int index;
    public final boolean flag;
    public final int count;

    public FrameInfo(int index, int count, boolean flag) {
        this.index = index;
        this.flag = flag;
        this.count = count;
    }
}
