package unnamed;

/**
 * A callback that takes an int index and an object value.
 */
public interface ValueConsumer {
    void accept(int index, Object value);

}
