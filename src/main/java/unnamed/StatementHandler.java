/*
 * Receives UpdatableStatement objects through accept and reports a name through getName.
 */
package unnamed;

public interface StatementHandler {
    void accept(UpdatableStatement updatableStatement);

    String getName();
}
