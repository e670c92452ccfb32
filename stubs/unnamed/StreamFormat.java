// Stand-in for Media3's Format under the name the renamed MPEG-2 reader builds it with: format is
// the built Format2. The player listener also receives it with its details (details.format, the
// metadata given to onFormat).
package unnamed;

public final class StreamFormat {
    public final Format2 format;
    public Details details;

    public StreamFormat(FormatBuilder builder) {
        this.format = new Format2(builder);
    }

    public static final class Details {
        public TrackFormat format;
    }
}
