/*
 * Socket adapter that hands each call to a real adapter created lazily by a factory for the first
 * socket the factory accepts, then reuses it. Until that happens, protocol queries answer null and
 * TLS setup does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterDelegate implements SocketAdapter {
    /**
     * Null until getDelegate succeeds, and read and written only inside the synchronized
     * getDelegate.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public SocketAdapterDelegate(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    // created once, for the first socket the factory accepts
    public final synchronized SocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
        // Once a delegate exists it is returned for any socket, including ones the factory would
        // not match.
        if (this.delegate == null && this.factory.matchesSocket(socket)) {
            this.delegate = this.factory.create(socket);
        }
        return this.delegate;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isSupported() {
        return true;
    }

    @Override // unnamed.SocketAdapter
    public final boolean matchesSocket(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        protocols.getClass();
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configureTls(socket, hostname, protocols);
        }
    }
}
