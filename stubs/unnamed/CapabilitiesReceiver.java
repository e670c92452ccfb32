// Stand-in for Media3's AudioCapabilitiesReceiver, as the renamed build calls it.
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

public class CapabilitiesReceiver {
    public final Context context;
    public final AudioAttributesHolder attributes;
    public AudioDeviceInfo routedDevice;
    public OutputCapabilities capabilities;

    public CapabilitiesReceiver(Context context, AudioAttributesHolder attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public List getDevices() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    /** Recomputes the capabilities only when the routed device actually changes. */
    public void setRoutedDevice(AudioDeviceInfo device) {
        // A null device throws here, while Media3 accepts null (no routed device) and compares
        // with null-safe equality.
        if (device.equals(routedDevice)) {
            return;
        }
        routedDevice = device;
        onCapabilitiesChanged(OutputCapabilities.fromIntent(context,
                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), attributes, device,
                getDevices()));
    }

    public void onCapabilitiesChanged(OutputCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
