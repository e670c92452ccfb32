/*
 * Contract for a sink that takes log text and payload batches and reports whether it is closed.
 */
package unnamed;

public interface MessageSink {
    void log(String message);

    void submit(Payload... payloads);

    boolean isClosed();
}
