/*
 * Binds the open section's settings rows into recycled row holders. A row is drawn as selected
 * only while the detail pane is active. Each row's click and long press are wired for the item it
 * shows at bind time.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * The rows of the open settings section. A click on a row goes through ClickDispatcher, which
 * runs it only while the row is enabled and has something to do; a toggle row reports its flip.
 */
public final class DetailAdapter extends Handler2 {
    public final ClickListener callback;
    public final CheckboxToggle toggleListener;
    public final ClickListener optionListener;
    public final ClickListener bindingListener;
    /**
     * Starts empty, so the adapter reports no rows until a list is assigned; its elements must be
     * SettingsItem, because onBindViewHolder casts each one.
     */
    public List items = Collections.emptyList();
    public int selectedIndex;
    public boolean detailActive;

    public DetailAdapter(ClickListener callback, CheckboxToggle toggleListener, ClickListener optionListener,
            ClickListener bindingListener) {
        this.callback = callback;
        this.toggleListener = toggleListener;
        this.optionListener = optionListener;
        this.bindingListener = bindingListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavAdapter.SettingsRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        SettingsItem item = (SettingsItem) items.get(position);
        NavAdapter.SettingsRowHolder row = (NavAdapter.SettingsRowHolder) holder;
        String value = item.value;
        // A TOGGLE or RADIO row with a known checked state shows a glyph instead of its value
        // text; a null checked state keeps the text.
        if (item.checked != null && (item.type == ItemType.TOGGLE || item.type == ItemType.RADIO)) {
            value = item.type == ItemType.RADIO ? (item.checked ? "●" : "○") : (item.checked ? "☑" : "☐");
        }
        boolean selected = detailActive && position == selectedIndex;
        row.bind(item.title, item.detail, value, selected, false, item.enabled);
        row.itemView.setFocusable(item.isSelectable());
        // The position is captured here, so the row must be bound again when the list changes
        // under it.
        row.itemView.setOnClickListener(new ClickDispatcher(item, 0, new InvokeTask(this, position, 0)));
        // A long press on a source row opens the source's menu, as the menu key does on a remote.
        Action menu = SettingsModels.sourceMenu(item);
        // Setting null clears a long-press listener left over from the item this recycled holder
        // showed before; returning true consumes the press.
        row.itemView.setOnLongClickListener(menu == null ? null : view -> {
            callback.pane.onActionRequested.onAction(menu);
            return true;
        });
    }
}
