// Stand-in for Media3's DefaultAudioSink.OnRoutingChangedListenerApi24 state, as the renamed build
// calls it: the audio track being watched and the callback that routing changes go to; a null
// callback means the watch has been released.
package unnamed;

public class RoutingOwner {
    public Object routingCallback;
}
