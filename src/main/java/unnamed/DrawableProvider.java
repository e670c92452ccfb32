/*
 * Each get builds a new rounded drawable with corner value 10 from the current theme's panel
 * colour, so a theme change shows on the next call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Gives the media-info panel's background when asked, so the panel picks up the current theme. */
public final class DrawableProvider {
    public static final DrawableProvider INSTANCE = new DrawableProvider();

    private DrawableProvider() {
    }

    public Object get() {
        Drawable background = UiConstants.roundedRect(ThemePalettes.current.panelBackground, 10);
        return background;
    }
}
