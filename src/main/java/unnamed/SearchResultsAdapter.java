/*
 * Binds a list of PlaylistChannel rows to SearchViewHolder views, with stable item ids taken from
 * each channel id. setData replaces the state in one call: lists, focus, selection, pinned ids,
 * display flags and query. It rebuilds the row-number and position maps only when a list object
 * changes. It then asks for either a full refresh or redraws of just the rows whose focus or
 * selection moved. onBindViewHolder reads those fields to set one row's text, highlighting,
 * colors, background, logo loading and listeners. positionOf maps an id to its row for the partial
 * refresh.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class SearchResultsAdapter extends Handler2 {
    /**
     * Rows actually shown; positions and item ids index into this list.
     */
    public List items;
    /**
     * Source of the row numbers in each row's detail text; it may hold different channels from
     * items.
     */
    public List filteredItems;
    public String focusedId;
    public String selectedId;
    /**
     * Channel id to its 0-based index in items, rebuilt by setData when items changes.
     */
    public Map positionById;
    public Set pinnedIds;
    public boolean showSubtitle;
    public boolean showAction;
    public String query;
    public boolean keyboardMode;
    public boolean wrapNavigation;
    public final IndexedAction owner;
    /**
     * Channel id to its 1-based position in filteredItems as a string, rebuilt by setData when
     * filteredItems changes.
     */
    public Map textById;
    public IndexedFocusAction keyHandler;
    public IndexedAction onItemClick;
    public IndexedAction onItemFocus;
    public int dpadMode;
    public int textSizeOffset;

    /**
     * Starts with empty lists and maps, no pinned ids, the action area shown and an empty query.
     * Stable ids are enabled here to go with getItemId.
     */
    public SearchResultsAdapter(IndexedAction owner) {
        this.owner = owner;
        List empty = EmptyArray.INSTANCE;
        this.items = empty;
        this.filteredItems = empty;
        Map emptyMap = EmptyReadOnlyMap.INSTANCE;
        this.positionById = emptyMap;
        this.textById = emptyMap;
        this.pinnedIds = ExcludeFilter.INSTANCE;
        this.showAction = true;
        this.query = "";
        this.enableStableIds();
    }

    public final int positionOf(String channelId) {
        // getClass() forces a NullPointerException on a null id; an id not present in positionById
        // gives -1.
        channelId.getClass();
        Integer n = (Integer) this.positionById.get(channelId);
        return n != null ? n.intValue() : -1;
    }

    @Override
    public final long getItemId(int position) {
        // The item id is the channel id's hashCode widened to long, so a row keeps its id when the
        // list is reordered.
        return ((PlaylistChannel) this.items.get(position)).id.hashCode();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(Objects.requireNonNull(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(ViewBehavior viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        PlaylistChannel channel = (PlaylistChannel) this.items.get(position);
        // Row number text from textById; it is null when the channel is not in filteredItems and
        // then shows as empty text.
        String lineNumber = (String) this.textById.get(channel.id);
        String id = channel.id;
        boolean focused = ObjectsUtil.equal(id, this.focusedId);
        boolean selected = ObjectsUtil.equal(id, this.selectedId);
        boolean pinned = this.pinnedIds.contains(id);
        boolean showSubtitle = this.showSubtitle;
        boolean showAction = this.showAction;
        String query = this.query;
        ItemCallback onClick = new ItemCallback(this, channel, 0);
        ItemCallback onFocus = new ItemCallback(this, channel, 1);
        ItemCallback onLongClick = new ItemCallback(this, channel, 2);
        ImageView pinnedIcon = holder.iconView;
        TextView titleView = holder.titleView;
        TextView detailView = holder.subtitleView;
        View itemView = holder.itemView;
        TextView nameView = holder.channelNameView;
        // Base size 17 plus textSizeOffset, e.g. an offset of 3 gives 20.
        nameView.setTextSize(17.0f + this.textSizeOffset);
        ImageView logoView = holder.logoView;
        TextView artworkLabel = holder.logoCaption;
        String metadata = null;
        String channelNameText = channel.playlistSourceName;
        String displayName = channel.name;
        query.getClass();
        String label;
        // With showSubtitle on and a non-blank source name, the row shows "Name - Source";
        // otherwise just the name.
        if (showSubtitle && channelNameText != null && !StringsKt.isBlank(channelNameText)) {
            label = displayName + " - " + channelNameText;
        } else {
            label = displayName;
        }

        detailView.setText(lineNumber != null ? lineNumber : "");
        // Match spans are computed against displayName only, so highlights fall within the name at
        // the start of label.
        nameView.setText(ViewUtils.highlight(label, StatsReporter.matchSpans(query, displayName)));

        String programText;
        // A blank query shows the current program title. Otherwise the current title is shown if
        // it matches, then the next title if it matches, and the current title if neither does.
        // Example: a query matching only the next program's title shows and highlights that next
        // title.
        if (StringsKt.isBlank(query)) {
            programText = channel.currentProgramTitle;
            if (programText == null) {
                programText = "";
            }
        } else {
            String trimmed = StringsKt.trim(query).toString();
            if (!StringsKt.isBlank(trimmed)) {
                String normalized = StatsReporter.normalize(trimmed);
                String current = channel.currentProgramTitle;
                if (current == null) {
                    current = "";
                }
                if (StatsReporter.matches(current, trimmed, normalized)) {
                    programText = current;
                } else {
                    String next = channel.nextProgramTitle;
                    if (next == null) {
                        next = "";
                    }
                    programText = StatsReporter.matches(next, trimmed, normalized) ? next : current;
                }
            } else {
                programText = channel.currentProgramTitle;
                if (programText == null) {
                    programText = "";
                }
            }
        }

        titleView.setText(ViewUtils.highlight(programText, StatsReporter.matchSpans(query, programText)));
        // Colors are read from ThemePalettes.current at bind time, so a palette change shows only
        // once rows are rebound.
        nameView.setTextColor(selected ? ThemePalettes.current.selectedText : ThemePalettes.current.text);
        titleView.setTextColor(selected ? ThemePalettes.current.selectedSubtext : ThemePalettes.current.subtext);
        detailView.setTextColor(selected ? ThemePalettes.current.selectedSubtext : ThemePalettes.current.subtext);
        artworkLabel.setTextColor(selected ? ThemePalettes.current.selectedText : ThemePalettes.current.text);
        // Bold marks focus as well as selection, while setSelected follows selection alone.
        nameView.getPaint().setFakeBoldText(selected || focused);
        nameView.setSelected(selected);
        detailView.getPaint().setFakeBoldText(selected || focused);
        // 0 and 8 are View.VISIBLE and View.GONE.
        pinnedIcon.setVisibility(pinned ? 0 : 8);
        pinnedIcon.setColorFilter(selected ? ThemePalettes.current.selectedSubtext : ThemePalettes.current.iconTint);

        Drawable background = null;
        // Selection takes precedence over focus. With neither, null removes any background left
        // from the row this view showed before.
        if (selected) {
            background = ViewUtils.createBackground(ThemePalettes.current.selectedBackground, 6);
        } else if (focused) {
            background = ViewUtils.createBackground(ThemePalettes.current.focusBackground, 6);
        }
        itemView.setBackground(background);

        holder.actionContainer.setVisibility(showAction ? 0 : 8);

        ArtworkSource artwork;
        // Artwork is resolved only when the action area is shown; otherwise the null-artwork
        // branch below runs.
        if (showAction) {
            String channelMedia = channel.logoUrl;
            ChannelOverride channelOverride = channel.mediaInfo;
            artwork = ObjectsUtil.resolveArtwork(displayName, channelMedia, channelOverride != null ? channelOverride.cachedLogoUrl : null);
        } else {
            artwork = null;
        }

        // Image artwork shows the logo view and loads the url with theme-colored placeholder and
        // error drawables. The caption shows only when findArtwork returns an override for the
        // name. The SelectedProgramState callback receives the channel, the image and the holder.
        if (artwork instanceof Image) {
            ArtworkResource override = ObjectsUtil.findArtwork(displayName);
            logoView.setVisibility(0);
            artworkLabel.setVisibility(override != null ? 0 : 8);
            ArtworkResource value = override;
            if (!(override instanceof ArtworkResource)) {
                value = null;
            }
            if (value != null) {
                metadata = value.text;
            }
            artworkLabel.setText(metadata != null ? metadata : "");
            String imageUrl = ((Image) artwork).url;
            ImageCache imageLoader = NullPlaceholder.getImageLoader(logoView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(logoView.getContext());
            requestBuilder.tag = imageUrl;
            requestBuilder.setImageView(logoView);
            requestBuilder.resizeScale = TransitionFactory.instance;
            requestBuilder.placeholderDrawable = new ColorDrawable(ThemePalettes.current.placeholder);
            requestBuilder.placeholderResId = 0;
            requestBuilder.errorDrawable = new ColorDrawable(ThemePalettes.current.placeholder);
            requestBuilder.errorResId = 0;
            requestBuilder.callback = new SelectedProgramState(channel, (Image) artwork, holder, channel, (Image) artwork);
            imageLoader.enqueue(requestBuilder.build());
        } else if (artwork instanceof ArtworkResource) {
            ImageCache imageLoader = NullPlaceholder.getImageLoader(logoView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(logoView.getContext());
            requestBuilder.tag = null;
            requestBuilder.setImageView(logoView);
            imageLoader.enqueue(requestBuilder.build());
            logoView.setVisibility(8);
            artworkLabel.setVisibility(0);
            artworkLabel.setText(((ArtworkResource) artwork).text);
        } else {
            // Any other artwork type returns here, before the listeners below are set.
            if (artwork != null) {
                Assertions.noWhenBranchMatched();
                return;
            }

            // No artwork uses the same null-tag request, then hides both logo and caption and
            // clears the caption text.
            ImageCache imageLoader = NullPlaceholder.getImageLoader(logoView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(logoView.getContext());
            requestBuilder.tag = null;
            requestBuilder.setImageView(logoView);
            imageLoader.enqueue(requestBuilder.build());
            logoView.setVisibility(8);
            artworkLabel.setVisibility(8);
            artworkLabel.setText("");
        }

        // Listeners are replaced on every bind so a reused view acts for this row's channel. The
        // three ItemCallbacks differ only by kind 0, 1 and 2.
        itemView.setOnClickListener(new ControlClickListener(0, onClick));
        itemView.setOnFocusChangeListener(new FocusChangeHandler(0, onFocus));
        itemView.setOnKeyListener(new DpadKeyListener(keyboardMode, onLongClick, wrapNavigation, keyHandler));
        ViewUtils.applyPadding(itemView, dpadMode);
    }

    /**
     * items, filteredItems, pinnedIds and query must be non-null. The lists are checked up front,
     * and the other two are dereferenced by the equality test.
     */
    public final void setData(List items, List filteredItems, String focusedId, String selectedId, Set pinnedIds, boolean showSubtitle, boolean showAction, String query, boolean keyboardMode, boolean wrapNavigation) {
        items.getClass();
        filteredItems.getClass();

        List oldItems = this.items;
        List oldFiltered = this.filteredItems;
        String oldFocused = this.focusedId;
        String oldSelected = this.selectedId;
        // Lists are compared by reference, so a new list with the same contents still counts as a
        // change. focusedId and selectedId are left out here and handled at the end.
        boolean unchanged = items == oldItems
                && filteredItems == oldFiltered
                && pinnedIds.equals(this.pinnedIds)
                && showSubtitle == this.showSubtitle
                && showAction == this.showAction
                && query.equals(this.query)
                && keyboardMode == this.keyboardMode
                && wrapNavigation == this.wrapNavigation;

        if (filteredItems != oldFiltered) {
            // Builds id to 1-based number strings, e.g. filteredItems [A, B, C] gives A to "1", B
            // to "2" and C to "3".
            List numbered = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredItems, 10));
            int index = 0;
            Iterator iterator = filteredItems.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int position = index + 1;
                // index only goes negative after int overflow past Integer.MAX_VALUE items.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                PlaylistChannel channel = (PlaylistChannel) item;
                numbered.add(new Pair2(channel.id, String.valueOf(position)));
                index = position;
            }
            this.textById = MapHelpers.toMap(numbered);
        }

        if (items != oldItems) {
            // Builds id to 0-based index in items, e.g. [A, B] gives A to 0 and B to 1; positionOf
            // reads this map.
            List positions = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            int index = 0;
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int position = index + 1;
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                PlaylistChannel channel = (PlaylistChannel) item;
                positions.add(new Pair2(channel.id, index));
                index = position;
            }
            this.positionById = MapHelpers.toMap(positions);
        }

        // Fields are stored before any notification, so rows rebound afterwards read the new
        // state.
        this.items = items;
        this.filteredItems = filteredItems;
        this.focusedId = focusedId;
        this.selectedId = selectedId;
        this.pinnedIds = pinnedIds;
        this.showSubtitle = showSubtitle;
        this.showAction = showAction;
        this.query = query;
        this.keyboardMode = keyboardMode;
        this.wrapNavigation = wrapNavigation;

        // Any change other than focus or selection redraws every row.
        if (!unchanged) {
            this.notifyDataSetChanged();
        } else if (!ObjectsUtil.equal(oldFocused, focusedId) || !ObjectsUtil.equal(oldSelected, selectedId)) {
            // Only the rows whose focus or selection moved are redrawn.
            ArrayList changed = ListConversions.toArrayList(OrderedSets.setOf(ArrayUtils.asList(new String[]{oldFocused, focusedId, oldSelected, selectedId}).toArray()));
            // Each collected id is mapped to its row, and null ids or ids missing from items are
            // skipped. Example: focus moving from the row at 2 to the row at 5 with selection
            // unchanged notifies 2 and 5, plus the selected row's position if it has one.
            Iterator iterator = changed.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                String id = (String) element;
                int position = id != null ? this.positionOf(id) : -1;
                Number item;
                if (position >= 0) {
                    item = position;
                } else {
                    item = null;
                }
                if (item != null) {
                    int index = item.intValue();
                    this.observers.notifyItemChanged(index);
                }
            }
        }
    }
}
