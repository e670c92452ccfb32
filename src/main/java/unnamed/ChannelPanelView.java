/*
 * Builds and drives a channel menu panel: a horizontal row holding a rail, a group list and a
 * stacked area for the channel list, source list, search box and an empty-state message, plus a
 * floating preview placed to the right of the row. render takes the UI state and a focus request,
 * then sets palette colours, panel visibility, column widths, adapter data, the preview binding
 * and the empty message. applyFocusRequest moves focus to the rail, a group row or a channel row.
 * updateRailWidth sizes the row from the view width; onSizeChanged calls it again with the compact
 * flags that render last stored. Row, rail and preview events go to the owner through the callback
 * fields, and taps outside both the row and the preview are reported as blank-area clicks.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * Keeps no content of its own beyond layout flags; each render call rebuilds what is shown from
 * the given state and request.
 */
public final class ChannelPanelView extends FrameLayout {
   /**
    * Its width is set by updateRailWidth. Its bounds, together with the preview's, decide which
    * taps count as blank-area clicks.
    */
   public final LinearLayout contentRow;
   public final RailView railView;
   public final PreviewPanel previewPanel;
   public final SelectableListAdapter groupAdapter;
   public final SearchResultsAdapter channelAdapter;
   public final SourceAdapter sourceAdapter;
   public final RecyclerView groupList;
   public final View leftDivider;
   public final View rightDivider;
   public final RecyclerView channelList;
   public final RecyclerView sourceList;
   public final TextView emptyMessage;
   public final LinearLayout searchBox;
   public final EditText searchInput;
   /**
    * Stacks channelList, sourceList, searchBox and emptyMessage in that order, so later children
    * draw above earlier ones. render toggles their visibility and brings searchBox or emptyMessage
    * to the front when needed.
    */
   public final FrameLayout listHolder;
   /**
    * Kept as a field so render can recolour it from the palette without replacing the drawable.
    */
   public final GradientDrawable panelBackground;
   /**
    * Last width computed by updateRailWidth, and 0 until then. While it is 0, positionPreview
    * falls back to the row's layout width or its measured width.
    */
   public int panelWidth;
   /**
    * True while a gesture that began outside both the row and the preview is still in progress.
    */
   public boolean touchActive;
   /**
    * Stored by render and reused by onSizeChanged to recompute the panel width.
    */
   public boolean compact;
   public boolean compactMenuMode;
   public boolean searchTextUpdating;
   /**
    * Extra sp added to each text size. setTextSizeOffset pushes it to the three adapters, and
    * render copies it to the rail.
    */
   public int textSizeOffset;
   /**
    * Listener slots set by the owner. In this class only onBlankAreaClicked is invoked, from
    * onTouchEvent, and it is skipped when null.
    */
   public ActionCallback onRailItemClicked;
   public Callback onRailFocused;
   public ActionCallback onGroupClicked;
   public ActionCallback onGroupFocused;
   public ActionCallback onChannelClicked;
   public ActionCallback onChannelFocused;
   public ActionCallback onChannelPreviewRequested;
   public ActionCallback onSourceClicked;
   public ActionCallback onSearchQueryChanged;
   public ActionCallback onPreviewActionClicked;
   public Callback onBlankAreaClicked;
   public Callback onCompactRailRequested;

   /**
    * Creates every child view once, wires the adapters and listeners back to this view, then
    * assembles the hierarchy. After this, render only changes colours, sizes, data and visibility.
    */
   public ChannelPanelView(MainActivity context) {
      super(context, null);
      GradientDrawable background = new GradientDrawable();
      background.setColor(ThemePalettes.current.panelColor);
      // Corner pairs run top-left, top-right, bottom-right, bottom-left, so the left corners stay
      // square and the right corners get an 18 dp radius.
      background.setCornerRadii(new float[]{0.0F, 0.0F, UiUtils.dpF(18), UiUtils.dpF(18), UiUtils.dpF(18), UiUtils.dpF(18), 0.0F, 0.0F});
      this.panelBackground = background;
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(0);
      row.setBackground(this.panelBackground);
      this.contentRow = row;
      this.railView = new RailView(context);
      // Each adapter, rail and preview hook gets its own IndexedAction number, 0 to 7, each used
      // once. The two key handlers use IndexedFocusAction numbers 0 and 1.
      SelectableListAdapter groups = new SelectableListAdapter(new IndexedAction(3, this));
      groups.onSelect = new IndexedAction(4, this);
      groups.keyHandler = new IndexedFocusAction(0, this);
      this.groupAdapter = groups;
      SearchResultsAdapter channels = new SearchResultsAdapter(new IndexedAction(5, this));
      channels.onItemClick = new IndexedAction(6, this);
      channels.onItemFocus = new IndexedAction(7, this);
      channels.keyHandler = new IndexedFocusAction(1, this);
      this.channelAdapter = channels;
      this.sourceAdapter = new SourceAdapter(new IndexedAction(0, this));
      this.previewPanel = new PreviewPanel(context, new IndexedAction(1, this));
      this.groupList = createRecyclerView(context, this.groupAdapter);
      View left = new View(context);
      left.setBackgroundColor(ThemePalettes.current.dividerColor);
      this.leftDivider = left;
      View right = new View(context);
      right.setBackgroundColor(ThemePalettes.current.dividerColor);
      this.rightDivider = right;
      this.channelList = createRecyclerView(context, this.channelAdapter);
      this.sourceList = createRecyclerView(context, this.sourceAdapter);
      TextView message = new TextView(context);
      // Gravity 17 centres the text. It is neither focusable nor clickable, so D-pad focus skips
      // it, and it stays GONE until render has a message.
      message.setGravity(17);
      message.setPadding(UiUtils.dp(32), UiUtils.dp(32), UiUtils.dp(32), UiUtils.dp(32));
      message.setTextColor(ThemePalettes.current.secondaryTextColor);
      message.setTextSize(17.0F);
      message.setFocusable(false);
      message.setClickable(false);
      message.setVisibility(View.GONE);
      this.emptyMessage = message;
      LinearLayout box = new LinearLayout(context);
      // Vertical box. Its 18 dp top and 12 dp bottom padding around the 58 dp input give 88 dp,
      // the top inset render gives the channel list in search mode.
      box.setOrientation(1);
      box.setPadding(UiUtils.dp(20), UiUtils.dp(18), UiUtils.dp(20), UiUtils.dp(12));
      this.searchBox = box;
      EditText input = new EditText(context);
      // Starts with white text; the first visible render replaces this with the palette text
      // colour.
      input.setTextColor(-1);
      input.setHintTextColor(ThemePalettes.current.hintColor);
      input.setTextSize(18.0F);
      input.setHint(context.getString(R.string.search));
      input.setMinHeight(UiUtils.dp(50));
      input.setGravity(16);
      input.setPadding(UiUtils.dp(18), 0, UiUtils.dp(18), 0);
      input.setBackground(UiUtils.roundedRect(ThemePalettes.current.inputColor, 6));
      // Input type 1 gives single-line plain text that can take focus from both the D-pad and
      // touch.
      input.setInputType(1);
      input.setSingleLine(true);
      input.setFocusable(true);
      input.setFocusableInTouchMode(true);
      this.searchInput = input;
      this.listHolder = new FrameLayout(context);
      // The root is transparent and starts GONE; render shows it when the request is visible.
      this.setBackgroundColor(0);
      this.setVisibility(View.GONE);
      this.railView.onItemSelected = new IndexedAction(2, this);
      this.railView.setOnFocusChangeListener(new FocusChangeHandler(2, this));
      // The watcher is added after the input is fully set up, so the hint and other settings made
      // above do not reach it as edits.
      this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
      // Wrap width, full height, start gravity and 28 dp vertical margins. updateRailWidth later
      // replaces the width with a fixed pixel value.
      FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(-2, -1, 8388611);
      rowParams.topMargin = UiUtils.dp(28);
      rowParams.bottomMargin = UiUtils.dp(28);
      this.addView(this.contentRow, rowParams);
      // The preview starts at the top-left at 360 by 240 dp; positionPreview later sets its left
      // margin.
      FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(UiUtils.dp(360), UiUtils.dp(240));
      previewParams.leftMargin = 0;
      previewParams.topMargin = 0;
      this.addView(this.previewPanel, previewParams);
      // The rail and group list start at 120 and 260 px, and render overwrites both once
      // panelWidth is known. listHolder takes the rest of the row through weight 1.
      this.contentRow.addView(this.railView, new LinearLayout.LayoutParams(120, -1));
      this.contentRow.addView(this.leftDivider, new LinearLayout.LayoutParams(UiUtils.dp(1), -1));
      this.contentRow.addView(this.groupList, new LinearLayout.LayoutParams(260, -1));
      this.contentRow.addView(this.rightDivider, new LinearLayout.LayoutParams(UiUtils.dp(1), -1));
      this.contentRow.addView(this.listHolder, new LinearLayout.LayoutParams(0, -1, 1.0F));
      this.listHolder.addView(this.channelList, new FrameLayout.LayoutParams(-1, -1));
      this.listHolder.addView(this.sourceList, new FrameLayout.LayoutParams(-1, -1));
      this.searchBox.addView(this.searchInput, new LinearLayout.LayoutParams(-1, UiUtils.dp(58)));
      // searchBox is added after both lists, so it draws over the top of channelList. emptyMessage
      // is added last and covers the whole holder.
      this.listHolder.addView(this.searchBox, new FrameLayout.LayoutParams(-1, -2));
      this.listHolder.addView(this.emptyMessage, new FrameLayout.LayoutParams(-1, -1));
   }

   /**
    * Shared setup for the three lists. The item animator is off and the size is fixed. The list
    * itself is not focusable, and 262144 lets descendants take focus before the list, so D-pad
    * focus lands on rows. Over-scroll mode 2 turns the edge effect off, and the background is
    * transparent.
    */
   public static RecyclerView createRecyclerView(MainActivity context, RecyclerAdapter adapter) {
      RecyclerView list = new RecyclerView(context);
      list.setAdapter(adapter);
      list.setLayoutManager(new LinearLayoutManager(1));
      list.setItemAnimator(null);
      list.setHasFixedSize(true);
      list.setFocusable(false);
      list.setDescendantFocusability(262144);
      list.setOverScrollMode(2);
      list.setBackgroundColor(0);
      return list;
   }

   public final ActionCallback getOnRailItemClicked() {
      return this.onRailItemClicked;
   }

   public final void setOnRailItemClicked(ActionCallback callback) {
      this.onRailItemClicked = callback;
   }

   public final Callback getOnRailFocused() {
      return this.onRailFocused;
   }

   public final void setOnRailFocused(Callback callback) {
      this.onRailFocused = callback;
   }

   public final ActionCallback getOnGroupClicked() {
      return this.onGroupClicked;
   }

   public final void setOnGroupClicked(ActionCallback callback) {
      this.onGroupClicked = callback;
   }

   public final ActionCallback getOnGroupFocused() {
      return this.onGroupFocused;
   }

   public final void setOnGroupFocused(ActionCallback callback) {
      this.onGroupFocused = callback;
   }

   public final ActionCallback getOnChannelClicked() {
      return this.onChannelClicked;
   }

   public final void setOnChannelClicked(ActionCallback callback) {
      this.onChannelClicked = callback;
   }

   public final ActionCallback getOnChannelFocused() {
      return this.onChannelFocused;
   }

   public final void setOnChannelFocused(ActionCallback callback) {
      this.onChannelFocused = callback;
   }

   public final ActionCallback getOnChannelPreviewRequested() {
      return this.onChannelPreviewRequested;
   }

   public final void setOnChannelPreviewRequested(ActionCallback callback) {
      this.onChannelPreviewRequested = callback;
   }

   public final ActionCallback getOnSourceClicked() {
      return this.onSourceClicked;
   }

   public final void setOnSourceClicked(ActionCallback callback) {
      this.onSourceClicked = callback;
   }

   public final ActionCallback getOnSearchQueryChanged() {
      return this.onSearchQueryChanged;
   }

   public final void setOnSearchQueryChanged(ActionCallback callback) {
      this.onSearchQueryChanged = callback;
   }

   public final ActionCallback getOnPreviewActionClicked() {
      return this.onPreviewActionClicked;
   }

   public final void setOnPreviewActionClicked(ActionCallback callback) {
      this.onPreviewActionClicked = callback;
   }

   public final Callback getOnBlankAreaClicked() {
      return this.onBlankAreaClicked;
   }

   public final void setOnBlankAreaClicked(Callback callback) {
      this.onBlankAreaClicked = callback;
   }

   public final Callback getOnCompactRailRequested() {
      return this.onCompactRailRequested;
   }

   public final void setOnCompactRailRequested(Callback callback) {
      this.onCompactRailRequested = callback;
   }

   /**
    * Returns early when the box already shows this value, so the cursor and the query callback are
    * left alone. For example, rendering query "news" while the box shows "news" changes nothing.
    */
   private final void setSearchText(String value) {
      EditText input = this.searchInput;
      Editable current = input.getText();
      if (ObjectsUtil.areEqual(current != null ? current.toString() : null, value)) {
         return;
      }
      // Suppresses the query callback while the text is set from state
      this.searchTextUpdating = true;
      input.setText(value);
      CharSequence updated = input.getText();
      // Puts the cursor after the new text, or at 0 when the text is null.
      input.setSelection(updated != null ? updated.length() : 0);
      this.searchTextUpdating = false;
   }

   /**
    * Changes the channel list's top margin only when it differs, so an unchanged render requests
    * no new layout. If the params are not FrameLayout params, the list is left as is.
    */
   private final void setChannelListTopInset(int topMarginPx) {
      View list = this.channelList;
      ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
      FrameLayout.LayoutParams params;
      if (layoutParams instanceof FrameLayout.LayoutParams) {
         params = (FrameLayout.LayoutParams) layoutParams;
      } else {
         params = null;
      }
      if (params != null && params.topMargin != topMarginPx) {
         params.topMargin = topMarginPx;
         list.setLayoutParams(params);
      }
   }

   /**
    * Acts only while the panel is visible and never takes focus from a target that already holds
    * it. Ordinals 0, 1 and 2 target the rail, the group list and the channel list, which also
    * shows the search results; other modes do nothing. In a list the target is the request's row,
    * so a move within the list (up and down) focuses the next row.
    */
   public final void applyFocusRequest(FocusRequest request) {
      // Visibility 0 is VISIBLE; a hidden panel ignores every focus request.
      if (this.getVisibility() == 0) {
         int ordinal = request.mode.ordinal();
         if (ordinal == 0) {
            View rail = this.railView;
            if (rail.getVisibility() == 0 && !rail.hasFocus()) {
               rail.requestFocus();
            }
         } else if (ordinal == 1) {
            RecyclerView list = this.groupList;
            // indexOfKey returns -1 for an unknown key, so rowHasFocus is false and the position
            // check below then drops the request.
            if (!rowHasFocus(list, this.groupAdapter.indexOfKey(request.groupKey))) {
               int position = this.groupAdapter.indexOfKey(request.groupKey);
               if (position >= 0) {
                  // A bound row takes focus at once. Otherwise the list scrolls to the row, and a
                  // task carrying the position is posted to run after the current pass.
                  RecyclerViewHolder holder = list.findViewHolderForAdapterPosition(position);
                  if (holder != null) {
                     View itemView = holder.itemView;
                     if (itemView != null) {
                        itemView.requestFocus();
                        return;
                     }
                  }
                  list.scrollToPosition(position);
                  list.post(new ScrollToPositionTask(this, position, 1));
               }
            }
         } else if (ordinal == 2 || request.mode == PanelMode.SEARCH_RESULTS) {
            RecyclerView list = this.channelList;
            // Without a focusId the position is -1, so the row check fails and the null check
            // below ends the request.
            if (!rowHasFocus(list, request.focusId != null ? this.channelAdapter.positionOf(request.focusId) : -1)) {
               String focusId = request.focusId;
               if (focusId != null) {
                  int position = this.channelAdapter.positionOf(focusId);
                  if (position >= 0) {
                     RecyclerViewHolder holder = list.findViewHolderForAdapterPosition(position);
                     if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                           itemView.requestFocus();
                           return;
                        }
                     }
                     list.scrollToPosition(position);
                     list.post(new ScrollToPositionTask(this, position, 0));
                  }
               }
            }
         }
      }
   }

   /**
    * True only when the row is bound and its itemView, or a view inside it, holds focus. Negative
    * positions and rows scrolled out of view count as unfocused, which makes callers try to focus
    * them.
    */
   private static boolean rowHasFocus(RecyclerView list, int position) {
      RecyclerViewHolder holder = position >= 0 ? list.findViewHolderForAdapterPosition(position) : null;
      return holder != null && holder.itemView.hasFocus();
   }

   /**
    * Does nothing for a null id, a hidden preview, or a channel that channelAdapter does not
    * contain. Otherwise it raises the preview above the row, recomputes its left margin, and posts
    * a task with the channel's position to channelList.
    */
   public final void showPreviewFor(String channelId) {
      if (channelId != null) {
         View preview = this.previewPanel;
         if (preview.getVisibility() == 0) {
            int position = this.channelAdapter.positionOf(channelId);
            if (position >= 0) {
               preview.bringToFront();
               ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
               FrameLayout.LayoutParams params;
               if (layoutParams instanceof FrameLayout.LayoutParams) {
                  params = (FrameLayout.LayoutParams) layoutParams;
               } else {
                  params = null;
               }
               if (params != null) {
                  this.positionPreview(params);
                  preview.setLayoutParams(params);
               }
               this.channelList.post(new ScrollToPositionTask(this, position, 3));
            }
         }
      }
   }

   public final void positionPreview(FrameLayout.LayoutParams params) {
      // Row width comes from panelWidth if set, else from the row's fixed layout width, else from
      // its measured width, which is 0 before layout.
      View row = this.contentRow;
      int rowWidth;
      if (this.panelWidth > 0) {
         rowWidth = this.panelWidth;
      } else {
         ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
         FrameLayout.LayoutParams rowParams;
         if (layoutParams instanceof FrameLayout.LayoutParams) {
            rowParams = (FrameLayout.LayoutParams) layoutParams;
         } else {
            rowParams = null;
         }
         if (rowParams != null && rowParams.width > 0) {
            rowWidth = rowParams.width;
         } else {
            rowWidth = row.getWidth();
         }
      }
      // Place the preview right of the panel, clamped to the view's right edge
      int left = row.getLeft() + rowWidth + UiUtils.dp(12);
      // Before the first layout the display width stands in for the view's, as in updateRailWidth.
      int width = this.getWidth() > 0 ? this.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
      // Taking dp values as pixels: a row at 0 with width 998 gives left 1010. With a 1920 px view
      // and a 360 px preview, maxLeft is 1920 − 360 − 24 = 1536, so 1010 stays. On a 1200 px view,
      // maxLeft 816 pulls the preview over the row.
      int maxLeft = width - params.width - UiUtils.dp(24);
      // A preview wider than the view would give a negative maxLeft, so it is held at 0.
      if (maxLeft < 0) {
         maxLeft = 0;
      }
      if (left > maxLeft) {
         left = maxLeft;
      }
      // This floor is applied last, so it wins over maxLeft and the preview never starts left of
      // 12 dp past the row's left edge.
      int minLeft = row.getLeft() + UiUtils.dp(12);
      params.leftMargin = left < minLeft ? minLeft : left;
   }

   /**
    * Applies one state snapshot. The hidden, compact and settings-tab paths return early. Only the
    * remaining path sets the search text, binds the preview, picks the empty message and fills the
    * source list.
    */
   public final void render(LiveTvUiState uiState, FocusRequest request) {
      String errorMessage = uiState.errorMessage;
      Reminder pendingPlaybackSelection = uiState.pendingPlaybackSelection;
      boolean showPreviewWindow = uiState.showChannelPreviewWindow;
      List sources = uiState.sources;
      boolean isLoading = uiState.isLoading;
      PlaylistChannel selectedChannel = uiState.selectedChannel;
      List favoriteChannelIds = uiState.favoriteChannelIds;
      boolean compactMenuEnabled = uiState.compactMenuModeEnabled;
      String sourceId = request.sourceId;
      PanelAction action = request.action;
      String query = request.searchQuery;
      List channels = request.channels;
      String groupKey = request.groupKey;
      PanelTab tab = request.tab;
      String focusId = request.focusId;
      PanelMode mode = request.mode;
      // Colours are read again from ThemePalettes.current on every render, so a palette change
      // shows on the next call even while the panel is hidden.
      this.panelBackground.setColor(ThemePalettes.current.panelColor);
      EditText input = this.searchInput;
      input.setTextColor(ThemePalettes.current.textColor);
      input.setHintTextColor(ThemePalettes.current.hintColor);
      input.setBackground(UiUtils.roundedRect(ThemePalettes.current.inputColor, 6));
      TextView empty = this.emptyMessage;
      empty.setTextColor(ThemePalettes.current.secondaryTextColor);
      View leftDivider = this.leftDivider;
      leftDivider.setBackgroundColor(ThemePalettes.current.dividerColor);
      View rightDivider = this.rightDivider;
      rightDivider.setBackgroundColor(ThemePalettes.current.dividerColor);
      PreviewPanel preview = this.previewPanel;
      preview.setBackground(UiUtils.roundedRect(ThemePalettes.current.panelColor, 14));
      RailView rail = this.railView;
      rail.invalidate();
      boolean visible = request.visible;
      this.setVisibility(visible ? 0 : 8);
      // Hiding clears the preview and the empty message and skips everything else, so adapter data
      // stays as it was last set.
      if (!visible) {
         PreviewPanel.clear(preview);
         empty.setVisibility(8);
         return;
      }
      empty.setVisibility(8);
      // With no source (not loading, not configured and no sources), the panel goes compact unless
      // the compact menu is on. Compact means only a full-width rail is shown.
      boolean noSource = !isLoading && !uiState.isConfigured && sources.isEmpty();
      boolean compact = noSource && !compactMenuEnabled;
      this.compact = compact;
      this.compactMenuMode = compactMenuEnabled;
      FontSize fontSize = uiState.appFontSize;
      // LARGE adds 2 sp on top of its own offset. setTextSizeOffset refreshes only the adapters
      // whose offset actually changed.
      this.setTextSizeOffset(fontSize.offset + (fontSize == FontSize.LARGE ? 2 : 0));
      // The rail always shows in compact mode and without the compact menu. With the compact menu
      // it shows only while the mode is RAIL.
      boolean showRail = compact || !compactMenuEnabled || mode == PanelMode.RAIL;
      boolean railExpanded;
      // Compact forces the rail open and the compact menu forces it closed. Otherwise it opens in
      // RAIL mode, or always when auto-collapse is off.
      if (compact) {
         railExpanded = true;
      } else if (!compactMenuEnabled) {
         railExpanded = mode == PanelMode.RAIL || !uiState.railAutoCollapseEnabled;
      } else {
         railExpanded = false;
      }
      // Example with a 1920 px view and no compact menu: panelWidth is 998. An expanded rail gets
      // 998 × 0.28 = 279 and the groups get 998 × 0.22 = 219. A collapsed rail gets 119 and the
      // groups get 249.
      int panelWidth = this.updateRailWidth(compact, this.compactMenuMode);
      View groupList = this.groupList;
      if (panelWidth > 0) {
         int railWidth;
         if (compact) {
            railWidth = panelWidth;
         } else if (railExpanded) {
            railWidth = (int) (panelWidth * 0.28F);
         } else {
            railWidth = (int) (panelWidth * 0.12F);
            // With the compact menu, panelWidth is 1920 × 0.52 × 0.6 = 599, so a collapsed rail
            // gets 71 px. The dp(72) floor raises it whenever it is larger.
            int minRailWidth = this.compactMenuMode ? UiUtils.dp(72) : 0;
            if (railWidth < minRailWidth) {
               railWidth = minRailWidth;
            }
         }
         float factor;
         // A hidden rail leaves more room, so the group list gets 0.3 of the panel.
         if (!showRail) {
            factor = 0.3F;
         } else if (railExpanded) {
            factor = 0.22F;
         } else {
            factor = 0.25F;
         }
         int groupWidth = (int) (panelWidth * factor);
         // The group list must fit a four-character bold label at the current text size
         Paint paint = new Paint(1);
         // Unit 2 measures in sp, at 17 plus the offset. The minimum group width is this bold
         // label plus 12 dp and 6 dp of padding.
         paint.setTextSize(TypedValue.applyDimension(2, this.textSizeOffset + 17.0F, this.getResources().getDisplayMetrics()));
         paint.setFakeBoldText(true);
         int labelWidth = (int) Math.ceil(paint.measureText("\u6c49\u5b57\u6c49\u5b57"));
         int minGroupWidth = UiUtils.dp(12) + labelWidth + UiUtils.dp(6);
         if (groupWidth < minGroupWidth) {
            groupWidth = minGroupWidth;
         }
         // Params are reassigned only on change, so a render that keeps the same widths triggers
         // no relayout.
         if (rail.getLayoutParams().width != railWidth) {
            ViewGroup.LayoutParams layoutParams = rail.getLayoutParams();
            layoutParams.width = railWidth;
            rail.setLayoutParams(layoutParams);
         }
         if (groupList.getLayoutParams().width != groupWidth) {
            ViewGroup.LayoutParams layoutParams = groupList.getLayoutParams();
            layoutParams.width = groupWidth;
            groupList.setLayoutParams(layoutParams);
         }
      }
      rail.setVisibility(showRail ? 0 : 8);
      boolean railFocused = mode == PanelMode.RAIL;
      int textSizeOffset = this.textSizeOffset;
      // The rail draws from these fields, so the invalidate below repaints it with the new tab,
      // expansion, focus flag and text size.
      rail.tab = tab;
      rail.expanded = railExpanded;
      rail.railFocused = railFocused;
      rail.textSizeOffset = textSizeOffset;
      rail.invalidate();
      EmptyItemSet emptySet = EmptyItemSet.INSTANCE;
      EmptyItemList emptyList = EmptyItemList.INSTANCE;
      View searchBox = this.searchBox;
      View channelList = this.channelList;
      SourceAdapter sourceAdapter = this.sourceAdapter;
      View sourceList = this.sourceList;
      SelectableListAdapter groupAdapter = this.groupAdapter;
      // Compact mode empties the groups, channels and sources and hides every column except the
      // rail. The channel adapter still receives uiState.channels as its second argument.
      if (compact) {
         groupAdapter.updateItems(null, emptyList, false);
         this.channelAdapter.setData(emptyList, uiState.channels, null, null, emptySet, false, uiState.showChannelLogosInList, "", false, false);
         sourceAdapter.update(null, null, emptyList);
         groupList.setVisibility(8);
         channelList.setVisibility(8);
         sourceList.setVisibility(8);
         searchBox.setVisibility(8);
         leftDivider.setVisibility(8);
         rightDivider.setVisibility(8);
         PreviewPanel.clear(preview);
         return;
      }
      List availableGroups = uiState.availableGroups;
      String allLabel = this.getContext().getString(R.string.native_group_all);
      SectionList groupItems = UiUtils.newListBuilder();
      // The all-groups entry comes first with key "__all". Each item is selected when its key
      // equals the request's groupKey, so groupKey must be non-null here.
      groupItems.add(new GroupItem("__all", allLabel, groupKey.equals("__all")));
      // Normalized group names follow in the order ListUtils.ordered gives, each name serving as
      // both key and label.
      for (String group : (List<String>) ListUtils.ordered(1, PlaylistUtils.normalizeGroups(availableGroups))) {
         groupItems.add(new GroupItem(group, group, groupKey.equals(group)));
      }
      SectionList builtGroups = UiUtils.build(groupItems);
      // A focused key is passed only in GROUPS mode. The last argument is true when the compact
      // menu has hidden the rail.
      groupAdapter.updateItems(mode == PanelMode.GROUPS ? groupKey : null, builtGroups, compactMenuEnabled && !showRail);
      boolean searchVisible = tab == PanelTab.SEARCH || mode == PanelMode.SEARCH_INPUT || mode == PanelMode.SEARCH_RESULTS;
      boolean sourcesVisible = tab == PanelTab.SOURCES || mode == PanelMode.SOURCES;
      boolean favoritesTab = tab == PanelTab.FAVORITES;
      boolean settingsTab = tab == PanelTab.SETTINGS;
      // Groups appear only on tabs other than search, sources, favorites and settings, and only
      // when the group menu is not hidden.
      boolean groupsVisible = !uiState.hideGroupMenuEnabled && !searchVisible && !sourcesVisible && !favoritesTab && !settingsTab;
      PlaylistChannel previewChannel = null;
      // The preview channel is the request's focused one, looked up in the search results when
      // search is visible or in the channel list otherwise; it is found only in CHANNELS,
      // SEARCH_RESULTS or PREVIEW_ACTIONS mode.
      if (showPreviewWindow && !sourcesVisible && !settingsTab
            && (mode == PanelMode.CHANNELS || mode == PanelMode.SEARCH_RESULTS || mode == PanelMode.PREVIEW_ACTIONS)) {
         Iterator iterator = (searchVisible ? request.searchResults : channels).iterator();
         while (iterator.hasNext()) {
            PlaylistChannel candidate = (PlaylistChannel) iterator.next();
            if (ObjectsUtil.areEqual(candidate.id, focusId)) {
               previewChannel = candidate;
               break;
            }
         }
      }
      // The preview is refused when either the previewed or the selected channel is likely UHD.
      boolean previewAllowed = showPreviewWindow && previewChannel != null && !previewChannel.isLikelyUhd
            && (selectedChannel == null || !selectedChannel.isLikelyUhd);
      // The search results are shown in the channel list too, so it is not hidden in between: a
      // hidden list would drop the focus of the result row.
      channelList.setVisibility(!sourcesVisible && !settingsTab ? 0 : 8);
      groupList.setVisibility(groupsVisible ? 0 : 8);
      // The left divider follows the rail, but never on the settings tab.
      leftDivider.setVisibility(showRail && !settingsTab ? 0 : 8);
      rightDivider.setVisibility(groupsVisible ? 0 : 8);
      sourceList.setVisibility(sourcesVisible ? 0 : 8);
      searchBox.setVisibility(searchVisible ? 0 : 8);
      // The settings tab empties the channel list and hides the source list and the preview before
      // returning.
      if (settingsTab) {
         this.channelAdapter.setData(emptyList, uiState.channels, null, null, emptySet, false, uiState.showChannelLogosInList, "", false, false);
         sourceList.setVisibility(8);
         PreviewPanel.clear(preview);
         return;
      }
      // The channel that is playing or about to play
      PlaylistChannel playingChannel;
      // Picks the pending selection's requested channel, then its fallback, then the selected
      // channel. For example, a pending selection with no requested channel and fallback X gives X
      // even when another channel is selected.
      if (pendingPlaybackSelection == null || (playingChannel = pendingPlaybackSelection.requestedChannel) == null) {
         if (pendingPlaybackSelection != null) {
            playingChannel = pendingPlaybackSelection.fallbackChannel;
         } else {
            playingChannel = selectedChannel;
         }
      }
      String playingChannelId = playingChannel != null ? playingChannel.id : null;
      int sourceIndex = 0;
      if (searchVisible) {
         this.setSearchText(query);
         // 88 dp equals the search box's full height, so the first result row starts below the
         // box.
         this.setChannelListTopInset(UiUtils.dp(88));
         // A result row is marked focused only in SEARCH_RESULTS mode; in SEARCH_INPUT the box
         // keeps focus.
         String focusedResultId = mode == PanelMode.SEARCH_RESULTS ? focusId : null;
         Set favoriteIds = ListUtils.toSet(favoriteChannelIds);
         this.channelAdapter.setData(request.searchResults, uiState.channels, playingChannelId, focusedResultId, favoriteIds, true, uiState.showChannelLogosInList, query, uiState.showChannelPreviewWindow, false);
         channelList.setVisibility(0);
         // Raises the search box above emptyMessage, which was added after it in listHolder.
         searchBox.bringToFront();
         boolean favorite = ListUtils.contains(favoriteChannelIds, previewChannel != null ? previewChannel.id : null);
         PanelAction previewAction = mode == PanelMode.PREVIEW_ACTIONS ? action : null;
         this.previewPanel.bind(previewChannel, favorite, previewAction, previewAllowed, uiState.playbackDecoderMode, uiState.rtspTransportMode);
         this.showPreviewFor(previewChannel != null ? previewChannel.id : null);
      } else {
         if (favoritesTab) {
            // The favorites tab ignores the request's list and shows the state's favorite
            // channels.
            channels = uiState.favoriteChannels;
         }
         this.setChannelListTopInset(0);
         // Keep the focused channel only if it is in the shown list
         String focusedChannelId = null;
         // A focusId that is missing from the shown list is dropped, so no stale row is marked.
         if (mode == PanelMode.CHANNELS && focusId != null) {
            Iterator iterator = channels.iterator();
            while (iterator.hasNext()) {
               if (ObjectsUtil.areEqual(((PlaylistChannel) iterator.next()).id, focusId)) {
                  focusedChannelId = focusId;
                  break;
               }
            }
         }
         Set favoriteIds = ListUtils.toSet(favoriteChannelIds);
         // Compact rows are used only when the compact menu has hidden both the rail and the group
         // list.
         boolean compactChannels = compactMenuEnabled && !showRail && !groupsVisible;
         this.channelAdapter.setData(channels, uiState.channels, playingChannelId, focusedChannelId, favoriteIds, favoritesTab, uiState.showChannelLogosInList, "", uiState.showChannelPreviewWindow, compactChannels);
         boolean favorite = ListUtils.contains(favoriteChannelIds, previewChannel != null ? previewChannel.id : null);
         PanelAction previewAction = mode == PanelMode.PREVIEW_ACTIONS ? action : null;
         this.previewPanel.bind(previewChannel, favorite, previewAction, previewAllowed, uiState.playbackDecoderMode, uiState.rtspTransportMode);
         this.showPreviewFor(previewChannel != null ? previewChannel.id : null);
         String message;
         // The message is picked in this order: loading, load error, no source, empty favorites,
         // then generic. For example, an empty list with an error set while still loading shows
         // the loading title.
         if (channels.isEmpty() && !sourcesVisible) {
            if (isLoading) {
               message = this.getContext().getString(R.string.status_loading_title);
            } else if (errorMessage != null) {
               message = this.getContext().getString(R.string.native_menu_channel_load_failed_pattern, errorMessage);
            } else if (noSource) {
               message = this.getContext().getString(R.string.native_status_no_source);
            } else if (favoritesTab) {
               message = this.getContext().getString(R.string.native_menu_no_favorite_channels);
            } else {
               message = this.getContext().getString(R.string.native_menu_no_channels);
            }
         } else {
            message = null;
         }
         empty.setText(message);
         empty.setVisibility(message != null ? 0 : 8);
         if (message != null) {
            empty.bringToFront();
         }
      }
      // Source rows are marked focused only in SOURCES mode, and the scroll below needs a
      // sourceId.
      if (sourcesVisible) {
         sourceAdapter.update(uiState.selectedSourceId, mode == PanelMode.SOURCES ? sourceId : null, sources);
         if (sourceId != null) {
            // Counts rows until the id matches. For example, ids a, b, c with sourceId c give 2,
            // while a missing id gives -1 and returns without scrolling.
            Iterator iterator = sourceAdapter.items.iterator();
            while (true) {
               if (!iterator.hasNext()) {
                  sourceIndex = -1;
                  break;
               }
               if (ObjectsUtil.areEqual(((PlaylistSource) iterator.next()).id, sourceId)) {
                  break;
               }
               sourceIndex++;
            }
            if (sourceIndex < 0) {
               return;
            }
            sourceList.post(new ScrollToPositionTask(sourceIndex, this));
         }
      }
   }

   /**
    * Uses the view width, or the display width before the first layout. Compact mode gives dp(240)
    * capped at 0.42 of the width, for example 168 px on a 400 px view. Otherwise the width is 0.52
    * of the view, or 0.52 × 0.6 of it with the compact menu. The result is stored in panelWidth
    * and applied to the row only when it changed.
    */
   public final int updateRailWidth(boolean compact, boolean compactMenu) {
      int width = this.getWidth();
      int availableWidth;
      if (width > 0) {
         availableWidth = width;
      } else {
         availableWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
      }
      int result;
      if (compact) {
         result = UiUtils.dp(240);
         int limit = (int) (availableWidth * 0.42F);
         if (result > limit) {
            result = limit;
         }
      } else {
         float factor = 0.52F;
         float base;
         if (compactMenu) {
            base = availableWidth * 0.52F;
            factor = 0.6F;
         } else {
            base = availableWidth;
         }
         result = (int) (base * factor);
      }
      this.panelWidth = result;
      View row = this.contentRow;
      ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
      FrameLayout.LayoutParams params = null;
      if (layoutParams instanceof FrameLayout.LayoutParams) {
         params = (FrameLayout.LayoutParams) layoutParams;
      }
      if (params != null && params.width != result) {
         params.width = result;
         row.setLayoutParams(params);
      }
      return result;
   }

   /**
    * Stores the offset, then refreshes only the adapters whose own offset differs, so an unchanged
    * font size rebinds no rows.
    */
   public final void setTextSizeOffset(int value) {
      this.textSizeOffset = value;
      SelectableListAdapter groups = this.groupAdapter;
      if (groups.textSizeOffset != value) {
         groups.textSizeOffset = value;
         groups.refresh();
      }
      SearchResultsAdapter channels = this.channelAdapter;
      if (channels.textSizeOffset != value) {
         channels.textSizeOffset = value;
         channels.refresh();
      }
      SourceAdapter sources = this.sourceAdapter;
      if (sources.textSizeOffset == value) {
         return;
      }
      sources.textSizeOffset = value;
      sources.refresh();
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.updateRailWidth(this.compact, this.compactMenuMode);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // A hidden panel takes no touches.
      if (this.getVisibility() != 0) {
         return false;
      }
      int actionMasked = event.getActionMasked();
      PreviewPanel preview = this.previewPanel;
      LinearLayout row = this.contentRow;
      // Action 0 is DOWN. Returning false here passes the gesture on, and no later events of it
      // reach this view.
      if (actionMasked == 0) {
         // A tap counts as a blank-area click only if it starts outside the panel and the preview
         this.touchActive = !(ObjectsUtil.isTouchInside(row, event) || ObjectsUtil.isTouchInside(preview, event));
         return this.touchActive;
      }
      boolean wasActive = this.touchActive;
      // Action 1 is UP. The click fires only if the gesture began outside and also ends outside
      // the row and the preview. The callback runs first, then the standard click path.
      if (actionMasked == 1) {
         this.touchActive = false;
         if (wasActive && !ObjectsUtil.isTouchInside(row, event) && !ObjectsUtil.isTouchInside(preview, event)) {
            Callback callback = this.onBlankAreaClicked;
            if (callback != null) {
               callback.invoke();
            }
            super.performClick();
            return true;
         }
         return wasActive;
      }
      // Action 3 is CANCEL, which ends the gesture without a click. MOVE and other actions return
      // wasActive, so a gesture claimed on DOWN stays claimed.
      if (actionMasked == 3) {
         this.touchActive = false;
      }
      return wasActive;
   }

   @Override
   public final boolean performClick() {
      super.performClick();
      return true;
   }
}
