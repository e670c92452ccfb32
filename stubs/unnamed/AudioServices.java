// Stand-in for Media3's AudioManagerCompat, as the renamed build calls it: the AudioManager
// stored once for the process.
package unnamed;

import android.media.AudioManager;

public final class AudioServices {
    public static volatile AudioManager audioManager;

    private AudioServices() {
    }
}
