// Stand-in for Media3's MaskingMediaSource: a media source whose timeline stands in (as a placeholder)
// until the real one is known; hands on to the served MaskingMediaSource. timeline is the masking
// timeline as last read (refresh reads it again).
package unnamed;

import androidx.media3.exoplayer.source.MaskingMediaSource;

public final class CallClient {
    public final ClientConfig config;
    public final boolean useLazyPreparation;
    public final MaskingMediaSource mediaSource;
    public Timeline timeline;

    public CallClient(ClientConfig config, boolean useLazyPreparation) {
        this.config = config;
        this.useLazyPreparation = useLazyPreparation;
        this.mediaSource = new MaskingMediaSource(config.toMedia3(), useLazyPreparation);
        refresh();
    }

    public Timeline refresh() {
        timeline = Timeline.fromMedia3(mediaSource.getTimeline());
        return timeline;
    }
}
