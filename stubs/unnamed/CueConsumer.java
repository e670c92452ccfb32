// Stand-in for the renamed build's merged cue-consumer lambdas. Kind 0 is SubtitleParserExtractor's:
// each parsed cue group is encoded and kept, and output at once when it ends at or after the seek
// time (or there is none).
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

public final class CueConsumer implements Consumer<CuesWithTiming> {
    public final int kind;
    public final Object target;

    public CueConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(CuesWithTiming cuesWithTiming) {
        SubtitleParserExtractor extractor = (SubtitleParserExtractor) target;
        SubtitleSample sample = new SubtitleSample(cuesWithTiming.startTimeUs,
                new CueEncoder().encode(cuesWithTiming.cues, cuesWithTiming.durationUs));
        extractor.cues.add(sample);
        long seekTimeUs = extractor.seekTimeUs;
        if (seekTimeUs == -9223372036854775807L || cuesWithTiming.endTimeUs >= seekTimeUs) {
            extractor.outputCue(sample);
        }
    }
}
