// Stand-in for Media3's PlayerId names, as the renamed build keys per-player buffer sizes by them;
// DEFAULT is the unnamed player.
package unnamed;

public final class PlayerTag {
    public static final PlayerTag DEFAULT = new PlayerTag("");

    public final String key;

    public PlayerTag(String key) {
        this.key = key;
    }
}
