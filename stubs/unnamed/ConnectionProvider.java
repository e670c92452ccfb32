// Stand-in for Room's PooledConnection, the receiver of the blocks Room runs on a pooled connection.
package unnamed;

public interface ConnectionProvider {
}
