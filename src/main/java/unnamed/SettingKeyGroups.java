/*
 * Holds one fixed group of SettingKey constants in an EnumSet, wrapped so callers can read it,
 * while any add or remove throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The settings pages that belong to a section page rather than standing alone. */
public final class SettingKeyGroups {
    public static final Set keys = Collections.unmodifiableSet(EnumSet.of(SettingKey.PLAYBACK_DECODER,
            SettingKey.PLAYBACK_RTSP_TRANSPORT, SettingKey.CHANNEL_PRELOAD, SettingKey.THEME_MODE,
            SettingKey.CHANNEL_INFO_STYLE, SettingKey.CLOCK, SettingKey.CLOCK_POSITION, SettingKey.CLOCK_TIME_FORMAT,
            SettingKey.KEY_CUSTOMIZATION_KEY, SettingKey.KEY_CUSTOMIZATION_ACTION));

    /**
     * No instances; the class only carries the static set.
     */
    private SettingKeyGroups() {
    }
}
