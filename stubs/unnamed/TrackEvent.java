// Stand-in for a renamed Media3 class: an event of a renderer's track.
package unnamed;

public class TrackEvent {
}
