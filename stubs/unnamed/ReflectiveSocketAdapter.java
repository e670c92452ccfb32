// Stand-in for OkHttp's AndroidSocketAdapter as built by the Play-services provider factory.
package unnamed;

public final class ReflectiveSocketAdapter extends SslSocketAdapter {
    public ReflectiveSocketAdapter(Class sslSocketClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }
}
