// Stand-in for a renamed Media3 class: a set of cues delivered to the player's cue output.
package unnamed;

public class CueSet {
}
