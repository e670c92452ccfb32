// Stand-in for Media3's DefaultAudioSink as the renamed routing code reaches it.
package unnamed;

public final class AudioOutput {
    public CapabilitiesReceiver capabilitiesReceiver;
}
