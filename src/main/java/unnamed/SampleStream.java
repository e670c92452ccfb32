/*
 * Source of media samples that reports readiness and errors, fills decoder input, and skips to a
 * position.
 */
package unnamed;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(
            TaggedStateHolder taggedStateHolder, DecoderInput decoderInput, int readFlags);

    int skipTo(long positionUs);
}
