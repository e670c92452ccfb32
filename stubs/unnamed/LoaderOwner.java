// Stand-in for Media3 RTSP's RtspMediaPeriod as its per-track loaders (RtspLoaderWrapper) see it: it is
// told when a track's RTP channel knows the transport to ask the server for.
package unnamed;

public interface LoaderOwner {
    void onTransportReady(RtspLoaderWrapper holder, DataChannel channel);
}
