// Stand-in for Media3's DefaultAudioSink.AudioOffloadSupportProvider, as the renamed build calls it:
// whether a format can be played through audio offload with the given attributes.
package unnamed;

public interface AudioCapabilityProvider {
    OffloadSupport queryOffload(AudioAttributesHolder audioAttributes, Format2 format);
}
