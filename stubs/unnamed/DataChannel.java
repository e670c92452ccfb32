// Stand-in for Media3's RtpDataChannel (androidx.media3.exoplayer.rtsp), as the renamed build calls it:
// the data source that carries one RTP stream, over UDP or interleaved in the RTSP connection.
package unnamed;

public interface DataChannel extends DataSource2, CloseableResource {
    /** The Transport header value that asks the server for this channel. */
    String getTransport();

    /** Whether the loader closes the channel when a load ends; an interleaved channel stays open. */
    default boolean shouldCloseAfterLoad() {
        return true;
    }
}
