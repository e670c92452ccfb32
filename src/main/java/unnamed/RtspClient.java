/*
 * Runs an RTSP session over a socket. connect opens the socket and starts a background reader on a
 * MessageChannel, and every request is built and sent through a PaintSpec whose owner is this
 * client. The state field decides which requests may go out, and sessionId must be set before
 * play, seek and close send anything. sendNextRequest drains the queued setup requests one per
 * call and moves on to sendPlayRange once the queue is empty. reconnect tears everything down and
 * rebuilds it, and errors go to the player callback once started, and to the listener before that.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Locale;

import javax.net.SocketFactory;

/** A client for placing media session requests on an RTSP server. */
public final class RtspClient implements Closeable {
  public boolean paused;
  public boolean seekPending;
  public String sessionId;
  public ConnectionMonitor connection;
  public ResponseReader reader;
  public boolean isStarted;

  public final Callback listener;
  public final Callback playerListener;

  public final String userAgent;
  public final SocketFactory socketFactory;

  /**
   * Setup requests waiting to be sent; sendNextRequest takes them from the front, one per call.
   */
  public final ArrayDeque pendingRequests;
  public final SparseArray responseCallbacks;

  public final PaintSpec messageSender;

  public Uri uri;
  public MessageChannel loader;
  public long keepAliveIntervalMs;
  public UriInfo baseUri;
  public long seekTimeUs;
  /**
   * Starts at -1, and reconnect sets it back to -1; close and sendNextRequest set it to 0,
   * sendPlayRange requires 1 or 2, and playFrom sends only at 2.
   */
  public int state;

  public RtspClient(
      Callback listener,
      Callback playerListener,
      String userAgent,
      Uri uri,
      SocketFactory socketFactory) {

    this.listener = listener;
    this.playerListener = playerListener;
    this.userAgent = userAgent;
    this.socketFactory = socketFactory;

    pendingRequests = new ArrayDeque<>();
    responseCallbacks = new SparseArray<>();
    messageSender = new PaintSpec(this);

    this.uri = UriParsing.normalize(uri);

    loader = new MessageChannel(new CacheFiles(this));

    // The keep-alive interval starts at 60000 ms, that is 60 seconds.
    keepAliveIntervalMs = 60000L;
    this.baseUri = UriParsing.parseInfo(uri);
    // This value marks that no seek time is set; sendNextRequest checks the player's positions
    // against the same marker.
    seekTimeUs = -9223372036854775807L;
    state = -1;
  }

  /**
   * Opens a socket connection to the given {@link Uri}.
   *
   * @throws IOException When cannot establish a {@link Socket} connection.
   */
  public final void connect(Uri uri) throws IOException {
    MessageChannel loader = this.loader;

    Assertions3.checkArgument(uri.getHost() != null);
    // Falls back to port 554 when the URI gives no positive port.
    int port = uri.getPort() > 0 ? uri.getPort() : 554;
    String cleanHost = uri.getHost();
    cleanHost.getClass();

    Socket socket = socketFactory.createSocket(cleanHost, port);
    loader.socket = socket;
    loader.writer = new MessageWriter(loader, socket.getOutputStream());

    // The socket and writer are stored on the channel before the reader starts.
    loader.receiver.startLoading(new MessageReader(loader, socket.getInputStream()), new Callback(23, loader), 0);
  }

  /**
   * Called when an error is received.
   */
  public static void reportError(RtspClient client, IOException error) {
    // Other IO errors are wrapped, so the player always receives a NetworkException.
    NetworkException networkException
            = error instanceof NetworkException
            ? (NetworkException) error : new NetworkException(error);

    if (client.isStarted) {
      PlaybackSession player = (PlaybackSession) client.playerListener.target;

      // Once started, a retryable error triggers one fallback retry; when the fallback was already
      // used, or the error cannot be retried, it is stored as the player's playback error.
      if (!(networkException instanceof RetryableException) || player.fallbackUsed) {
        player.playbackError = networkException;
      } else {
        PlaybackSession.retryWithFallback(player);
      }

    } else {
      // Before start, a null error message is reported as an empty string.
      String message = error.getMessage();
      client.listener.onFailure(message != null ? message : "", error);
    }
  }

  /**
   * Closes the current connection and re-connects to the given URI.
   */
  public static void reconnect(RtspClient client, Uri newUri) throws IOException {
    PaintSpec messageSender = client.messageSender;

    // Clearing states and re-connect
    ConnectionMonitor connection = client.connection;
    if (connection != null) {
      connection.close();
      client.connection = null;
    }
    // The old channel is closed quietly and replaced, so a failure while closing cannot stop the
    // reconnect.
    BundleKeys.closeQuietly(client.loader);
    client.loader = new MessageChannel(new CacheFiles(client));

    client.uri = UriParsing.normalize(newUri);
    client.baseUri = UriParsing.parseInfo(newUri);
    client.responseCallbacks.clear();
    client.pendingRequests.clear();
    // Sequence numbering restarts at 0 and all per-session state is cleared before connecting, so
    // no old callback, queued request or session id carries into the new session.
    messageSender.sequence = 0;
    messageSender.lastRequest = null;
    client.sessionId = null;
    client.paused = false;
    client.reader = null;
    client.seekPending = false;
    client.state = -1;

    client.connect(client.uri);
    Uri uri = client.uri;
    // sessionId was cleared above, so the first request on the new connection carries no session.
    messageSender.send(messageSender.buildRequest(4, client.sessionId, KeyLookup.EMPTY, uri));
  }

  @Override
  public void close() throws IOException {
    if (connection != null) {
      connection.close();
      connection = null;
      Uri uri = this.uri;
      String sessionId = this.sessionId;
      // A live connection requires a session id; getClass throws NullPointerException when it is
      // null.
      sessionId.getClass();

      PaintSpec messageSender = this.messageSender;
      RtspClient owner = (RtspClient) messageSender.owner;
      int state = owner.state;
      // A request of type 12 goes out only when state is neither -1 nor 0, and state is set to 0
      // before it is sent.
      if (state != -1 && state != 0) {
        owner.state = 0;
        messageSender.send(messageSender.buildRequest(12, sessionId, KeyLookup.EMPTY, uri));
      }
    }

    // The channel is closed whether or not a connection existed.
    loader.close();
  }

  public final void sendNextRequest() {
    PendingSetup pendingSetupRequest = (PendingSetup) pendingRequests.pollFirst();
    if (pendingSetupRequest == null) {
      PlaybackSession player = (PlaybackSession) playerListener.target;
      long seekPositionUs = player.seekPositionUs;
      long positionMs;
      // The start position is the player's pending seek if set, else its retry seek position, else
      // 0, converted from microseconds to milliseconds.
      if (seekPositionUs != -9223372036854775807L) {
        positionMs = BundleKeys.usToMs(seekPositionUs);
      } else {
        long retrySeekPositionUs = player.retrySeekPositionUs;
        positionMs = retrySeekPositionUs != -9223372036854775807L ? BundleKeys.usToMs(retrySeekPositionUs) : 0L;
      }
      player.client.sendPlayRange(positionMs);
      return;
    }
    Uri requestUri = pendingSetupRequest.track.description.uri;

    pendingSetupRequest.transport.getClass();
    String transportString = pendingSetupRequest.transport;

    String sessionId = this.sessionId;
    PaintSpec messageSender = this.messageSender;
    ((RtspClient) messageSender.owner).state = 0;
    DebugLog.checkEntry("Transport", transportString);
    messageSender.send(messageSender.buildRequest(10,
            sessionId,
            KeyLookup.of(1, new Object[]{"Transport", transportString}, null),
            requestUri));
  }

  public final void playFrom(long positionUs) {
    // Sends only when state is 2 and no seek is in flight; seekPending then holds back further
    // sends until something clears it, while the requested position is recorded either way.
    if (state == 2 && !seekPending) {
      Uri uri = this.uri;
      String sessionId = this.sessionId;
      sessionId.getClass();

      PaintSpec messageSender = this.messageSender;
      RtspClient owner = (RtspClient) messageSender.owner;
      Assertions3.checkState(owner.state == 2);

      messageSender.send(messageSender.buildRequest(5, sessionId, KeyLookup.EMPTY, uri));
      owner.seekPending = true;
    }
    seekTimeUs = positionUs;
  }

  public final void sendPlayRange(long startTimeMs) {
    Uri uri = this.uri;
    String sessionId = this.sessionId;
    sessionId.getClass();

    PaintSpec messageSender = this.messageSender;
    int state2 = ((RtspClient) messageSender.owner).state;
    Assertions3.checkState(state2 == 1 || state2 == 2);

    TimeRange timeFormat = TimeRange.DEFAULT;
    // Milliseconds become seconds with three decimals in an open-ended range, so 12345 ms gives
    // "npt=12.345-"; Locale.US keeps the decimal separator a dot.
    Object[] formatArgs = {startTimeMs / 1000.0};
    String cryptoData = BundleKeys.DEFAULT_KEY;

    messageSender.send(
            messageSender.buildRequest(
                    6,
                    sessionId,
                    KeyLookup.of(
                            1,
                            new Object[]{
                                    "Range",
                                    String.format(Locale.US, "npt=%.3f-", formatArgs) },
                            null),
                    uri
            )
    );
  }
}
