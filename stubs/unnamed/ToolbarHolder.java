// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper, as NavigationClickListener reads it.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Plain fields: assigning title never retitles the toolbar view, unlike AppCompat's setTitle.
 */
public final class ToolbarHolder {
    public final View toolbarView;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean callbackEnabled;

    public ToolbarHolder(View toolbarView, CharSequence title) {
        this.toolbarView = toolbarView;
        this.title = title;
    }
}
