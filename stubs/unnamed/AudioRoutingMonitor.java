// Stand-in for Media3's DefaultAudioSink.OnRoutingChangedListenerApi24, as the renamed build
// calls it: follows the AudioTrack's routed device.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

public final class AudioRoutingMonitor {
    /** The sink whose capabilities follow the routed device. */
    public static final class Owner {
        public Object sink;
    }

    public final Owner owner;
    public AudioRouting routing;

    public AudioRoutingMonitor(Owner owner, AudioRouting routing) {
        this.owner = owner;
        this.routing = routing;
    }

    /** Hands the newly routed device to the sink's capabilities receiver, while still monitoring. */
    public static void onRoutingChanged(AudioRoutingMonitor monitor, AudioRouting router) {
        if (monitor.routing == null) {
            return;
        }
        AudioDeviceInfo device = router.getRoutedDevice();
        CapabilitiesReceiver receiver = ((AudioOutput) monitor.owner.sink).capabilitiesReceiver;
        if (device != null && receiver != null) {
            receiver.setRoutedDevice(device);
        }
    }
}
