package unnamed;

/** The selected video and audio formats of the preview's tracks; either may be null. */
public final class SelectedFormats {
    public final FormatSummary video;
    public final FormatSummary audio;

    public SelectedFormats(FormatSummary video, FormatSummary audio) {
        this.video = video;
        this.audio = audio;
    }
}
