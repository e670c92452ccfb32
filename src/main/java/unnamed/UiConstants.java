/*
 * Shared UI constants: four ChannelStyle presets, large and compact in plain and wide forms, a
 * 24-hour time formatter, and a helper for rounded rectangle backgrounds.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import java.time.format.DateTimeFormatter;

public abstract class UiConstants
{
    public static final ChannelStyle STYLE_LARGE;
    public static final ChannelStyle STYLE_COMPACT;
    public static final ChannelStyle STYLE_LARGE_WIDE;
    public static final ChannelStyle STYLE_COMPACT_WIDE;
    public static final DateTimeFormatter TIME_FORMATTER;
    
    public static final GradientDrawable roundedRect(final int color, final int radiusDp) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The radius is converted from dp using the system display density rather than a
        // context's: 14 dp at density 2.0 gives 28 px.
        gradientDrawable.setCornerRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
    
    static {
        STYLE_LARGE = new ChannelStyle(14, 12, 14, 82, 82, 12, 8, 32.0f, 16.0f, 12.0f, 22, 18, 2, 0, 0, 0, 0, 0);
        STYLE_COMPACT = new ChannelStyle(10, 8, 12, 66, 66, 10, 6, 25.0f, 14.0f, 10.5f, 18, 15, 1, 0, 0, 0, 0, 0);
        STYLE_LARGE_WIDE = new ChannelStyle(20, 12, 18, 118, 66, 12, 0, 32.0f, 20.0f, 13.5f, 26, 20, 3, 90, 44, 4, 6, 12);
        STYLE_COMPACT_WIDE = new ChannelStyle(10, 8, 12, 82, 52, 8, 0, 25.0f, 16.0f, 11.0f, 18, 15, 1, 70, 34, 3, 4, 8);
        // Two-digit 24-hour hours and minutes, as in 09:05; the formatter is immutable and can be
        // shared.
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        TIME_FORMATTER = formatter;
    }
}
