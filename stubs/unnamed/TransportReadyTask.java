// Stand-in for the task Media3 RTSP's RtpDataLoadable posts to the playback thread once its RTP
// channel is open: the track's holder takes the channel's transport and its owner is told.
package unnamed;

public final class TransportReadyTask implements Runnable {
    public final ProgressiveLoader loader;
    public final String transport;
    public final DataChannel channel;

    public TransportReadyTask(ProgressiveLoader loader, String transport, DataChannel channel) {
        this.loader = loader;
        this.transport = transport;
        this.channel = channel;
    }

    @Override
    public void run() {
        RtspLoaderWrapper holder = (RtspLoaderWrapper) loader.listener.target;
        holder.title = transport;
        holder.owner.onTransportReady(holder, channel);
    }
}
