// How a Media3 player view is presented (the same three values as VideoLayoutPresentation on the
// libVLC path): whether the player stays bound to the view, the view's horizontal offset in px (a
// far offset keeps audio playing with the picture off screen), and whether the view is visible.
package unnamed;

public final class PlayerSettings {
    public final boolean useController;
    public final float translationX;
    public final boolean visible;

    public PlayerSettings(boolean useController, float translationX, boolean visible) {
        this.useController = useController;
        this.translationX = translationX;
        this.visible = visible;
    }
}
