// Stand-in for the renamed decoder's pool of free output buffers.
package unnamed;

import java.util.ArrayDeque;

public final class BufferPool {
    public final ArrayDeque freeBuffers = new ArrayDeque();
    public final int kind;

    public BufferPool() {
        this(0);
    }

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
