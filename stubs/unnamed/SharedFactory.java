// Stand-in for several Media3 defaults that the renamed build merged under one name, told apart by
// kind: 15 is DefaultLoadErrorHandlingPolicy, 17 is DefaultSubtitleParserFactory (supportsFormat),
// any other kind is DefaultCompositeSequenceableLoaderFactory. Each hands on to the Media3 class in target.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.DefaultCompositeSequenceableLoaderFactory;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

public final class SharedFactory {
    public final int kind;
    public final Object target;

    public SharedFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                target = new DefaultLoadErrorHandlingPolicy();
                break;
            case 17:
                target = new DefaultSubtitleParserFactory();
                break;
            default:
                target = new DefaultCompositeSequenceableLoaderFactory();
                break;
        }
    }

    /** Whether the subtitle parsers can read tracks of this sample MIME type. */
    public boolean supportsFormat(TrackFormat format) {
        CharSequence mime = format.sampleMimeType;
        Format media3Format = new Format.Builder()
                .setSampleMimeType(mime == null ? null : mime.toString())
                .build();
        return ((DefaultSubtitleParserFactory) target).supportsFormat(media3Format);
    }

    /** The same question for a Format2 track format. */
    public boolean supportsFormat(Format2 format) {
        return ((DefaultSubtitleParserFactory) target).supportsFormat(format.toMedia3());
    }
}
