// Stand-in for Room's ConnectionPool, as the renamed build calls it.
package unnamed;

public interface ConnectionPool {
    void close();
}
