/*
 * Gives a panel text colour that is looked up in ThemePalettes.current on every get(), so a theme
 * change shows on the next call. Any id other than 11 gets textSecondary.
 */
package unnamed;

/** Theme colours for the media info panel of the playback overlay: 11 the values, 12 the labels. */
public final class IdHandler implements ColorProvider {
    public final int id;

    public IdHandler(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return id == 11 ? ThemePalettes.current.textPrimary : ThemePalettes.current.textSecondary;
    }
}
