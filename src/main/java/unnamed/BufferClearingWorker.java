/*
 * Empties this worker's queue when buffers are cleared. A queue that still holds entries goes to
 * the failure path and keeps its contents; otherwise the first count slots are nulled and the size
 * is reset to zero.
 */
package unnamed;

public class BufferClearingWorker extends AbstractWorker {
    public static final HelperHub PLACEHOLDER = new HelperHub(11);
    public final ObjectQueue queue = new ObjectQueue();

    @Override
    public final void clearBuffers() {
        ObjectQueue queue = this.queue;

        int count = queue.size;
        Object[] elements = queue.elements;
        // A queue that still holds entries is reported as a failure
        if (count > 0) {
            if (elements.length <= 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                // Calling getClass() on slot 0 makes a null first entry throw NullPointerException
                // before the failure is reported.
                elements[0].getClass();
                Assertions2.fail();
                return;
            }
        }
        for (int i = 0; i < count; i++) {
            elements[i] = null;
        }
        queue.size = 0;
    }
}
