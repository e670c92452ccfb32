// Stand-in for OkHttp's RealCall as the connection pool hands it a pooled connection.
package unnamed;

public interface ConnectionCall extends TagOwner {
    void attachConnection(Connection connection);
}
