// Stand-in for Media3's AudioCapabilities, as the renamed build calls it: which encodings the
// output takes, read from the HDMI plug intent.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.util.HashMap;
import java.util.List;

public final class OutputCapabilities {
    public static final EncodingTable DEFAULT_TABLE;

    static {
        HashMap<Integer, Integer> table = new HashMap<>();
        table.put(AudioFormat.ENCODING_AC3, 6);
        table.put(AudioFormat.ENCODING_E_AC3, 8);
        table.put(AudioFormat.ENCODING_DTS, 6);
        table.put(AudioFormat.ENCODING_DTS_HD, 8);
        DEFAULT_TABLE = new EncodingTable(table);
    }

    public final int[] encodings;
    public final int maxChannelCount;

    public OutputCapabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    /** The encodings the plugged HDMI sink reports; plain PCM stereo without a plug intent. */
    public static OutputCapabilities fromIntent(Context context, Intent intent, AudioAttributesHolder attributes,
            AudioDeviceInfo routedDevice, List devices) {
        // Only the plug intent is read here, and the other arguments are ignored; Media3's
        // AudioCapabilities also queries the platform for direct playback on newer Android
        // versions.
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return new OutputCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
        }
        int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
        int channels = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
        return new OutputCapabilities(encodings != null ? encodings : new int[] {AudioFormat.ENCODING_PCM_16BIT}, channels);
    }
}
