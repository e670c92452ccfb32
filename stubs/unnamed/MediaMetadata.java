// Stand-in for Media3's MediaMetadata as the player listeners receive it.
package unnamed;

public final class MediaMetadata {
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence displayTitle;

    public MediaMetadata(CharSequence title, CharSequence artist, CharSequence displayTitle) {
        this.title = title;
        this.artist = artist;
        this.displayTitle = displayTitle;
    }

    public static MediaMetadata fromMedia3(androidx.media3.common.MediaMetadata metadata) {
        return new MediaMetadata(metadata.title, metadata.artist, metadata.displayTitle);
    }
}
