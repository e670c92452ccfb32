// Stand-in for Material's TextAppearanceFontCallback under the name the renamed build gives the text helper's callback.
package unnamed;

public abstract class FontCallback extends FontChangeCallback {
    protected FontCallback() {
    }
}
