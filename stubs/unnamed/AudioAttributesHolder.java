// Stand-in for Media3's AudioAttributes, as the renamed build calls it: holds the served
// androidx.media3.common.AudioAttributes and gives the platform android.media.AudioAttributes for it.
package unnamed;

public final class AudioAttributesHolder {
    public final androidx.media3.common.AudioAttributes media3;

    public AudioAttributesHolder(androidx.media3.common.AudioAttributes media3) {
        this.media3 = media3;
    }

    public android.media.AudioAttributes getAudioAttributes() {
        return media3.getAudioAttributesV21().audioAttributes;
    }

    public android.media.AudioAttributes getAttributes() {
        return getAudioAttributes();
    }

    public android.media.AudioAttributes toPlatform() {
        return getAudioAttributes();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioAttributesHolder && media3.equals(((AudioAttributesHolder) other).media3);
    }

    @Override
    public int hashCode() {
        return media3.hashCode();
    }
}
