// Data sources of raw packet streams: kind 0 reads rtp:// addresses through RtpDataSource (RTP
// headers stripped, packets reordered), kind 1 reads udp:// addresses with the same socket setup.
// statsId tags the stats of each source it makes.
package unnamed;

import android.content.Context;

public final class PacketDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final int statsId;
    public final int kind;

    public PacketDataSourceFactory(Context context, int statsId, int kind) {
        this.context = context;
        this.statsId = statsId;
        this.kind = kind;
    }

    @Override
    public DataSource2 createDataSource() {
        if (kind == 0) {
            return new RtpDataSource(context, statsId);
        }
        return DataSource2.fromMedia3(new androidx.media3.datasource.UdpDataSource());
    }
}
