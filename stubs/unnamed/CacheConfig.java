// Stand-in for a Media3 DefaultHttpDataSource.Factory built from ConfigBuilder, as the renamed build calls it; the served Media3 source does the requests.
package unnamed;

import androidx.media3.datasource.DefaultHttpDataSource;

public final class CacheConfig extends CompositeFactory {
    public final ConfigBuilder builder;
    public final int kind;
    public final ContentTypeRule owner;

    public CacheConfig(ConfigBuilder builder, int kind, ContentTypeRule owner) {
        super(builder, kind, owner);
        this.builder = builder;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public DataSource2 createDataSource() {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(builder.enabled)
                .setConnectTimeoutMs(builder.maxSize)
                .setReadTimeoutMs(builder.maxCount)
                .setDefaultRequestProperties(builder.files.getSnapshot());
        return new DataSource2.FromMedia3(factory.createDataSource());
    }
}
