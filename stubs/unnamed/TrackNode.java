// Stand-in for the renamed library node type that TrackPair pairs and compares by identity; no
// member of it is called.
package unnamed;

public final class TrackNode {
}
