/*
 * Adapter showing a list of GroupItem rows by label: the row whose key equals selectedKey is drawn
 * as current, rows flagged selected are emphasised, and each bind attaches click, focus and key
 * listeners for that row. updateItems swaps in a new list and compares it with the old one to pick
 * between a full refresh and per-row change notices, using indexOfKey to turn keys into positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SelectableListAdapter extends Handler2 {
    public final IndexedAction onItemClick;
    public IndexedAction onSelect;
    public List items;
    public IndexedFocusAction keyHandler = null;
    public boolean keyboardNavigable = false;
    public String selectedKey = null;
    public int highlightColor = 0;
    /**
     * Added to the 17 sp base title size, e.g. an offset of 2 gives 19.
     */
    public int textSizeOffset;

    public SelectableListAdapter(IndexedAction onItemClick) {
        this.onItemClick = onItemClick;
        this.items = EmptyArray.EMPTY;
        refresh();
    }

    @Override // unnamed.Handler2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // unnamed.Handler2
    public final long getItemId(int position) {
        // Ids come from the key's hash, so rows keep their id when the list is replaced with the
        // same keys.
        return ((GroupItem) this.items.get(position)).key.hashCode();
    }

    @Override // unnamed.Handler2
    public final void onBindViewHolder(ViewBehavior viewBehavior, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewBehavior;
        GroupItem groupItem = (GroupItem) this.items.get(position);
        // isCurrent compares with the adapter's selectedKey, while isSelected is the item's own
        // flag; the two drive colours, bold text and background below.
        boolean isCurrent = ObjectsUtil.equal(groupItem.key, this.selectedKey);
        boolean isSelected = groupItem.selected;
        ItemAction clickAction = new ItemAction(this, groupItem, 0);
        ItemAction focusAction = new ItemAction(this, groupItem, 1);
        IndexedFocusAction indexedFocusAction = this.keyHandler;
        boolean navigable = this.keyboardNavigable;
        String label = groupItem.label;
        String[] parts = {label, null};
        String description = ListUtils.joinToString(ArrayUtils.asList(parts), "  ", null, null, null, 62);
        label.getClass();
        TextView titleText = itemViewHolder.titleText;
        titleText.setText(label);
        titleText.setTextSize(17.0f + this.textSizeOffset);
        TextView subtitleText = itemViewHolder.subtitleText;
        subtitleText.setText("");
        // 8 is View.GONE, so the empty subtitle takes no space.
        subtitleText.setVisibility(8);
        View view = itemViewHolder.contentView;
        view.setContentDescription(description);
        // Colour priority is current, then selected, then plain text.
        titleText.setTextColor(isCurrent ? ThemePalettes.current.selectedText : isSelected ? ThemePalettes.current.highlightText : ThemePalettes.current.text);
        subtitleText.setTextColor(isCurrent ? ThemePalettes.current.selectedText : ThemePalettes.current.text);
        boolean bold = isCurrent | isSelected;
        titleText.getPaint().setFakeBoldText(bold);
        subtitleText.getPaint().setFakeBoldText(bold | isSelected);
        titleText.setSelected(isCurrent);
        // Non-current rows get their background cleared because bound views are reused for other
        // rows.
        view.setBackground(isCurrent ? ViewStyling.roundedRect(ThemePalettes.current.selectedBackground, 6) : null);
        // Listeners are replaced on each bind so they act on this row's item rather than one bound
        // earlier.
        view.setOnClickListener(new ControlClickListener(1, clickAction));
        view.setOnFocusChangeListener(new FocusChangeHandler(1, focusAction));
        view.setOnKeyListener(new KeyListener(navigable, indexedFocusAction));
        View highlightView = itemViewHolder.highlightView;
        highlightView.getClass();
        ViewStyling.highlight(highlightView, this.highlightColor);
    }

    @Override // unnamed.Handler2
    public final ViewBehavior onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(Objects.requireNonNull(viewGroup.getContext()));
    }

    /**
     * Linear scan returning the position of the first item with an equal key, or -1.
     */
    public final int indexOfKey(String key) {
        key.getClass();
        int i = 0;
        for (GroupItem groupItem : (List<GroupItem>) this.items) {
            if (ObjectsUtil.equal(groupItem.key, key)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final void updateItems(String newSelectedKey, List list, boolean navigable) {
        list.getClass();
        final String previousKey = this.selectedKey;
        // Finds the first item flagged selected in the old list, to compare with the new list's
        // first flagged item.
        Iterator it = this.items.iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((GroupItem) next).selected) {
                    break;
                }
            }
        }
        GroupItem oldSelectedItem = (GroupItem) next;
        final String oldSelectedItemKey = oldSelectedItem != null ? oldSelectedItem.key : null;
        Iterator newIterator = list.iterator();
        while (true) {
            if (!newIterator.hasNext()) {
                next = null;
                break;
            } else {
                next = newIterator.next();
                if (((GroupItem) next).selected) {
                    break;
                }
            }
        }
        GroupItem newSelectedItem = (GroupItem) next;
        final String newSelectedItemKey = newSelectedItem != null ? newSelectedItem.key : null;
        boolean contentChanged = true;
        int navigationChanged = 1;
        // Content counts as changed unless both lists have the same size and every position keeps
        // its key and label; other fields do not count.
        boolean sameSize = list.size() == this.items.size();
        if (sameSize) {
            contentChanged = false;
            Iterator indexIterator = ListExt.indices(list).iterator();
            while (true) {
                IndexIterator indices = (IndexIterator) indexIterator;
                if (!indices.hasNext) {
                    break;
                }
                int index = indices.nextInt();
                GroupItem oldItem = (GroupItem) this.items.get(index);
                GroupItem newItem = (GroupItem) list.get(index);
                if (!ObjectsUtil.equal(oldItem.key, newItem.key) || !ObjectsUtil.equal(oldItem.label, newItem.label)) {
                    contentChanged = true;
                    break;
                }
            }
        }
        boolean sameKey = ObjectsUtil.equal(newSelectedKey, previousKey);
        if (navigable == this.keyboardNavigable) {
            navigationChanged = 0;
        }
        // State is replaced before any notice so rows rebound in response already see the new
        // list, key and navigation flag.
        this.items = list;
        this.selectedKey = newSelectedKey;
        this.keyboardNavigable = navigable;
        if (contentChanged) {
            notifyDataSetChanged();
        } else {
            // Nothing visible changed: same content, same current key, same navigation mode and
            // same first selected item, so no notice is sent.
            if (sameKey && navigationChanged == 0 && ObjectsUtil.equal(oldSelectedItemKey, newSelectedItemKey)) {
                return;
            }
            // Only the rows whose key took part in the change are refreshed.
            Iterator keys = ListUtils.distinct(ArrayUtils.asList(new String[]{previousKey, newSelectedKey, oldSelectedItemKey, newSelectedItemKey})).iterator();
            // E.g. current moves from a at 0 to b at 2 while c at 1 stays the first selected item:
            // the distinct keys a, b, c notify rows 0, 2 and 1.
            while (keys.hasNext()) {
                Integer itemPosition = Integer.valueOf(indexOfKey((String) keys.next()));
                // Keys no longer in the list give -1 and are skipped.
                if (itemPosition.intValue() < 0) {
                    itemPosition = null;
                }
                if (itemPosition != null) {
                    this.observable.notifyItemChanged(itemPosition.intValue());
                }
            }
        }
    }
}
