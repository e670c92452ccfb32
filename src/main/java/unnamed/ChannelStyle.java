/*
 * Holds the fixed measurements of a channel row: padding, corner radii, artwork box and margin,
 * text sizes, line heights and spacing, and the progress bar and label sizes. Every value is final
 * and set once by the constructor, so a different look needs a new instance.
 */
package unnamed;

import java.util.Objects;
public final class ChannelStyle {
    public final int paddingHorizontal;
    public final int paddingVertical;
    public final int cornerRadius;
    public final int artworkWidth;
    public final int artworkHeight;
    public final int artworkMarginEnd;
    public final int artworkCornerRadius;
    public final float artworkTextSize;
    public final float titleTextSize;
    public final float detailTextSize;
    public final int titleHeight;
    public final int lineHeight;
    public final int lineSpacing;
    public final int progressWidth;
    public final int labelWidth;
    public final int progressHeight;
    public final int progressMargin;
    public final int progressEndMargin;

    /**
     * All eighteen values are positional, and all but the three text sizes are int. Swapping two
     * arguments of the same type still compiles and silently moves a measurement.
     */
    public ChannelStyle(int paddingHorizontal, int paddingVertical, int cornerRadius, int artworkWidth, int artworkHeight, int artworkMarginEnd, int artworkCornerRadius, float artworkTextSize, float titleTextSize, float detailTextSize, int titleHeight, int lineHeight, int lineSpacing, int progressWidth, int labelWidth, int progressHeight, int progressMargin, int progressEndMargin) {
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.cornerRadius = cornerRadius;
        this.artworkWidth = artworkWidth;
        this.artworkHeight = artworkHeight;
        this.artworkMarginEnd = artworkMarginEnd;
        this.artworkCornerRadius = artworkCornerRadius;
        this.artworkTextSize = artworkTextSize;
        this.titleTextSize = titleTextSize;
        this.detailTextSize = detailTextSize;
        this.titleHeight = titleHeight;
        this.lineHeight = lineHeight;
        this.lineSpacing = lineSpacing;
        this.progressWidth = progressWidth;
        this.labelWidth = labelWidth;
        this.progressHeight = progressHeight;
        this.progressMargin = progressMargin;
        this.progressEndMargin = progressEndMargin;
    }
}
