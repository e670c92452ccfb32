// Stand-in for Media3's Player.Commands, as the renamed build calls it.
package unnamed;

public final class PlayerCommands {
    public final androidx.media3.common.Player.Commands media3;

    public PlayerCommands(androidx.media3.common.Player.Commands media3) {
        this.media3 = media3;
    }

    public boolean contains(int command) {
        return media3.contains(command);
    }
}
