// Stand-in for kotlinx.coroutines' JobNode as a DisposableHandle and Incomplete state, as the renamed build calls it.
package unnamed;

public interface Validatable {
    boolean isValid();

    void unlink();
}
