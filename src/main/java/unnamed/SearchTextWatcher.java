package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The menu's search box (kind 1): each edit goes to the search callback, except while the panel itself sets the text. */
public final class SearchTextWatcher implements TextWatcher {
    public final ChannelPanelView panel;
    public final int kind;

    public SearchTextWatcher(ChannelPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (panel.searchTextUpdating) {
            return;
        }
        ActionCallback callback = panel.onSearchQueryChanged;
        if (callback != null) {
            callback.invoke(text != null ? text.toString() : "");
        }
    }
}
