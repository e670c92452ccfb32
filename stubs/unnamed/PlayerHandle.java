// Stand-in for Media3's Player as the renamed build passes it to the analytics period tracker.
package unnamed;

public interface PlayerHandle {
}
