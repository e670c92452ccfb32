// Stand-in for the per-ad information that Media3's AdPlaybackState.AdGroup keeps beside each ad, as the renamed build calls it.
package unnamed;

public final class AdItemInfo {
}
