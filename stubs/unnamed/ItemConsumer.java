// Stand-in for a renamed Consumer: takes one value.
package unnamed;

public interface ItemConsumer {
    void accept(Object value);
}
