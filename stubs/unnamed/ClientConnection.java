// Stand-in for NanoHTTPD's ClientHandler: serves the requests of one accepted socket.
package unnamed;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class ClientConnection implements Runnable, Closeable {
    public final RequestHolder server;
    public final InputStream input;
    public final Socket socket;
    public OutputStream output;

    public ClientConnection(RequestHolder server, InputStream input, Socket socket) {
        this.server = server;
        this.input = input;
        this.socket = socket;
    }

    @Override
    public void close() {
        RequestHolder.closeObject(output);
        RequestHolder.closeObject(input);
        RequestHolder.closeObject(socket);
    }

    /** Reads one request, lets the server answer it and closes the connection. */
    @Override
    public void run() {
        try {
            output = socket.getOutputStream();
            String remoteIp = socket.getInetAddress() != null ? socket.getInetAddress().getHostAddress() : null;
            // Only one request is served per socket; NanoHTTPD's handler loops over keep-alive
            // requests until the socket closes.
            HttpRequest request = HttpRequest.read(new BufferedInputStream(input, 8192), remoteIp);
            if (request != null) {
                HttpResponse response = server.serve(request);
                if (response == null) {
                    response = RequestHolder.textResponse(29, "text/plain", "SERVER INTERNAL ERROR: Serve() returned a null response.");
                }
                response.send(output, request.methodCode == 5);
            }
        } catch (SocketException | SocketTimeoutException e) {
            // The client went away or the server is stopping.
        } catch (IOException e) {
            RequestHolder.log.log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
        } finally {
            close();
            server.workerPool.closed(this);
        }
    }
}
