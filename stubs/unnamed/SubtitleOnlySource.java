// The subtitle half of a SourcePair: only its text tracks are played beside the main source.
package unnamed;

public final class SubtitleOnlySource extends MediaSourceBase {
    public final SourcePair pair;

    public SubtitleOnlySource(SourcePair pair) {
        this.pair = pair;
        this.media3 = pair.subtitle.media3;
        this.unsupportedReason = pair.subtitle.unsupportedReason;
    }
}
