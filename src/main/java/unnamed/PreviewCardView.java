/*
 * A preview card that shows artwork beside channel details, in one of two layouts. In the
 * TOP_RIGHT style a vertical stack of title and three detail lines is shown. In the BOTTOM_BAR
 * style it shows a title/info row, a progress row and a "next" row, plus a caption under the
 * artwork. The constructor builds the whole view tree once and hides the card. Size tokens are
 * picked by currentTokens from style and compact, then applyDimensions and applyColors push them,
 * scaled by densityScale, into every child. The setters rerun both only when their value really
 * changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.LinkedHashMap;

import xyz.nb9.xptv.MainActivity;

public final class PreviewCardView extends LinearLayout {
    /**
     * Selects the compact token sets in currentTokens and halves the bar info text's maximum width
     * from 360 to 180 dp.
     */
    public boolean compact;
    /**
     * When set, it replaces the alpha of the panel background colour, clamped to 0–255; with
     * gradientAlpha it forms the top colour of the gradient.
     */
    public Integer overrideAlpha;
    /**
     * Despite its name, applyColors uses this value as the background corner radius in dp, in
     * place of the style's cornerRadius.
     */
    public Integer backgroundColor;
    /**
     * When set, the background becomes a top-to-bottom gradient ending in the panel colour at this
     * alpha, clamped to 0–255.
     */
    public Integer gradientAlpha;
    /**
     * Multiplier applied to every dp size via scaleDp and directly to every text size.
     */
    public float densityScale = 1.0f;
    /**
     * Picks the token set and which detail container is visible; the constructor's initial
     * visibilities match this default.
     */
    public OverlayPosition style = OverlayPosition.TOP_RIGHT;
    public final ArtworkRequest cache = new ArtworkRequest();
    public final LinkedHashMap cache2 = new LinkedHashMap();
    public final FrameLayout artworkFrame;
    public final ImageView artworkView;
    public final TextView artworkLabel;
    public final TextView titleText;
    public final TextView firstDetailText;
    public final TextView secondDetailText;
    public final TextView thirdDetailText;
    public final TextView barTitleText;
    public final TextView barInfoText;
    public final TextView progressStartText;
    public final ProgressBar progressBar;
    public final TextView progressEndText;
    public final TextView artworkCaption;
    public final LinearLayout artworkColumn;
    public final TextView nextLabelText;
    public final TextView nextTitleText;
    public final LinearLayout progressRow;
    public final LinearLayout nextRow;
    public final LinearLayout barTitleRow;
    public final LinearLayout topRightDetails;
    public final LinearLayout bottomBarDetails;

    public PreviewCardView(MainActivity context) {
        super(context);
        this.artworkFrame = new FrameLayout(context);
        ImageView artwork = new ImageView(context);
        artwork.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.artworkView = artwork;
        TextView label = new TextView(context);
        ChannelStyle style = UiConstants.STYLE_LARGE;
        label.setTextColor(ThemePalettes.current.textPrimary);
        // Gravity value 17 centres the label both ways over the artwork.
        label.setGravity(17);
        label.setIncludeFontPadding(false);
        label.setMaxLines(1);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        this.artworkLabel = label;
        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
        TextView title = new TextView(context);
        title.setTextColor(ThemePalettes.current.textPrimary);
        title.setIncludeFontPadding(false);
        title.setMaxLines(1);
        title.setEllipsize(end);
        this.titleText = title;
        TextView firstDetail = new TextView(context);
        firstDetail.setTextColor(ThemePalettes.current.textSecondary);
        firstDetail.setIncludeFontPadding(false);
        firstDetail.setMaxLines(1);
        firstDetail.setEllipsize(end);
        this.firstDetailText = firstDetail;
        TextView secondDetail = new TextView(context);
        secondDetail.setTextColor(ThemePalettes.current.textSecondary);
        secondDetail.setIncludeFontPadding(false);
        secondDetail.setMaxLines(1);
        secondDetail.setEllipsize(end);
        this.secondDetailText = secondDetail;
        TextView thirdDetail = new TextView(context);
        thirdDetail.setTextColor(ThemePalettes.current.textSecondary);
        thirdDetail.setIncludeFontPadding(false);
        thirdDetail.setMaxLines(1);
        thirdDetail.setEllipsize(end);
        this.thirdDetailText = thirdDetail;
        TextView t = new TextView(context);
        t.setTextColor(ThemePalettes.current.textPrimary);
        t.setIncludeFontPadding(false);
        t.setMaxLines(1);
        t.setEllipsize(end);
        this.barTitleText = t;
        TextView barInfo = new TextView(context);
        barInfo.setTextColor(ThemePalettes.current.textSecondary);
        // Gravity value 8388629 aligns the info text to the end edge and centres it vertically.
        barInfo.setGravity(8388629);
        barInfo.setIncludeFontPadding(false);
        barInfo.setMaxLines(1);
        barInfo.setEllipsize(end);
        this.barInfoText = barInfo;
        TextView progressStart = new TextView(context);
        progressStart.setTextColor(ThemePalettes.current.textSecondary);
        progressStart.setIncludeFontPadding(false);
        progressStart.setMaxLines(1);
        this.progressStartText = progressStart;
        ProgressBar p = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The maximum is 1000, so progress is expressed in thousandths of the full span.
        p.setMax(1000);
        p.setIndeterminate(false);
        this.progressBar = p;
        TextView progressEnd = new TextView(context);
        progressEnd.setTextColor(ThemePalettes.current.textSecondary);
        progressEnd.setIncludeFontPadding(false);
        progressEnd.setMaxLines(1);
        this.progressEndText = progressEnd;
        TextView a = new TextView(context);
        a.setTextColor(ThemePalettes.current.textPrimary);
        a.setGravity(17);
        a.setIncludeFontPadding(false);
        a.setMaxLines(1);
        a.setEllipsize(end);
        // Hidden (8 is GONE) until setStyle switches to BOTTOM_BAR.
        a.setVisibility(8);
        this.artworkCaption = a;
        LinearLayout column = new LinearLayout(context);
        // A vertical column that holds the artwork frame with the caption below it.
        column.setOrientation(1);
        column.setGravity(1);
        column.addView(this.artworkFrame);
        column.addView(this.artworkCaption);
        this.artworkColumn = column;
        TextView nextLabel = new TextView(context);
        nextLabel.setTextColor(ThemePalettes.current.textSecondary);
        nextLabel.setIncludeFontPadding(false);
        nextLabel.setMaxLines(1);
        this.nextLabelText = nextLabel;
        TextView nextTitle = new TextView(context);
        nextTitle.setTextColor(ThemePalettes.current.textSecondary);
        nextTitle.setIncludeFontPadding(false);
        nextTitle.setMaxLines(1);
        nextTitle.setEllipsize(end);
        this.nextTitleText = nextTitle;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(0);
        row.setGravity(16);
        row.addView(this.progressStartText);
        row.addView(this.progressBar);
        row.addView(this.progressEndText);
        this.progressRow = row;
        row = new LinearLayout(context);
        row.setOrientation(0);
        row.setGravity(16);
        row.addView(this.nextLabelText);
        row.addView(this.nextTitleText);
        this.nextRow = row;
        row = new LinearLayout(context);
        row.setOrientation(0);
        row.setGravity(16);
        row.addView(this.barTitleText);
        row.addView(this.barInfoText);
        this.barTitleRow = row;
        row = new LinearLayout(context);
        row.setOrientation(1);
        row.setGravity(16);
        row.addView(this.titleText);
        row.addView(this.firstDetailText);
        row.addView(this.secondDetailText);
        row.addView(this.thirdDetailText);
        this.topRightDetails = row;
        row = new LinearLayout(context);
        row.setOrientation(1);
        row.setGravity(16);
        // Hidden at start because the default style is TOP_RIGHT. setStyle returns early when the
        // style does not change, so these initial visibilities must match the default.
        row.setVisibility(8);
        row.addView(this.barTitleRow);
        row.addView(this.progressRow);
        row.addView(this.nextRow);
        this.bottomBarDetails = row;
        this.setOrientation(0);
        this.setGravity(16);
        this.setBackground(UiConstants.roundedRect(ThemePalettes.current.panelBackground, 14));
        // The whole card starts hidden; nothing in this class makes it visible.
        this.setVisibility(8);
        this.addView(this.artworkColumn);
        // Image and label both fill the frame, so the label sits on top of the artwork.
        this.artworkFrame.addView(this.artworkView, new FrameLayout.LayoutParams(-1, -1));
        this.artworkFrame.addView(this.artworkLabel, new FrameLayout.LayoutParams(-1, -1));
        // Both detail containers use zero width with weight 1, and only one is visible at a time,
        // so the visible one takes all width left after the artwork column.
        this.addView(this.topRightDetails, new LayoutParams(0, -2, 1.0F));
        this.addView(this.bottomBarDetails, new LayoutParams(0, -2, 1.0F));
        // Run after the tree is built, because both methods set layout params and colours on the
        // children created above.
        this.applyDimensions();
        this.applyColors();
    }

    public final int scaleDp(int dp) {
        // Scales a dp value by densityScale and converts it to int with Bits.roundToInt; for
        // example 14 dp at scale 1.5 gives 21. Callers still pass the result through
        // DisplayUnits.dpToPx.
        return Bits.roundToInt((float) dp * this.densityScale);
    }

    public final void applyDimensions() {
        ChannelStyle style = this.currentTokens();
        int outerPadding = style.progressMargin;
        int numberWidth = style.labelWidth;
        int rowHeight = style.titleHeight;
        float secondaryTextSize = style.detailTextSize;
        int verticalGap = style.lineSpacing;
        int smallRowHeight = style.lineHeight;
        int padH = style.paddingHorizontal;
        int padV = style.paddingVertical;
        // Padding uses the same scaled horizontal and vertical values on opposite sides, converted
        // from dp to pixels.
        this.setPadding(DisplayUnits.dpToPx(this.scaleDp(padH)), DisplayUnits.dpToPx(this.scaleDp(padV)), DisplayUnits.dpToPx(this.scaleDp(padH)), DisplayUnits.dpToPx(this.scaleDp(padV)));
        // The artwork column has a fixed scaled width and wraps its height; its right margin
        // separates it from the details.
        LayoutParams iconParams = new LayoutParams(DisplayUnits.dpToPx(this.scaleDp(style.artworkWidth)), -2);
        iconParams.rightMargin = DisplayUnits.dpToPx(this.scaleDp(style.artworkMarginEnd));
        this.artworkColumn.setLayoutParams(iconParams);
        LayoutParams imageParams = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(style.artworkHeight)));
        this.artworkFrame.setLayoutParams(imageParams);
        // Text sizes are multiplied by densityScale directly rather than via scaleDp, so they are
        // not rounded.
        this.artworkLabel.setTextSize(style.artworkTextSize * this.densityScale);
        this.titleText.setTextSize(this.densityScale * style.titleTextSize);
        this.firstDetailText.setTextSize(this.densityScale * secondaryTextSize);
        this.secondDetailText.setTextSize(this.densityScale * secondaryTextSize);
        this.thirdDetailText.setTextSize(this.densityScale * secondaryTextSize);
        this.titleText.setLayoutParams(new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(rowHeight))));
        // Each detail line gets a new params object of the same scaled line height with a top gap
        // of lineSpacing.
        LayoutParams lineParams = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        lineParams.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap));
        this.firstDetailText.setLayoutParams(lineParams);
        LayoutParams res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        res.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap));
        this.secondDetailText.setLayoutParams(res);
        res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        res.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap));
        this.thirdDetailText.setLayoutParams(res);
        this.barTitleText.setTextSize(style.titleTextSize * this.densityScale);
        this.progressStartText.setTextSize(this.densityScale * secondaryTextSize);
        this.progressEndText.setTextSize(this.densityScale * secondaryTextSize);
        this.artworkCaption.setTextSize(this.densityScale * secondaryTextSize);
        this.nextLabelText.setTextSize(this.densityScale * secondaryTextSize);
        this.nextTitleText.setTextSize(this.densityScale * secondaryTextSize);
        this.barInfoText.setTextSize(this.densityScale * secondaryTextSize);
        res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(rowHeight)));
        this.barTitleRow.setLayoutParams(res);
        // The bar title takes the remaining row width, keeping a 12 dp gap before the info text,
        // which wraps its content.
        res = new LayoutParams(0, -1, 1.0F);
        res.rightMargin = DisplayUnits.dpToPx(this.scaleDp(12));
        this.barTitleText.setLayoutParams(res);
        this.barInfoText.setLayoutParams(new LayoutParams(-2, -1));
        // Limits the info text so a long value cannot squeeze the title to nothing: 180 dp when
        // compact, otherwise 360 dp, both scaled.
        this.barInfoText.setMaxWidth(DisplayUnits.dpToPx(this.scaleDp(this.compact ? 180 : 360)));
        res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        res.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap));
        this.progressRow.setLayoutParams(res);
        res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        res.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap));
        this.nextRow.setLayoutParams(res);
        this.progressStartText.setLayoutParams(new LayoutParams(DisplayUnits.dpToPx(this.scaleDp(numberWidth)), -1));
        // The progress bar has a fixed scaled size, with progressMargin on both sides between the
        // start and end labels.
        res = new LayoutParams(DisplayUnits.dpToPx(this.scaleDp(style.progressWidth)), DisplayUnits.dpToPx(this.scaleDp(style.progressHeight)));
        res.leftMargin = DisplayUnits.dpToPx(this.scaleDp(outerPadding));
        res.rightMargin = DisplayUnits.dpToPx(this.scaleDp(outerPadding));
        this.progressBar.setLayoutParams(res);
        res = new LayoutParams(-2, -1);
        res.rightMargin = DisplayUnits.dpToPx(this.scaleDp(style.progressEndMargin));
        this.progressEndText.setLayoutParams(res);
        res = new LayoutParams(-1, DisplayUnits.dpToPx(this.scaleDp(smallRowHeight)));
        // The caption's top gap is lineSpacing capped at 2 dp: a spacing of 6 gives 2, and a
        // spacing of 1 gives 1.
        res.topMargin = DisplayUnits.dpToPx(this.scaleDp(verticalGap > 2 ? 2 : verticalGap));
        this.artworkCaption.setLayoutParams(res);
        // The next label uses the same width as the progress start text, so the next title lines
        // up with the progress bar column.
        this.nextLabelText.setLayoutParams(new LayoutParams(DisplayUnits.dpToPx(this.scaleDp(numberWidth)), -1));
        this.nextTitleText.setLayoutParams(new LayoutParams(0, -1, 1.0F));
    }

    public final void applyColors() {
        ChannelStyle style = this.currentTokens();
        int backgroundColor = ThemePalettes.current.panelBackground;
        Integer override = this.overrideAlpha;
        // Keeps the RGB of the panel colour and swaps in the clamped alpha; for example 0xFF202020
        // with override 128 gives 0x80202020, and an override of 300 is clamped to 255.
        int plusAlpha = override != null ? backgroundColor & 0xFFFFFF | DebugLog.coerceIn(override, 0, 255) << 24 : backgroundColor;
        Integer rDef = this.backgroundColor;
        // The radius is in scaled dp: the override from the backgroundColor field if set,
        // otherwise the style's cornerRadius.
        int bgRadius = this.scaleDp(rDef != null ? rDef : style.cornerRadius);
        GradientDrawable finalBackgroundDrawable;
        override = this.gradientAlpha;
        if (override != null) {
            int gr = override;
            int colorWithAlpha = ThemePalettes.current.panelBackground & 0xFFFFFF | DebugLog.coerceIn(gr, 0, 255) << 24;
            GradientDrawable gradientBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{plusAlpha, colorWithAlpha});
            gradientBg.setShape(0);
            // GradientDrawable takes its corner radius in pixels, so the scaled dp value is
            // multiplied by the system display density here.
            gradientBg.setCornerRadius((float) bgRadius * Resources.getSystem().getDisplayMetrics().density);
            finalBackgroundDrawable = gradientBg;
        } else {
            finalBackgroundDrawable = UiConstants.roundedRect(plusAlpha, bgRadius);
        }
        this.setBackground(finalBackgroundDrawable);
        GradientDrawable drawable = null;
        // Only the TOP_RIGHT style gets a rounded artwork background; in other styles a null
        // background clears any earlier one.
        if (this.style == OverlayPosition.TOP_RIGHT) {
            drawable = UiConstants.roundedRect(ThemePalettes.current.artworkBackground, this.scaleDp(style.artworkCornerRadius));
        }
        this.artworkFrame.setBackground(drawable);
        // Every text colour and both progress tints are read again from ThemePalettes.current, so
        // calling applyColors picks up a palette change.
        this.artworkLabel.setTextColor(ThemePalettes.current.textPrimary);
        this.titleText.setTextColor(ThemePalettes.current.textPrimary);
        this.firstDetailText.setTextColor(ThemePalettes.current.textSecondary);
        this.secondDetailText.setTextColor(ThemePalettes.current.textSecondary);
        this.thirdDetailText.setTextColor(ThemePalettes.current.textSecondary);
        this.barTitleText.setTextColor(ThemePalettes.current.textPrimary);
        this.barInfoText.setTextColor(ThemePalettes.current.textSecondary);
        this.progressStartText.setTextColor(ThemePalettes.current.textSecondary);
        this.progressEndText.setTextColor(ThemePalettes.current.textSecondary);
        this.artworkCaption.setTextColor(ThemePalettes.current.textPrimary);
        this.nextLabelText.setTextColor(ThemePalettes.current.textSecondary);
        this.nextTitleText.setTextColor(ThemePalettes.current.textSecondary);
        this.progressBar.setProgressTintList(ColorStateList.valueOf(ThemePalettes.current.textSecondary));
        this.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ThemePalettes.current.progressTrack));
    }

    public final ChannelStyle currentTokens() {
        // Ordinal 0 selects STYLE_LARGE or STYLE_COMPACT and ordinal 1 selects STYLE_LARGE_WIDE or
        // STYLE_COMPACT_WIDE, depending on compact.
        switch (this.style.ordinal()) {
            case 0:
                if (this.compact) {
                    return UiConstants.STYLE_COMPACT;
                }
                return UiConstants.STYLE_LARGE;
            case 1:
                if (this.compact) {
                    return UiConstants.STYLE_COMPACT_WIDE;
                }
                return UiConstants.STYLE_LARGE_WIDE;
            default:
                // Any other ordinal reaches Assertions.noWhenBranchMatched; if that returns, the
                // method yields null.
                Assertions.noWhenBranchMatched();
                return null;
        }
    }

    public final void setDensityScale(float scale) {
        // Both applies rerun only on a real change, and colours follow dimensions because the
        // corner radii also depend on densityScale and the token set.
        if (this.densityScale != scale) {
            this.densityScale = scale;
            this.applyDimensions();
            this.applyColors();
        }
    }

    public final void setCompact(boolean compact) {
        if (this.compact != compact) {
            this.compact = compact;
            this.applyDimensions();
            this.applyColors();
        }
    }

    public final void setStyle(OverlayPosition style) {
        if (this.style != style) {
            this.style = style;
            LinearLayout layout = this.topRightDetails;
            // TOP_RIGHT shows only the stacked details; BOTTOM_BAR shows the bar details and the
            // artwork caption; a style that is neither hides all three.
            int visibility = this.style == OverlayPosition.TOP_RIGHT ? 0 : 8;
            layout.setVisibility(visibility);
            layout = this.bottomBarDetails;
            visibility = this.style == OverlayPosition.BOTTOM_BAR ? 0 : 8;
            layout.setVisibility(visibility);
            this.artworkCaption.setVisibility(this.style == OverlayPosition.BOTTOM_BAR ? 0 : 8);
            this.applyDimensions();
            this.applyColors();
        }
    }
}
