// Stand-in for the supplier type of the renderers factory that ExoPlayer.Builder takes, as the renamed build calls it
// (SwitchDelegate.get casts to it).
package unnamed;

public interface FallbackChoice {
}
