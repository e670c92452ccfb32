package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.nb9.xptv.R;

/** What the settings pane shows: its nav sections, the rows of the open page, and index rules for moving in them. */
public final class SettingsModels {
    private SettingsModels() {
    }

    /** Every section, in SectionKind order. */
    public static EntryList navSections() {
        return new EntryList(SectionKind.values());
    }

    /** The item index kept inside the options of the row at sectionIndex; 0 without options. */
    public static int resolveItemIndex(int sectionIndex, int itemIndex, List sections) {
        SettingsItem item = sectionIndex >= 0 && sectionIndex < sections.size() ? (SettingsItem) sections.get(sectionIndex) : null;
        int size = item != null ? item.options.size() : 0;
        if (size == 0) {
            return 0;
        }
        return Math.max(0, Math.min(itemIndex, size - 1));
    }

    /**
     * The row index kept inside the list and moved to the nearest selectable row, first
     * downwards, then upwards; 0 for a list without selectable rows.
     */
    public static int resolveSectionIndex(int index, List sections) {
        if (sections.isEmpty()) {
            return 0;
        }
        int start = Math.max(0, Math.min(index, sections.size() - 1));
        for (int i = start; i < sections.size(); i++) {
            if (((SettingsItem) sections.get(i)).isSelectable()) {
                return i;
            }
        }
        for (int i = start - 1; i >= 0; i--) {
            if (((SettingsItem) sections.get(i)).isSelectable()) {
                return i;
            }
        }
        return 0;
    }

    /** The open page: a sub-page of settingsPane when one is open, else the selected section's rows. */
    public static SettingsPanelModel buildPanel(Context context, LiveTvUiState uiState, String language) {
        SettingKey pane = uiState.settingsPane;
        if (pane != null) {
            switch (pane) {
                case PLAYBACK_DECODER:
                    return panel(context, R.string.settings_playback_decoder_section, SettingsMenus.buildDecoderItems(context, uiState));
                case PLAYBACK_RTSP_TRANSPORT:
                    return panel(context, R.string.settings_rtsp_transport_section, SettingsMenus.buildRtspItems(context, uiState));
                case CHANNEL_PRELOAD:
                    return panel(context, R.string.settings_channel_preload, SettingsMenus.buildPreloadItems(context, uiState));
                case SOURCE_FORM:
                    return panel(context, R.string.settings_source_management, AppUtils.buildSettingsForm(context, uiState));
                default:
                    break;
            }
        }
        SectionKind section = uiState.settingsHomeSelectedItem != null ? uiState.settingsHomeSelectedItem
                : SectionKind.SOURCE_MANAGEMENT;
        switch (section) {
            case SOURCE_MANAGEMENT:
                return panel(context, R.string.settings_source_management, AppUtils.buildSourceList(context, uiState));
            case PLAYBACK:
                return panel(context, R.string.settings_playback_section, SettingsMenus.buildPlaybackItems(context, uiState));
            case CHANNEL_PRELOAD:
                return panel(context, R.string.settings_channel_preload, SettingsMenus.buildPreloadItems(context, uiState));
            case KEY_CUSTOMIZATION:
                return panel(context, R.string.settings_keymap_section, SettingsMenus.buildKeymapItems(context, uiState));
            case DEFAULT_EPG:
                return panel(context, R.string.settings_default_epg_section, Collections.emptyList());
            case THEME:
                return panel(context, R.string.settings_theme_section, Collections.emptyList());
            case STARTUP:
                return panel(context, R.string.settings_startup_section, Collections.emptyList());
            case APP_UPDATE:
                return panel(context, R.string.settings_app_update_section, Collections.emptyList());
            case HIDDEN_CHANNELS:
                return panel(context, R.string.native_settings_hidden_title, Collections.emptyList());
            case LANGUAGE:
                return panel(context, R.string.settings_language_section, Collections.emptyList());
            default:
                return panel(context, R.string.settings_about_section, Collections.emptyList());
        }
    }

    private static SettingsPanelModel panel(Context context, int titleRes, List rows) {
        String title = context.getString(titleRes);
        return new SettingsPanelModel(title, "", "", new ArrayList(rows));
    }
}
