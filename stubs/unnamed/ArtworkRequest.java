// Stand-in for several small library classes that the renamed build merged under one name: a
// URL-connection opener (a Function1 from URL; kind 26 opens the URL itself, or hands on to the opener
// it was built with: open, opener), AppCompat's MenuItemHoverListener forwarding to target, the holder
// of a BottomSheetBehavior (behavior), androidx.core's InputContentInfoCompat (impl), Room's
// database-reference holder (kind 23) and a holder of the artwork source last shown (source).
package unnamed;

import android.view.MenuItem;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class ArtworkRequest implements ActionCallback, MenuItemHoverCallback {
    public final int kind;
    public final Object opener;
    public Object target;
    public Object source;
    public Object behavior;
    public Object impl;

    public ArtworkRequest() {
        this(26);
    }

    public ArtworkRequest(int kind) {
        this.kind = kind;
        this.opener = this;
    }

    /** Opens connections through the given opener, a function from URL to URLConnection. */
    public ArtworkRequest(Object opener) {
        this.kind = 26;
        this.opener = opener;
    }

    public URLConnection open(URL url) {
        return (URLConnection) ((ActionCallback) opener).invoke(url);
    }

    /** Kind 26: opens a connection to the URL; an IOException passes through unchanged. */
    @Override
    public Object invoke(Object value) {
        try {
            return ((URL) value).openConnection();
        } catch (IOException e) {
            throw ArtworkRequest.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public void onItemHover(MenuModel menu, MenuItem item) {
        if (target instanceof MenuItemHoverCallback) {
            ((MenuItemHoverCallback) target).onItemHover(menu, item);
        }
    }

    @Override
    public void onMenuSelected(MenuModel menu, MenuItemModel item) {
        if (target instanceof MenuItemHoverCallback) {
            ((MenuItemHoverCallback) target).onMenuSelected(menu, item);
        }
    }
}
