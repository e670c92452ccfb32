/*
 * Builds the settings screen as one full-size layer: a navigation column of section summaries on
 * the left, a detail pane with heading text, an optional QR code and a list of setting rows on the
 * right, a scrim behind the detail side, and a text-entry overlay on top. bindState turns the
 * app-wide UI state into nav items and detail rows, restores a SettingsState from it and lays
 * everything out. moveFocus (left/right) and moveSelection (up/down) advance that state and return
 * an Action for the caller. selectSection also advances it and hands any Action to
 * onActionRequested. Every position is computed from the recorded width and height, in a TV or a
 * handset variant.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * Children are added in a fixed order and later children draw over earlier ones: title, nav list,
 * scrim, detail pane, then the input overlay above all.
 */
public final class SettingsPane extends FrameLayout {
   public final RecyclerView navList;
   public final RecyclerView detailList;
   public final NavAdapter navAdapter;
   public final DetailAdapter detailAdapter;
   /**
    * Last size reported to onSizeChanged; the layout methods do nothing while these are not
    * positive.
    */
   public int width;
   public int height;
   public final TextView titleView;
   public final View scrimView;
   public final LinearLayout detailPane;
   public final TextView detailTitle;
   public final TextView detailSubtitle;
   public final TextView detailCaption;
   public final ImageView qrView;
   public final FrameLayout inputOverlay;
   public final TextView inputTitle;
   public final EditText inputField;
   public final TextView inputHint;
   /**
    * NavItem entries, one per section from SettingsModels.navSections, rebuilt on each open
    * bindState and indexed by state.navIndex.
    */
   public List navItems;
   /**
    * SettingsItem rows of the current detail page, taken from the panel model in bindState and
    * indexed by state.sectionIndex.
    */
   public List sections;
   /**
    * Current focus: which pane is active plus the nav, section and option indices; every move
    * replaces it with the state of a Transition.
    */
   public SettingsState state;
   /**
    * Set by showInput and cleared by hideInput, so it is non-null exactly while an edit opened
    * through showInput is in progress.
    */
   public InputTarget editTarget;
   /**
    * Receives actions produced by selectSection; moveFocus and moveSelection instead return their
    * action to the caller.
    */
   public ActionCallback onActionRequested;
   public TextSubmitHandler onTextSubmitted;

   /**
    * Side length in pixels both of the QR view's layout box and of the bitmap qrBitmap draws into
    * it.
    */
   public static final int QR_SIZE = 360;

   /**
    * Builds every child view once; later calls only recolour, fill and reposition them, so no view
    * is ever recreated.
    */
   public SettingsPane(MainActivity activity) {
      super(activity, null);
      // Each ClickListener carries this pane and a distinct number (0 for nav rows, 1 to 3 for the
      // detail adapter's row, option and binding callbacks), letting one listener class route
      // clicks back here.
      ClickListener navClickListener = new ClickListener(this, 0);
      this.navAdapter = new NavAdapter(navClickListener);
      ClickListener rowClickListener = new ClickListener(this, 1);
      CheckboxToggle toggleListener = new CheckboxToggle(1, this);
      ClickListener optionClickListener = new ClickListener(this, 2);
      ClickListener bindingClickListener = new ClickListener(this, 3);
      this.detailAdapter = new DetailAdapter(rowClickListener, toggleListener, optionClickListener, bindingClickListener);
      View scrim = new View(activity);
      scrim.setBackgroundColor(ThemePalettes.current.surface);
      this.scrimView = scrim;
      TextView titleView = new TextView(activity);
      titleView.setText(activity.getString(R.string.pane_title_settings));
      titleView.setTextColor(ThemePalettes.current.primaryText);
      PlaylistUtils.setScaledTextSize(titleView, 44.0F);
      titleView.setTypeface(Typeface.DEFAULT_BOLD);
      titleView.setGravity(16);
      this.titleView = titleView;
      RecyclerView navRecycler = new RecyclerView(activity);
      navRecycler.setAdapter(this.navAdapter);
      navRecycler.setLayoutManager(new LinearLayoutManager(1));
      navRecycler.setItemAnimator(null);
      navRecycler.setHasFixedSize(true);
      navRecycler.setOverScrollMode(2);
      navRecycler.setClipToPadding(false);
      navRecycler.setPadding(0, 8, 0, 8);
      this.navList = navRecycler;
      LinearLayout detailPane = new LinearLayout(activity);
      detailPane.setOrientation(1);
      detailPane.setPadding(0, 0, 0, 0);
      detailPane.setBackgroundColor(0);
      this.detailPane = detailPane;
      TextView detailTitle = new TextView(activity);
      detailTitle.setTextColor(ThemePalettes.current.headingText);
      PlaylistUtils.setScaledTextSize(detailTitle, 42.0F);
      detailTitle.setTypeface(Typeface.DEFAULT_BOLD);
      detailTitle.setMaxLines(1);
      detailTitle.setEllipsize(TextUtils.TruncateAt.END);
      this.detailTitle = detailTitle;
      TextView detailSubtitle = new TextView(activity);
      detailSubtitle.setTextColor(ThemePalettes.current.secondaryText);
      PlaylistUtils.setScaledTextSize(detailSubtitle, 20.0F);
      detailSubtitle.setMaxLines(2);
      detailSubtitle.setLineSpacing(3.0F, 1.0F);
      detailSubtitle.setEllipsize(TextUtils.TruncateAt.END);
      this.detailSubtitle = detailSubtitle;
      TextView detailCaption = new TextView(activity);
      detailCaption.setTextColor(ThemePalettes.current.secondaryText);
      PlaylistUtils.setScaledTextSize(detailCaption, 19.0F);
      detailCaption.setMaxLines(1);
      this.detailCaption = detailCaption;
      ImageView qrView = new ImageView(activity);
      qrView.setVisibility(8);
      this.qrView = qrView;
      RecyclerView detailRecycler = new RecyclerView(activity);
      detailRecycler.setAdapter(this.detailAdapter);
      detailRecycler.setLayoutManager(new LinearLayoutManager(1));
      detailRecycler.setItemAnimator(null);
      detailRecycler.setHasFixedSize(false);
      detailRecycler.setOverScrollMode(2);
      detailRecycler.setClipToPadding(false);
      detailRecycler.setPadding(0, 4, 0, 24);
      this.detailList = detailRecycler;
      FrameLayout inputOverlay = new FrameLayout(activity);
      inputOverlay.setBackgroundColor(ThemePalettes.current.background);
      inputOverlay.setVisibility(8);
      this.inputOverlay = inputOverlay;
      TextView inputTitle = new TextView(activity);
      inputTitle.setTextColor(ThemePalettes.current.primaryText);
      PlaylistUtils.setScaledTextSize(inputTitle, 40.0F);
      inputTitle.setTypeface(Typeface.DEFAULT_BOLD);
      inputTitle.setMaxLines(1);
      inputTitle.setEllipsize(TextUtils.TruncateAt.END);
      this.inputTitle = inputTitle;
      EditText inputField = new EditText(activity);
      inputField.setTextColor(-15657701);
      inputField.setHintTextColor(-10656656);
      PlaylistUtils.setScaledTextSize(inputField, 28.0F);
      inputField.setMaxLines(1);
      inputField.setSingleLine(true);
      inputField.setInputType(524289);
      inputField.setBackground(PlaylistUtils.chipBackground());
      inputField.setPadding(24, 0, 24, 0);
      this.inputField = inputField;
      TextView inputHint = new TextView(activity);
      inputHint.setText(activity.getString(R.string.native_settings_input_hint));
      inputHint.setTextColor(ThemePalettes.current.secondaryText);
      PlaylistUtils.setScaledTextSize(inputHint, 20.0F);
      this.inputHint = inputHint;
      // Both lists start as the same shared empty list; bindState replaces them before any move
      // can index into them.
      List emptyList = Lists.EMPTY;
      this.navItems = emptyList;
      this.sections = emptyList;
      RemoteKey direction = RemoteKey.LEFT;
      PressType pressType = PressType.SINGLE;
      // Placeholder focus in the detail pane at index zero; bindState overwrites it through
      // restoreState before the pane is shown.
      this.state = new SettingsState(PaneMode.DETAIL, 0, 0, 0, false, null, null, null, new KeyPress(direction, pressType));
      this.setBackgroundColor(ThemePalettes.current.background);
      // The pane starts hidden and bindState alone toggles its visibility from isSettingsOpen.
      this.setVisibility(8);
      // The sizes given here are provisional; layoutPanes and layoutInputOverlay replace position
      // and size of each child once the real dimensions are known.
      this.addView(this.titleView, new FrameLayout.LayoutParams(-2, 68));
      this.addView(this.navList, new FrameLayout.LayoutParams(300, -1));
      // The full-size scrim sits above the nav list but below the detail pane, and layoutPanes
      // trims it to start just right of the nav column.
      this.addView(this.scrimView, new FrameLayout.LayoutParams(-1, -1));
      this.detailPane.addView(this.detailTitle, new LinearLayout.LayoutParams(-1, 64));
      LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, 72);
      subtitleParams.topMargin = 18;
      this.detailPane.addView(this.detailSubtitle, subtitleParams);
      LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(-1, 30);
      captionParams.topMargin = 14;
      this.detailPane.addView(this.detailCaption, captionParams);
      LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(QR_SIZE, QR_SIZE);
      qrParams.topMargin = 14;
      this.detailPane.addView(this.qrView, qrParams);
      // Zero height with weight 1 lets the detail rows take whatever vertical space the title,
      // subtitle, caption and QR view leave.
      LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
      listParams.topMargin = 6;
      this.detailPane.addView(this.detailList, listParams);
      this.addView(this.detailPane, new FrameLayout.LayoutParams(-1, -1));
      this.inputOverlay.addView(this.inputTitle, new FrameLayout.LayoutParams(-2, 68));
      this.inputOverlay.addView(this.inputField, new FrameLayout.LayoutParams(536, 86));
      this.inputOverlay.addView(this.inputHint, new FrameLayout.LayoutParams(-2, 28));
      // Added last so that, when visible, the overlay covers the whole settings screen.
      this.addView(this.inputOverlay, new FrameLayout.LayoutParams(-1, -1));
   }

   /**
    * Any device that PlaylistUtils does not report as a TV gets the handset geometry, which also
    * honours system window insets.
    */
   private final boolean getUseHandsetLayout() {
      Context context = this.getContext();
      return !PlaylistUtils.isTvDevice(context);
   }

   /**
    * Positions the overlay's title, field and hint; called from layoutPanes and from showInput, so
    * it must cope with being run before the size is known.
    */
   public final void layoutInputOverlay() {
      int width = this.width;
      // Before the first onSizeChanged the width is still 0 and the method simply returns, leaving
      // the provisional layout in place.
      if (width <= 0) {
         return;
      }
      boolean useHandsetLayout = this.getUseHandsetLayout();
      int fieldWidth = 0;
      // Handset geometry: title on the left, field and hint starting at 43% of the width. With
      // width 2400 and no insets: title top max(42, 96) = 96, left margin max(112, 168) = 168,
      // field left 1032, right margin max(112, 132) = 132, title width 1032 − 168 − 44 = 820 and
      // field width 2400 − 1032 − 132 = 1236.
      if (useHandsetLayout) {
         WindowInsets topInsets = this.getRootWindowInsets();
         int insetTop;
         if (topInsets != null) {
            insetTop = topInsets.getSystemWindowInsetTop();
         } else {
            insetTop = 0;
         }

         // The top inset plus 42 only wins over the 96-pixel floor when the status bar is taller
         // than 54 pixels.
         insetTop += 42;
         int titleTop = Math.max(insetTop, 96);
         WindowInsets leftInsets = this.getRootWindowInsets();
         int insetLeft = leftInsets != null ? leftInsets.getSystemWindowInsetLeft() : 0;
         float scaledWidth = width;
         int marginLeft = Math.max(insetLeft + 112, (int)(0.07F * scaledWidth));
         int fieldLeft = (int)(0.43F * scaledWidth);
         WindowInsets rightInsets = this.getRootWindowInsets();
         // When no insets are available fieldWidth is still 0 here, so the right inset counts as
         // zero like the other sides.
         int marginRight = Math.max((rightInsets != null ? rightInsets.getSystemWindowInsetRight() : fieldWidth) + 112,
               (int)(scaledWidth * 0.055F));
         // Title and field widths have floors of 320 and 420, so on narrow screens they may
         // overlap or run past the right margin instead of shrinking further.
         int titleWidth = fieldLeft - marginLeft - 44;
         ViewLayouts.setFrameLayoutParams(this.inputTitle, marginLeft, titleTop, titleWidth < 320 ? 320 : titleWidth, 72);
         int availableWidth = width - fieldLeft - marginRight;
         ViewLayouts.setFrameLayoutParams(this.inputField, fieldLeft, titleTop + 8, availableWidth < 420 ? 420 : availableWidth, 86);
         // The hint sits 108 pixels below the title top, which clears the 86-pixel field placed 8
         // pixels below that top.
         titleTop += 108;
         ViewLayouts.setFrameLayoutParams(this.inputHint, fieldLeft, titleTop, availableWidth < 420 ? 420 : availableWidth, 28);
         return;
      }

      // TV geometry also needs the height. For 1920×1080: margins 120 and 105, title top clamp(92,
      // 84, 112) = 92, title left 152, title width 620, field left 152 + 620 + 80 = 852, field
      // width 1920 − 852 − 105 = 963, field top 100 and hint top 204.
      int height = this.height;
      if (width > 0 && height > 0) {
         float scaledWidth = width;
         int marginLeft = Math.max((int)(0.0625F * scaledWidth), 96);
         int marginRight = Math.max((int)(0.055F * scaledWidth), 96);
         int titleTop = DebugLog.clamp((int)(height * 0.086F), 84, 112);
         int titleLeft = marginLeft + 32;
         int titleWidth = (int)(scaledWidth * 0.323F);
         int fieldLeft = titleLeft + titleWidth + 80;
         // A negative remainder on very narrow screens leaves fieldWidth at 0 rather than passing
         // a negative size.
         int remainingWidth = width - fieldLeft - marginRight;
         if (remainingWidth >= 0) {
            fieldWidth = remainingWidth;
         }

         int fieldTop = titleTop + 8;
         int hintTop = titleTop + 112;
         ViewLayouts.setFrameLayoutParams(this.inputTitle, titleLeft, titleTop, titleWidth, 68);
         ViewLayouts.setFrameLayoutParams(this.inputField, fieldLeft, fieldTop, fieldWidth, 86);
         ViewLayouts.setFrameLayoutParams(this.inputHint, fieldLeft, hintTop, fieldWidth, 28);
         return;
      }
      // Only reached on the TV path when the width is positive but the height is not.
      Errors.fail("Settings edit layout requires positive dimensions.");
   }

   /**
    * Sets the frames of the scrim, title, nav list and detail pane, then the overlay. The nav
    * column's width depends on which pane has focus, so this has to run again after every change
    * of state.pane.
    */
   public final void layoutPanes() {
      int width = this.width;
      int height = this.height;
      // With either dimension still 0 nothing is laid out, the input overlay included.
      if (width > 0 && height > 0) {
         // Handset branch. For 2400×1080 with no insets in DETAIL mode: margins 168 and 132, title
         // top 88, bottom margin 54, nav width clamp(552, 380, 500) = 500, scrim left 668, pane
         // left 764, pane width 1504, scrim moved to 708, nav list 214 down and 812 tall, detail
         // pane 938 tall.
         boolean useHandsetLayout = this.getUseHandsetLayout();
         PaneMode detail = PaneMode.DETAIL;
         if (useHandsetLayout) {
            WindowInsets topInsets = this.getRootWindowInsets();
            int insetTop;
            if (topInsets != null) {
               insetTop = topInsets.getSystemWindowInsetTop();
            } else {
               insetTop = 0;
            }

            WindowInsets bottomInsets = this.getRootWindowInsets();
            int insetBottom = bottomInsets != null ? bottomInsets.getSystemWindowInsetBottom() : 0;
            WindowInsets leftInsets = this.getRootWindowInsets();
            int insetLeft = leftInsets != null ? leftInsets.getSystemWindowInsetLeft() : 0;
            WindowInsets rightInsets = this.getRootWindowInsets();
            int insetRight = rightInsets != null ? rightInsets.getSystemWindowInsetRight() : 0;
            float scaledWidth = width;
            int marginLeft = Math.max(insetLeft + 112, (int)(scaledWidth * 0.07F));
            int marginRight = Math.max(insetRight + 112, (int)(scaledWidth * 0.055F));
            // Title top is the status-bar inset plus 34, but never above 88 pixels.
            insetTop += 34;
            int titleTop = Math.max(insetTop, 88);
            int marginBottom = Math.max(insetBottom + 42, 54);
            // While the nav column has focus (NAV mode) it gets the wider width range, 460 to 640
            // instead of 380 to 500, and a wider gap before the detail pane.
            boolean detailMode = this.state.pane == detail;
            int navWidth;
            if (detailMode) {
               navWidth = DebugLog.clamp((int)(scaledWidth * 0.23F), 380, 500);
            } else {
               navWidth = DebugLog.clamp((int)(scaledWidth * 0.3F), 460, 640);
            }

            int scrimLeft = marginLeft + navWidth;
            int paneLeft = (detailMode ? 96 : 112) + scrimLeft;
            int paneWidth = width - paneLeft - marginRight;
            // Below 560 pixels the detail pane keeps that width and may run past the right margin.
            if (paneWidth < 560) {
               paneWidth = 560;
            }

            // Because the pane gap (96 or 112) is larger than 56, this test always passes here and
            // the scrim starts 40 or 56 pixels right of the nav column.
            int shiftedLeft = paneLeft - 56;
            if (shiftedLeft >= scrimLeft) {
               scrimLeft = shiftedLeft;
            }

            // The nav rows start 126 pixels below the title top, under the 68-pixel title.
            int listTop = titleTop + 126;
            ViewLayouts.setFrameLayoutParams(this.scrimView, scrimLeft, 0, width - scrimLeft, height);
            ViewLayouts.setFrameLayoutParams(this.titleView, marginLeft + 56, titleTop, navWidth, 68);
            int listHeight = height - listTop - marginBottom;
            ViewLayouts.setFrameLayoutParams(this.navList, marginLeft, listTop, navWidth, listHeight < 160 ? 160 : listHeight);
            int paneHeight = height - titleTop - marginBottom;
            ViewLayouts.setFrameLayoutParams(this.detailPane, paneLeft, titleTop, paneWidth, paneHeight < 240 ? 240 : paneHeight);
            // Bottom padding equal to the bottom margin lets the last rows scroll clear of the
            // navigation bar, since clipToPadding was turned off in the constructor.
            this.navList.setPadding(0, 10, 0, marginBottom);
            this.detailList.setPadding(0, 8, 28, marginBottom);
         } else {
            // TV branch, ignoring insets. For 1920×1080 in DETAIL mode: margins 120 and 105, title
            // top clamp(72, 64, 88) = 72, nav width 600, scrim left 720, pane left 792, pane width
            // 1023, scrim moved to 736, nav list 196 down and 828 tall, detail pane 944 tall.
            boolean detailMode = this.state.pane == detail;
            if (width <= 0 || height <= 0) {
               Errors.fail("Settings layout requires positive dimensions.");
               return;
            }

            float scaledWidth = width;
            int marginLeft = Math.max((int)(0.0625F * scaledWidth), 96);
            int marginRight = Math.max((int)(scaledWidth * 0.055F), 96);
            int titleTop = DebugLog.clamp((int)(height * 0.067F), 64, 88);
            int titleLeft = marginLeft + 32;
            int listTop = titleTop + 124;
            // NAV mode widens the nav column from 31.25% to 35.5% of the width, for example from
            // 600 to 681 pixels at 1920.
            int navWidth = (int)(scaledWidth * (detailMode ? 0.3125F : 0.355F));
            int scrimLeft = marginLeft + navWidth;
            int paneLeft = (detailMode ? 72 : 64) + scrimLeft;
            int paneWidth = width - paneLeft - marginRight;
            if (paneWidth < 0) {
               paneWidth = 0;
            }

            // With gaps of 72 or 64 this always moves the scrim 16 or 8 pixels right of the nav
            // column.
            int shiftedLeft = paneLeft - 56;
            if (shiftedLeft >= scrimLeft) {
               scrimLeft = shiftedLeft;
            }

            // Negative heights on tiny screens are clamped to 0 rather than given floors as in the
            // handset branch.
            int listHeight = height - listTop - 56;
            if (listHeight < 0) {
               listHeight = 0;
            }

            int paneHeight = height - titleTop - 64;
            if (paneHeight < 0) {
               paneHeight = 0;
            }

            ViewLayouts.setFrameLayoutParams(this.scrimView, scrimLeft, 0, width - scrimLeft, height);
            ViewLayouts.setFrameLayoutParams(this.titleView, titleLeft, titleTop, navWidth, 68);
            ViewLayouts.setFrameLayoutParams(this.navList, marginLeft, listTop, navWidth, listHeight);
            ViewLayouts.setFrameLayoutParams(this.detailPane, paneLeft, titleTop, paneWidth, paneHeight);
            this.navList.setPadding(0, 10, 0, 20);
            this.detailList.setPadding(0, 6, 24, 30);
         }

         // Runs after every pane layout so a visible edit overlay follows size, inset and focus
         // changes.
         this.layoutInputOverlay();
      }
   }

   /**
    * Opens the edit overlay for one setting; the text typed there is not read by anything in this
    * class.
    */
   public final void showInput(InputRequest request) {
      String title = request.title;
      String value = request.value;
      // The target is recorded first so hideInput can later report that an edit was open.
      InputTarget target = this.editTarget = request.target;
      String titleText = this.getContext().getString(R.string.native_settings_input_title, title);
      this.inputTitle.setText(titleText);
      // Password-style targets hide the typed text
      int inputType = Equality.areEqual(target, EditXtreamPassword.INSTANCE) ? 129 : 524289;
      EditText inputField = this.inputField;
      inputField.setInputType(inputType);
      inputField.setText(value);
      CharSequence text = inputField.getText();
      // Puts the cursor after the prefilled value, or at 0 when the field has no text.
      inputField.setSelection(text != null ? text.length() : 0);
      this.inputOverlay.setVisibility(0);
      // Layout runs after the overlay becomes visible, so the title, field and hint have their
      // frames before focus and the keyboard arrive.
      this.layoutInputOverlay();
      inputField.requestFocus();
      Context context = this.getContext();
      // If the input method service cannot be obtained the overlay still opens, just without
      // asking for the soft keyboard.
      InputMethodManager imm = SystemServices.getService(context, InputMethodManager.class);
      if (imm != null) {
         imm.showSoftInput(inputField, 1);
      }
   }

   /**
    * Closes the overlay and returns whether an edit was open, so a caller can treat a back press
    * as consumed only in that case.
    */
   public final boolean hideInput() {
      boolean hadTarget = this.editTarget != null;
      this.editTarget = null;
      this.inputOverlay.setVisibility(8);
      Context context = this.getContext();
      InputMethodManager imm = SystemServices.getService(context, InputMethodManager.class);
      if (imm != null) {
         // The field's window token identifies the window whose keyboard is dismissed, even though
         // focus is cleared only afterwards.
         imm.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
      }

      this.clearFocus();
      return hadTarget;
   }

   /**
    * Activates the row at index, for example on a click. itemIndex, when given, chooses one of the
    * row's options; null asks SettingsModels to pick it from the current option index.
    */
   public final void selectSection(int index, Integer itemIndex) {
      SettingsItem item = (SettingsItem)ListUtils.getOrNull(index, this.sections);
      // Missing, disabled or unselectable rows are ignored outright: state, adapters and callbacks
      // stay untouched.
      if (item != null && item.enabled && item.isSelectable()) {
         SettingsState current = this.state;
         List sections = this.sections;
         SettingsItem target = (SettingsItem)ListUtils.getOrNull(index, sections);
         Transition transition;
         if (target == null) {
            transition = new Transition(current, null, null, false, 14);
         } else {
            List options = target.options;
            if (target.enabled && target.isSelectable()) {
               int optionIndex;
               // A requested option is clamped into range; with 3 options a request of 5 becomes
               // 2, and with no options it becomes 0.
               if (itemIndex != null) {
                  int requested = itemIndex;
                  int lastOption = options.size() - 1;
                  optionIndex = DebugLog.clamp(requested, 0, lastOption < 0 ? 0 : lastOption);
               } else {
                  optionIndex = SettingsModels.resolveItemIndex(index, current.itemIndex, sections);
               }

               // The next state always focuses the detail pane on this row, whichever pane was
               // active before.
               SettingsState next = SettingsState.copy(current, PaneMode.DETAIL, 0, index, optionIndex, false, null, null, null, null, 498);
               // With options present, an option index that does not address one is reported and
               // the whole selection is abandoned before state changes.
               if (!options.isEmpty() && ListUtils.getOrNull(optionIndex, options) == null) {
                  SelectionErrors.report();
                  return;
               }

               // A row can do exactly one of three things, tested in this order: open the text
               // editor, advance its choice group, or fire its own action, which may be null.
               InputTarget inputTarget = target.inputTarget;
               if (inputTarget != null) {
                  String value = target.value;
                  // A row without a value opens the editor with an empty string.
                  transition = new Transition(next, null, new InputRequest(target.title, value == null ? "" : value, inputTarget), false, 10);
               } else {
                  ChoiceGroup choiceGroup = target.choiceGroup;
                  if (choiceGroup != null) {
                     ArrayList choices = choiceGroup.choices;
                     // Cycle to the next choice
                     transition = new Transition(next, ((Choice)choices.get((choiceGroup.selectedIndex + 1) % choices.size())).action, null, false, 12);
                  } else {
                     transition = new Transition(next, target.action, null, false, 12);
                  }
               }
            } else {
               transition = new Transition(current, null, null, false, 14);
            }
         }

         // State and adapters are updated before the editor opens or the action fires, so a
         // callback sees the new selection.
         this.state = transition.state;
         this.refreshAdapters();
         InputRequest inputRequest = transition.inputRequest;
         if (inputRequest != null) {
            this.showInput(inputRequest);
         }

         Action action = transition.action;
         if (action != null) {
            ActionCallback callback = this.onActionRequested;
            if (callback != null) {
               // Without a registered callback the computed action is dropped.
               callback.onAction(action);
            }
         }
      }
   }

   /**
    * Handles a left (negative delta) or right (positive delta) step and returns the resulting
    * action, or null, for the caller to run.
    */
   public final Action moveFocus(int delta) {
      SettingsState current = this.state;
      List navItems = this.navItems;
      List sections = this.sections;
      int itemIndex = current.itemIndex;
      PaneMode pane = current.pane;
      PaneMode detail = PaneMode.DETAIL;
      PaneMode nav = PaneMode.NAV;
      Transition transition;
      resolve: {
         // Right from the nav column enters the detail pane at its first row and asks for the
         // current nav item's section to be shown.
         if (delta > 0 && pane == nav) {
            transition = new Transition(SettingsState.copy(current, detail, 0, 0, 0, false, null, null, null, null, 510),
                  new SelectHomeItem(((NavItem)navItems.get(current.navIndex)).section), null, false, 12);
         } else if (pane == detail && delta != 0) {
            SettingsItem item = (SettingsItem)ListUtils.getOrNull(current.sectionIndex, sections);
            Action action = null;
            ChoiceGroup choiceGroup;
            if (item != null) {
               choiceGroup = item.choiceGroup;
            } else {
               choiceGroup = null;
            }

            if (choiceGroup != null) {
               ArrayList choices = choiceGroup.choices;
               int selected = choiceGroup.selectedIndex;
               // At either end the choice index does not change, for example selected 0 with delta
               // −1 stays 0, and the step falls through to the options.
               int nextChoice = DebugLog.clamp(selected + delta, 0, choices.size() - 1);
               // Changing a choice only emits its action; the focus state stays the same.
               if (nextChoice != selected) {
                  transition = new Transition(current, ((Choice)choices.get(nextChoice)).action, null, false, 12);
                  break resolve;
               }
            }

            List options;
            if (item != null) {
               options = item.options;
            } else {
               options = null;
            }

            // A row without options counts as size 0 and never moves between options.
            int size = (options == null ? Lists.EMPTY : options).size();
            int nextItem;
            // Single-option rows are skipped; with 3 options, itemIndex 1 and delta +1 the focus
            // moves to option 2, while at 2 the clamp keeps 2 and the step falls through.
            if (size > 1 && (nextItem = DebugLog.clamp(itemIndex + delta, 0, size - 1)) != itemIndex) {
               transition = new Transition(SettingsState.copy(current, null, 0, 0, nextItem, false, null, null, null, null, 503), null, null, false, 14);
            } else if (delta < 0) {
               SettingKey settingKey = current.settingKey;
               KeyPress binding = current.binding;
               Set keyGroups = SettingKeyGroups.keys;
               // Moving back out of the detail pane may open the page that owns the setting
               switch (settingKey == null ? -1 : SettingKeySwitchMap.$SwitchMap$unnamed$SettingKey[settingKey.ordinal()]) {
                  case 1:
                     action = OpenStartupPage.INSTANCE;
                     break;
                  case 2:
                  case 3:
                     action = OpenLanguagePage.INSTANCE;
                     break;
                  case 4:
                  case 5:
                     action = OpenUpdatePage.INSTANCE;
                     break;
                  case 6:
                  case 7:
                  case 8:
                     action = new SelectHomeItem(SectionKind.PLAYBACK);
                     break;
                  case 9:
                  case 10:
                     action = OpenHiddenChannelsPage.INSTANCE;
                     break;
                  case 11:
                  case 12:
                  case 13:
                     action = new SelectHomeItem(SectionKind.THEME);
                     break;
                  case 14:
                     action = new SelectHomeItem(SectionKind.SOURCE_MANAGEMENT);
                     break;
                  case 15:
                     action = new SelectHomeItem(SectionKind.KEY_CUSTOMIZATION);
                     break;
                  case 16:
                     // For this key the action opens the keymap entry of the playback binding
                     // stored in the current state.
                     action = new OpenPlaybackKeymapKey(binding.key);
                     break;
                  default:
                     break;
               }

               if (action != null) {
                  // Opening a page keeps the focus state unchanged and leaves the navigation to
                  // whoever handles the action.
                  transition = new Transition(current, action, null, false, 12);
               } else {
                  transition = new Transition(SettingsState.copy(current, nav, 0, 0, 0, false, null, null, null, null, 510), null, null, false, 14);
               }
            } else {
               // A right step with nothing to move is a no-op.
               transition = new Transition(current, null, null, false, 14);
            }
         } else {
            transition = new Transition(current, null, null, false, 14);
         }
      }

      SettingsState next = transition.state;
      this.state = next;
      // A pane change needs a full refresh because the nav column's width depends on the pane; an
      // option change only redraws the detail rows.
      if (pane != next.pane) {
         this.refreshAdapters();
      } else if (itemIndex != next.itemIndex) {
         int sectionIndex = next.sectionIndex;
         DetailAdapter adapter = this.detailAdapter;
         // The detail adapter is given sectionIndex, not the option index, because rows render
         // their own option highlight from state elsewhere.
         adapter.selectedIndex = sectionIndex;
         adapter.detailActive = true;
         adapter.notifyDataSetChanged();
      }

      return transition.action;
   }

   /**
    * Handles an up (negative) or down (positive) step inside the active pane and returns the
    * action it produces, if any. Ordinal 0 is the nav column and 1 the detail pane.
    */
   public final Action moveSelection(int delta) {
      SettingsState current = this.state;
      List navItems = this.navItems;
      List sections = this.sections;
      PaneMode pane = current.pane;
      int ordinal = pane.ordinal();
      Transition transition;
      if (ordinal != 0) {
         if (ordinal != 1) {
            Assertions.noWhenBranchMatched();
            return null;
         }

         int sectionIndex = current.sectionIndex;
         int targetIndex;
         // With no rows or a zero step the current index is only revalidated through
         // resolveSectionIndex.
         if (!sections.isEmpty() && delta != 0) {
            int candidate;
            int next;
            // Skip rows that cannot take the selection
            for (candidate = DebugLog.clampMax(sectionIndex + delta, ListIndices.lastIndex(sections)); candidate >= 0 && candidate < sections.size() && !((SettingsItem)sections.get(candidate)).isSelectable(); candidate = next) {
               next = (delta > 0 ? 1 : delta < 0 ? -1 : 0) + candidate;
               if (next < 0 || next >= sections.size()) {
                  break;
               }
            }

            // The candidate may still be unselectable or negative when the scan stopped at an
            // edge; resolveSectionIndex is relied on to turn it into a valid row.
            targetIndex = SettingsModels.resolveSectionIndex(candidate, sections);
         } else {
            targetIndex = SettingsModels.resolveSectionIndex(sectionIndex, sections);
         }

         // The option index is resolved again for the new row so it fits that row's own option
         // list.
         transition = new Transition(SettingsState.copy(current, null, 0, targetIndex, SettingsModels.resolveItemIndex(targetIndex, current.itemIndex, sections), false, null, null, null, null, 499), null, null, false,
               14);
      } else {
         // The nav index is clamped into the list, so pressing up on the first item or down on the
         // last keeps it and still emits that section's SelectHomeItem.
         int requested = current.navIndex + delta;
         int lastNav = navItems.size() - 1;
         int navIndex = DebugLog.clamp(requested, 0, lastNav < 0 ? 0 : lastNav);
         transition = new Transition(SettingsState.copy(current, null, navIndex, 0, 0, false, null, null, null, null, 509), new SelectHomeItem(((NavItem)navItems.get(navIndex)).section),
               null, false, 12);
      }

      this.state = transition.state;
      // The pane ordinal from before the move selects which adapter to update; only that adapter
      // is redrawn and scrolled.
      int paneOrdinal = pane.ordinal();
      if (paneOrdinal != 0) {
         if (paneOrdinal != 1) {
            Assertions.noWhenBranchMatched();
            return null;
         }

         int sectionIndex = this.state.sectionIndex;
         DetailAdapter adapter = this.detailAdapter;
         adapter.selectedIndex = sectionIndex;
         adapter.detailActive = true;
         adapter.notifyDataSetChanged();
         int scrollIndex = this.state.sectionIndex;
         // Scrolling to the selected row keeps keyboard or remote navigation visible in long
         // lists.
         this.detailList.scrollToPosition(scrollIndex);
      } else {
         int navIndex = this.state.navIndex;
         NavAdapter adapter = this.navAdapter;
         adapter.selectedIndex = navIndex;
         adapter.detailActive = false;
         adapter.notifyDataSetChanged();
         int scrollIndex = this.state.navIndex;
         this.navList.scrollToPosition(scrollIndex);
      }

      return transition.action;
   }

   public final ActionCallback getOnActionRequested() {
      return this.onActionRequested;
   }

   public final void setOnActionRequested(ActionCallback callback) {
      this.onActionRequested = callback;
   }

   public final TextSubmitHandler getOnTextSubmitted() {
      return this.onTextSubmitted;
   }

   public final void setOnTextSubmitted(TextSubmitHandler handler) {
      this.onTextSubmitted = handler;
   }

   /**
    * Pushes the app-wide UI state into the pane: recolours every view from the current palette,
    * shows or hides the pane, rebuilds nav items and detail rows, restores the focus state, lays
    * out and refreshes the adapters, and may animate the detail pane in.
    */
   public final void bindState(LiveTvUiState uiState, String language) {
      KeyPress binding = uiState.settingsSelectedPlaybackBinding;
      // Colours are reapplied from ThemePalettes.current on every call so a theme switch shows
      // without rebuilding the views.
      this.setBackgroundColor(ThemePalettes.current.background);
      this.scrimView.setBackgroundColor(ThemePalettes.current.surface);
      this.titleView.setTextColor(ThemePalettes.current.primaryText);
      this.detailTitle.setTextColor(ThemePalettes.current.headingText);
      this.detailSubtitle.setTextColor(ThemePalettes.current.secondaryText);
      this.detailCaption.setTextColor(ThemePalettes.current.secondaryText);
      this.inputOverlay.setBackgroundColor(ThemePalettes.current.background);
      this.inputTitle.setTextColor(ThemePalettes.current.primaryText);
      this.inputField.setTextColor(ThemePalettes.current.inputText);
      this.inputField.setHintTextColor(-10656656);
      this.inputField.setBackground(PlaylistUtils.chipBackground());
      this.inputHint.setTextColor(ThemePalettes.current.secondaryText);
      boolean settingsOpen = uiState.isSettingsOpen;
      this.setVisibility(settingsOpen ? 0 : 8);
      // When closed, the state is still restored (with the closed flag) and any edit overlay is
      // dismissed, but nav items, rows and layout are left as they were.
      if (!settingsOpen) {
         this.state = DebugLog.restoreState(this.state, false, uiState.settingsHomeSelectedItem, uiState.settingsPane, uiState.sourceActionSheetState, binding, this.navItems, this.sections).state;
         this.hideInput();
         return;
      }

      // The title and hint strings are reloaded on each open so a language change shows without
      // recreating the pane.
      this.titleView.setText(this.getContext().getString(R.string.pane_title_settings));
      this.inputHint.setText(this.getContext().getString(R.string.native_settings_input_hint));
      Context context = this.getContext();
      // Nav items follow the order that navSections returns; the switch only picks the title and
      // supporting line per section kind.
      EntryList sectionKinds = SettingsModels.navSections();
      int capacity = MappingUtils.sizeOrDefault(sectionKinds, 10);
      ArrayList items = new ArrayList<>(capacity);
      ListIterator iterator = sectionKinds.listIterator(0);
      while (true) {
         EntryListIterator entries = (EntryListIterator)iterator;
         if (!entries.hasNext()) {
            break;
         }

         SectionKind section = (SectionKind)entries.next();
         NavItem navItem;
         switch (section.ordinal()) {
            case 0: {
               String title = context.getString(R.string.settings_source_management);
               String detail = context.getString(R.string.native_settings_source_count_pattern,
                     Integer.valueOf(uiState.sources.size()));
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 1: {
               String title = context.getString(R.string.settings_playback_section);
               String detail = context.getString(R.string.native_settings_playback_nav_detail_pattern,
                     SettingsMenus.getDecoderLabel(uiState.playbackDecoderMode, context), SettingsMenus.getRtspLabel(uiState.rtspTransportMode, context));
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 2: {
               String title = context.getString(R.string.settings_default_epg_section);
               String detail = context.getString(uiState.defaultEpgEnabled ? R.string.native_settings_epg_enabled
                     : R.string.native_settings_epg_disabled);
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 3: {
               String title = context.getString(R.string.settings_channel_preload);
               String detail = context.getString(SettingsMenus.getPreloadLabelRes(uiState.channelPreloadMode));
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 4: {
               String title = context.getString(R.string.settings_theme_section);
               String detail = ThemeModes.label(uiState.appThemeMode, context);
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 5: {
               String title = context.getString(R.string.settings_startup_section);
               String detail = ResourceStrings.format(R.string.native_settings_default_home_detail, context, title);
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 6: {
               String title = context.getString(R.string.settings_keymap_section);
               String detail = ResourceStrings.format(R.string.settings_keymap_nav_supporting, context, title);
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 7: {
               String title = context.getString(R.string.settings_app_update_section);
               boolean updatePending = uiState.appUpdateNotificationPending;
               String detail = context.getString(uiState.appUpdateAutoCheckEnabled ? R.string.native_settings_app_update_auto_enabled
                     : R.string.native_settings_app_update_auto_disabled);
               // Only the app-update entry passes the pending-notification flag to its NavItem;
               // all others pass false.
               navItem = new NavItem(section, title, detail, updatePending);
               break;
            }
            case 8: {
               String title = context.getString(R.string.native_settings_hidden_title);
               String detail = context.getString(R.string.native_settings_hidden_count_pattern,
                     Integer.valueOf(uiState.hiddenChannels.size()));
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 9: {
               String title = context.getString(R.string.settings_language_section);
               String detail;
               // Exactly "zh-CN" and "en" get their own labels; any other value shows the
               // system-default label.
               if (language.equals("zh-CN")) {
                  detail = context.getString(R.string.settings_language_zh_cn);
               } else if (language.equals("en")) {
                  detail = context.getString(R.string.settings_language_english);
               } else {
                  detail = context.getString(R.string.settings_language_system);
               }

               navItem = new NavItem(section, title, detail, false);
               break;
            }
            case 10: {
               String title = context.getString(R.string.settings_about_section);
               String detail = context.getString(R.string.settings_about_nav_supporting, "0.4.9");
               navItem = new NavItem(section, title, detail, false);
               break;
            }
            default:
               Assertions.noWhenBranchMatched();
               return;
         }

         items.add(navItem);
      }

      // The nav list must be in place before restoreState below, which receives it to validate
      // indices.
      this.navItems = items;
      Context panelContext = this.getContext();
      SettingsPanelModel model = SettingsModels.buildPanel(panelContext, uiState, language);
      String caption = model.sectionTitle;
      this.detailTitle.setText(model.title);
      this.detailSubtitle.setText(model.detail);
      this.detailCaption.setText(caption);
      // A blank section title hides the caption completely instead of leaving an empty line.
      this.detailCaption.setVisibility(!StringsKt.isBlank(caption) ? 0 : 8);
      // The SOURCE_WEB_QR page draws the QR code of the phone page's address above its rows.
      String qrText = uiState.settingsPane == SettingKey.SOURCE_WEB_QR ? uiState.localSourceWeb.url : null;
      // The QR view's tag holds the text behind its current bitmap, so the code is encoded again
      // only when the address changes, and a null address clears the image.
      if (!ObjectsUtil.equal(qrText, this.qrView.getTag())) {
         this.qrView.setTag(qrText);
         this.qrView.setImageBitmap(qrText != null ? qrBitmap(qrText) : null);
      }
      this.qrView.setVisibility(qrText != null ? 0 : 8);
      // The new rows become this.sections before restoreState so indices are checked against the
      // current page.
      List rows = this.sections = model.rows;
      Transition transition = DebugLog.restoreState(this.state, true, uiState.settingsHomeSelectedItem, uiState.settingsPane, uiState.sourceActionSheetState, binding, this.navItems, rows);
      this.state = transition.state;
      // Layout runs after the state is restored because the nav width depends on which pane the
      // restored state focuses.
      this.layoutPanes();
      List navItems = this.navItems;
      SettingsState current = this.state;
      boolean navDetailActive = current.pane == PaneMode.DETAIL;
      NavAdapter navAdapter = this.navAdapter;
      // Unlike refreshAdapters, this also hands both adapters their new item lists.
      navAdapter.items = navItems;
      navAdapter.selectedIndex = current.navIndex;
      navAdapter.detailActive = navDetailActive;
      navAdapter.notifyDataSetChanged();
      List sections = this.sections;
      SettingsState updated = this.state;
      boolean detailActive = updated.pane == PaneMode.DETAIL;
      DetailAdapter detailAdapter = this.detailAdapter;
      detailAdapter.items = sections;
      detailAdapter.selectedIndex = updated.sectionIndex;
      detailAdapter.detailActive = detailActive;
      detailAdapter.notifyDataSetChanged();
      View detailPane = this.detailPane;
      // The restored transition's animate flag decides whether the detail pane slides in;
      // otherwise any running slide is cancelled and the pane snaps to its resting place.
      if (transition.animate) {
         // Slide the detail pane in from the right
         ViewGroup.LayoutParams layoutParams = detailPane.getLayoutParams();
         FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams)layoutParams : null;
         int slideDistance;
         if (params != null) {
            slideDistance = params.width;
         } else {
            slideDistance = 0;
         }

         // The slide distance comes from the measured width, then from the layout width, then from
         // 32% of the pane's width, for example 614 pixels at 1920.
         if (detailPane.getWidth() > 0) {
            slideDistance = detailPane.getWidth();
         } else if (slideDistance <= 0) {
            int paneWidth = this.width;
            if (paneWidth > 0) {
               slideDistance = (int)(paneWidth * 0.32F);
            } else {
               slideDistance = 0;
            }
         }

         // When no distance can be found the pane is left as it is rather than animating by zero.
         if (slideDistance > 0) {
            detailPane.animate().cancel();
            detailPane.setTranslationX(slideDistance);
            detailPane.setAlpha(0.96F);
            detailPane.animate().translationX(0.0F).alpha(1.0F).setDuration(180L).start();
         }
      } else {
         detailPane.animate().cancel();
         detailPane.setTranslationX(0.0F);
         detailPane.setAlpha(1.0F);
      }

      // Posted so the UpdateTask runs on the UI thread after this bind call returns.
      this.post(new UpdateTask(this, 12, uiState));
   }

   /** The QR code of text (ZXing's encoder): black modules on white inside its quiet zone, QR_SIZE pixels square. */
   private static Bitmap qrBitmap(String text) {
      BitMatrix matrix;
      try {
         // Encoding failure is rethrown unchecked, and bindState does not catch it.
         matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
      } catch (WriterException e) {
         throw new IllegalArgumentException(e);
      }
      // One ARGB value per pixel in row-major order, so pixel (x 5, y 2) sits at 2 × 360 + 5 =
      // 725.
      int[] pixels = new int[QR_SIZE * QR_SIZE];
      for (int y = 0; y < QR_SIZE; y++) {
         for (int x = 0; x < QR_SIZE; x++) {
            pixels[y * QR_SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
         }
      }
      // The returned bitmap is exactly QR_SIZE square, matching the QR view's layout params.
      return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
   }

   /**
    * Re-lays out the panes and pushes the current selection and active-pane flag to both adapters;
    * item lists are not touched, so it assumes bindState already supplied them.
    */
   public final void refreshAdapters() {
      this.layoutPanes();
      SettingsState current = this.state;
      boolean navDetailActive = current.pane == PaneMode.DETAIL;
      NavAdapter navAdapter = this.navAdapter;
      navAdapter.selectedIndex = current.navIndex;
      navAdapter.detailActive = navDetailActive;
      navAdapter.notifyDataSetChanged();
      SettingsState updated = this.state;
      boolean detailActive = updated.pane == PaneMode.DETAIL;
      DetailAdapter detailAdapter = this.detailAdapter;
      detailAdapter.selectedIndex = updated.sectionIndex;
      detailAdapter.detailActive = detailActive;
      detailAdapter.notifyDataSetChanged();
   }

   @Override
   public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
      WindowInsets applied = super.onApplyWindowInsets(insets);
      // Handset positions depend on system insets, so a change of insets triggers a relayout.
      this.layoutPanes();
      return applied;
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The size is recorded before layoutPanes, which reads only these fields and not the view's
      // measured size.
      this.width = w;
      this.height = h;
      this.layoutPanes();
   }
}
