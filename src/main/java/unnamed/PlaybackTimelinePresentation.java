/*
 * Immutable value made of current-time text, duration text and an int progress.
 */
package unnamed;

public final class PlaybackTimelinePresentation {
    public final String currentText;
    public final String durationText;
    public final int progress;

    public PlaybackTimelinePresentation(String string, String string2, int n) {
        this.currentText = string;
        this.durationText = string2;
        this.progress = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PlaybackTimelinePresentation) {
                PlaybackTimelinePresentation other = (PlaybackTimelinePresentation) object;
                // Equal only when both texts match by String.equals and progress is the same; two
                // instances built from "1:05", "4:10", 26 are equal.
                if (this.currentText.equals(other.currentText) && this.durationText.equals(other.durationText) && this.progress == other.progress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both text fields through StringFormat.mixHash and adds progress, so every field
        // takes part in hashing.
        return StringFormat.mixHash(this.currentText.hashCode() * 31, 31, this.durationText) + this.progress;
    }

    @Override
    public final String toString() {
        return StringFormat.appendIntAndBuild(RendererCapabilities.newBuilder("PlaybackTimelinePresentation(currentText=", this.currentText, ", durationText=", this.durationText, ", progress="), this.progress, ")");
    }
}
