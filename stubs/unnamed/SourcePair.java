// A main source and one side-loaded subtitle source to be played with it.
package unnamed;

public final class SourcePair {
    public final MediaSourceBase main;
    public final MediaSourceBase subtitle;

    public SourcePair(MediaSourceBase main, MediaSourceBase subtitle) {
        this.main = main;
        this.subtitle = subtitle;
    }
}
