// Stand-in for the Media3 factories the renamed build merged into one class of two references and a
// kind. Kind 6 is the ExtractorsFactory for a side-loaded subtitle file: one Media3 SubtitleExtractor
// for the given format (second, a Format2 or TrackFormat), parsed by the subtitle parser factory (first, a
// SharedFactory of kind 17). CacheConfig, the HTTP data source factory, is another kind of it.
package unnamed;

public class CompositeFactory implements DataSourceFactory {
    public final Object first;
    public final int kind;
    public final Object second;

    public CompositeFactory(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** Only the data source kinds (CacheConfig) make data sources. */
    @Override
    public DataSource2 createDataSource() {
        throw new UnsupportedOperationException("CompositeFactory kind " + kind + " makes no data sources");
    }

    /** Kind 6 as the served Media3 ExtractorsFactory. */
    public androidx.media3.extractor.ExtractorsFactory toMedia3Extractors() {
        if (kind != 6) {
            throw new UnsupportedOperationException("CompositeFactory kind " + kind + " makes no extractors");
        }
        androidx.media3.common.Format format;
        if (second instanceof Format2) {
            format = ((Format2) second).toMedia3();
        } else {
            TrackFormat track = (TrackFormat) second;
            format = new androidx.media3.common.Format.Builder()
                    .setId(track.id == null ? null : track.id.toString())
                    .setSampleMimeType(track.sampleMimeType == null ? null : track.sampleMimeType.toString())
                    .setLanguage(track.language == null ? null : track.language.toString())
                    .setLabel(track.label == null ? null : track.label.toString())
                    .build();
        }
        androidx.media3.extractor.text.SubtitleParser.Factory parsers =
                (androidx.media3.extractor.text.SubtitleParser.Factory) ((SharedFactory) first).target;
        return () -> new androidx.media3.extractor.Extractor[] {
                new androidx.media3.extractor.text.SubtitleExtractor(parsers.create(format), format)};
    }
}
