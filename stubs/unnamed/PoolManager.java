// Stand-in for Room's ConnectionPoolImpl (a writer pool and a reader pool of connections), as the renamed build calls it.
package unnamed;

public final class PoolManager {
    /** What a timed-out acquire does after describing the pools: 1 rethrows, 2 prints the trace, other values ignore it. */
    public int errorMode;
    public final Pool writerPool;
    public final Pool readerPool;

    public PoolManager(int readerCapacity, int errorMode) {
        this.writerPool = new Pool(1);
        this.readerPool = new Pool(readerCapacity);
        this.errorMode = errorMode;
    }

    public static final class Pool {
        public final int capacity;
        public int acquired;

        public Pool(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void appendState(StringBuilder sb) {
            sb.append("\t(capacity=").append(capacity).append(", acquired=").append(acquired)
                    .append(", free=").append(capacity - acquired).append(")\n");
        }
    }
}
