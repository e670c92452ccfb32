// Stand-in for OkHttp's AndroidSocketAdapter: drives an OpenSSLSocketImpl through reflection.
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

public class SslSocketAdapter implements SocketAdapter {
    public final Class sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    public SslSocketAdapter(Class sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
        this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
        this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
        this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
        this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public boolean isSupported() {
        return HelperHub.isDalvik();
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return sslSocketClass.isInstance(socket);
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException {
        if (!matchesSocket(socket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(socket, true);
            if (hostname != null) {
                setHostname.invoke(socket, hostname);
            }
            setAlpnProtocols.invoke(socket, (Object) lengthPrefixed(protocols));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    /** Each ALPN name preceded by one byte holding its length. */
    static byte[] lengthPrefixed(List protocols) {
        Buffer2 buffer = new Buffer2();
        for (Object name : HelperHub.protocolNames(protocols)) {
            buffer.writeByte(((String) name).length());
            buffer.writeString((String) name);
        }
        return buffer.readByteArray();
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        if (!matchesSocket(socket)) {
            return null;
        }
        try {
            byte[] alpnResult = (byte[]) getAlpnSelectedProtocol.invoke(socket);
            return alpnResult != null ? new String(alpnResult, StandardCharsets.UTF_8) : null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Older sockets throw this before the handshake has picked a protocol.
            if (cause instanceof NullPointerException && "ssl == null".equals(cause.getMessage())) {
                return null;
            }
            throw new AssertionError(e);
        }
    }
}
