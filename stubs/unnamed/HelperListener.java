// Stand-in for a renamed listener that is handed the network helper hub.
package unnamed;

public interface HelperListener {
    void handle(HelperHub hub);
}
