/*
 * Builds lock-free doubly linked lists. A node's next leaves null only through a compare-and-swap:
 * tryAddNext sets a successor, tryMarkRemoved sets REMOVED_MARKER, and whichever CAS wins decides.
 * prev starts at the constructor's link. removeFromList rewrites it when it joins a removed node's
 * nearest live predecessor to its nearest successor, and it also redirects that predecessor's next
 * past the removed nodes, retrying whenever a neighbour changes underneath it. All field access
 * uses Unsafe offsets resolved once in the static block, through volatile reads, volatile writes
 * and compare-and-swap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

/**
 * Node of a concurrent doubly linked list. next and prev are read and written only through
 * volatile Unsafe access and CAS. A next equal to REMOVED_MARKER marks the node as removed.
 */
public abstract class ConcurrentLinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class,
            "_next$volatile");
    /**
     * These offsets are used by every Unsafe read, write and CAS below, and are fixed once the
     * static block has run.
     */
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(ConcurrentLinkedListNode.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(ConcurrentLinkedListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable e) {
            // Any reflection or Unsafe failure is rethrown unchanged, so initialisation of the
            // class fails.
            throw sneakyThrow(e);
        }
    }

    /**
     * The given link becomes prev while next stays null, so a new node can still receive either a
     * successor or the removal mark.
     */
    public ConcurrentLinkedListNode(NodeLink nodeLink) {
        this._prev$volatile = nodeLink;
    }

    /**
     * After this volatile null write, findPrevAlive returns null for the node. removeFromList then
     * clears the successor's prev and rewrites no predecessor's next.
     */
    public final void clearPrev() {
        PREV_UPDATER.getClass();
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Example: with A, then removed B, then removed C before this node, the walk reads C, then B,
     * then A and returns A, following prev through each removed node in turn.
     */
    public final ConcurrentLinkedListNode findPrevAlive() {
        ConcurrentLinkedListNode prevRaw = getPrevRaw();
        // Walks back over removed predecessors and returns null if none is alive.
        while (prevRaw != null && prevRaw.isRemoved()) {
            PREV_UPDATER.getClass();
            prevRaw = (ConcurrentLinkedListNode) UnsafeHolder.UNSAFE.getObjectVolatile(prevRaw, PREV_OFFSET);
        }
        return prevRaw;
    }

    /**
     * The subclass decides this; findPrevAlive and removeFromList step over every node for which
     * it returns true.
     */
    public abstract boolean isRemoved();

    public final ConcurrentLinkedListNode getNextOrNull() {
        Object nextRaw = getNextRaw();
        // A removed node reports no successor.
        return nextRaw == CoroutineBuildersKt.REMOVED_MARKER ? null : (ConcurrentLinkedListNode) nextRaw;
    }

    /**
     * Unlike getNextOrNull, this hands back REMOVED_MARKER unchanged, so a caller can tell a
     * removed node from one that simply has no successor yet.
     */
    public final Object getNextRaw() {
        NEXT_UPDATER.getClass();
        return UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final ConcurrentLinkedListNode getPrevRaw() {
        PREV_UPDATER.getClass();
        return (ConcurrentLinkedListNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
    }

    /**
     * Succeeds only while next is null, so marking removal and tryAddNext exclude each other. It
     * fails once next holds either value.
     */
    public final boolean tryMarkRemoved() {
        NEXT_UPDATER.getClass();
        // The loop re-reads next after a failed CAS, so a CAS that failed while next stayed null
        // is tried again.
        do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, CoroutineBuildersKt.REMOVED_MARKER)) {
                return true;
            }
            NEXT_UPDATER.getClass();
        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET) == null);
        return false;
    }

    /**
     * Example: with live A before this node and removed B, then C, after it, nextLoop moves from B
     * to C. C's prev becomes A and A's next becomes C, so both this node and B drop out of the
     * chain.
     */
    public final void removeFromList() {
        // Nodes with no successor, including removed ones, are left untouched.
        if (getNextOrNull() == null) {
            return;
        }

        retry:
        while (true) {
            ConcurrentLinkedListNode prevAlive = findPrevAlive();
            ConcurrentLinkedListNode next = getNextOrNull();
            next.getClass();
            ConcurrentLinkedListNode nextLoop = next;
            // skip removed successors as long as they still have a successor
            while (nextLoop.isRemoved()) {
                ConcurrentLinkedListNode after = nextLoop.getNextOrNull();
                // A removed node with no successor stays as nextLoop, so the last node of a chain
                // is relinked even when it is removed.
                if (after == null) {
                    break;
                }
                nextLoop = after;
            }
            // This repeats until nextLoop's prev is swapped. When the inner loop sees prev changed
            // by another thread, it reads prev again and computes the new value again.
            while (true) {
                PREV_UPDATER.getClass();
                Object objectRaw = UnsafeHolder.UNSAFE.getObjectVolatile(nextLoop, PREV_OFFSET);
                // A null prev stays null; otherwise the successor's prev is pointed at the live
                // predecessor.
                ConcurrentLinkedListNode newPrev = (ConcurrentLinkedListNode) objectRaw == null ? null : prevAlive;
                do {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(nextLoop, PREV_OFFSET, objectRaw, newPrev)) {
                        if (prevAlive != null) {
                            NEXT_UPDATER.getClass();
                            // Points the predecessor past every node between it and nextLoop.
                            UnsafeHolder.UNSAFE.putObjectVolatile(prevAlive, NEXT_OFFSET, nextLoop);
                        }
                        // If a neighbour was removed meanwhile, the loop repeats with fresh
                        // neighbours.
                        if (nextLoop.isRemoved() && nextLoop.getNextOrNull() != null || prevAlive != null && prevAlive.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(nextLoop, PREV_OFFSET) == objectRaw);
            }
        }
    }

    /**
     * Returns false once any value is in next, so a node whose removal mark is set never gains a
     * successor here.
     */
    public final boolean tryAddNext(NodeLink nodeLink) {
        do {
            NEXT_UPDATER.getClass();
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, nodeLink)) {
                return true;
            }
            NEXT_UPDATER.getClass();
        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET) == null);
        return false;
    }

    /**
     * Rethrows checked exceptions without declaring them; the return type lets callers write
     * "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
