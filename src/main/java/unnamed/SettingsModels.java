/*
 * Turns LiveTvUiState into the settings pane's content: buildPanel picks the open sub-page from
 * settingsPane, or else the rows of the selected section, and wraps them with a title through
 * panel. The row builders share a few helpers (actionRow, radioRow, inputRow, toggle), whose masks
 * leave every row enabled and not busy. Each row carries the Action or InputTarget a click
 * dispatches, so menus, pickers and forms lead to one another through those values rather than
 * through state held here. resolveSectionIndex and resolveItemIndex keep focus indexes inside a
 * built list and on focusable rows.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import xyz.nb9.xptv.R;

/** What the settings pane shows: its nav sections, the rows of the open page, and index rules for moving in them. */
public final class SettingsModels {
    private SettingsModels() {
    }

    /** Every section, in SectionKind order. */
    public static EntryList navSections() {
        // EntryList receives the values array itself, so sections appear in the enum's declaration
        // order.
        return new EntryList(SectionKind.values());
    }

    /** The item index kept inside the options of the row at sectionIndex; 0 without options. */
    public static int resolveItemIndex(int sectionIndex, int itemIndex, List sections) {
        // The row is looked up by sectionIndex; an index outside the list yields no row and so 0.
        SettingsItem item = sectionIndex >= 0 && sectionIndex < sections.size() ? (SettingsItem) sections.get(sectionIndex) : null;
        int size = item != null ? item.options.size() : 0;
        if (size == 0) {
            return 0;
        }
        // Clamped into the options: with 3 options, itemIndex 5 gives 2 and -4 gives 0.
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
        // Out-of-range indexes are clamped first: 9 in a 4-row list starts at 3, and -2 starts at
        // 0.
        int start = Math.max(0, Math.min(index, sections.size() - 1));
        for (int i = start; i < sections.size(); i++) {
            if (((SettingsItem) sections.get(i)).isSelectable()) {
                return i;
            }
        }
        // Example: rows INFO, ACTION, INFO with index 2; row 2 is not selectable and nothing lies
        // below it, so this upward scan returns 1.
        for (int i = start - 1; i >= 0; i--) {
            if (((SettingsItem) sections.get(i)).isSelectable()) {
                return i;
            }
        }
        // Reached only when no row is selectable, so the 0 returned may itself be an INFO or busy
        // row.
        return 0;
    }

    /** The open page: a sub-page of settingsPane when one is open, else the selected section's rows. */
    public static SettingsPanelModel buildPanel(Context context, LiveTvUiState uiState, String language) {
        // A pane set in the state takes priority over the section choice.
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
                case SOURCE_ACTION_MENU:
                    return panel(context, R.string.settings_source_management, sourceMenuItems(context, uiState));
                case SOURCE_EPG_TYPE:
                    // Passing false selects SetSourceEpgType and ids under form.epg.type., while
                    // the default EPG type case below passes true for SetEpgProvider.
                    return panel(context, R.string.native_settings_epg_type, epgTypeItems(context, "form.epg.type.", uiState.sourceDraft.epgType, false));
                case DEFAULT_EPG_CONFIG_ACTION_MENU:
                    // Both menu rows carry settingsSelectedDefaultEpgConfigId, read at the moment
                    // the page is built.
                    return panel(context, R.string.settings_default_epg_section, defaultEpgMenuItems(context, uiState.settingsSelectedDefaultEpgConfigId));
                case DEFAULT_EPG_CONFIG_FORM:
                    return panel(context, R.string.settings_default_epg_section, defaultEpgFormItems(context, uiState));
                case DEFAULT_EPG_CONFIG_TYPE:
                    return panel(context, R.string.native_settings_epg_type, epgTypeItems(context, "default_epg.type.", uiState.defaultEpgConfigDraft.type, true));
                case DEFAULT_EPG_CONFIG_REFRESH_INTERVAL:
                    return panel(context, R.string.native_settings_auto_refresh_config, refreshIntervalItems(context, uiState.defaultEpgConfigDraft.autoRefreshIntervalMs));
                case KEY_CUSTOMIZATION_KEY:
                    return panel(context, R.string.settings_keymap_section, keymapPressItems(context, uiState));
                case KEY_CUSTOMIZATION_ACTION:
                    return panel(context, R.string.settings_keymap_section, keymapActionItems(context, uiState));
                case SOURCE_WEB_QR:
                    return panel(context, R.string.native_settings_source_web_qr_title, webQrItems(context, uiState));
                case CHANNEL_INFO_STYLE:
                    // The info style rows use OverlayPosition constants with INFO_STYLE_LABELS, so
                    // that array needs one label per OverlayPosition.
                    return panel(context, R.string.settings_channel_info, optionRows(context, "channel_info.", OverlayPosition.values(),
                            INFO_STYLE_LABELS, uiState.channelInfoStyle));
                case CLOCK:
                    return panel(context, R.string.settings_clock, clockItems(context, uiState));
                case CLOCK_POSITION:
                    return panel(context, R.string.settings_clock_position, optionRows(context, "clock.position.", ScreenCorner.values(),
                            CORNER_LABELS, uiState.clockPosition));
                case CLOCK_TIME_FORMAT:
                    return panel(context, R.string.settings_clock_time_format, optionRows(context, "clock.time_format.", TimeFormat.values(),
                            TIME_FORMAT_LABELS, uiState.clockTimeFormat));
                // Any other pane drops to the section rows below, as if no pane were open.
                default:
                    break;
            }
        }
        // With no section chosen, the source list is shown.
        SectionKind section = uiState.settingsHomeSelectedItem != null ? uiState.settingsHomeSelectedItem
                : SectionKind.SOURCE_MANAGEMENT;
        switch (section) {
            case SOURCE_MANAGEMENT:
                return panel(context, R.string.settings_source_management, AppUtils.buildSourceList(context, uiState));
            case PLAYBACK:
                return panel(context, R.string.settings_playback_section, SettingsMenus.buildPlaybackItems(context, uiState));
            // CHANNEL_PRELOAD builds the same rows whether it is reached as a section or as a
            // pane.
            case CHANNEL_PRELOAD:
                return panel(context, R.string.settings_channel_preload, SettingsMenus.buildPreloadItems(context, uiState));
            case KEY_CUSTOMIZATION:
                return panel(context, R.string.settings_keymap_section, SettingsMenus.buildKeymapItems(context, uiState));
            case DEFAULT_EPG:
                return panel(context, R.string.settings_default_epg_section, defaultEpgItems(context, uiState));
            case THEME:
                return panel(context, R.string.settings_theme_section, themeItems(context, uiState));
            case STARTUP:
                return panel(context, R.string.settings_startup_section, startupItems(context));
            case APP_UPDATE:
                return panel(context, R.string.settings_app_update_section, updateItems(context, uiState));
            case HIDDEN_CHANNELS:
                return panel(context, R.string.native_settings_hidden_title, hiddenItems(context, uiState));
            case LANGUAGE:
                return panel(context, R.string.settings_language_section, languageItems(context, language));
            // Every section not named above shows the about rows.
            default:
                return panel(context, R.string.settings_about_section, aboutItems(context));
        }
    }

    /** The about page: one row a legal document, each opening it in LegalDocumentActivity. */
    private static List aboutItems(Context context) {
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                actionRow("about.user_agreement", context.getString(R.string.settings_about_user_agreement), null, null,
                        new OpenLegalDocument(LegalDocument.USER_AGREEMENT)),
                actionRow("about.privacy_policy", context.getString(R.string.settings_about_privacy_policy), null, null,
                        new OpenLegalDocument(LegalDocument.PRIVACY_POLICY))});
    }

    /** The menu of the source that a source row ("source." and the source's id) shows; null for any other row. */
    public static Action sourceMenu(SettingsItem row) {
        // Strips the 7-character prefix, so id source.abc gives abc; substring throws for a SOURCE
        // row whose id is shorter than the prefix.
        return row != null && row.type == ItemType.SOURCE ? new OpenSourceMenu(row.id.substring("source.".length())) : null;
    }

    /**
     * The selected source's menu: edit, reload its channels, refresh its EPG, scan its channels, clear its cache, delete;
     * while the delete confirmation is open, only confirm and cancel.
     */
    private static List sourceMenuItems(Context context, LiveTvUiState uiState) {
        String id = uiState.settingsSelectedSourceId;
        // In the confirmation state the whole menu is replaced, leaving only confirm, which
        // carries the selected id, and a return to the source list.
        if (uiState.sourceActionSheetState == SourceActionSheetState.CONFIRM_DELETE) {
            return CollectionsKt.arrayListOf(new SettingsItem[]{
                    actionRow("source_menu.confirm_delete", context.getString(R.string.source_menu_confirm_delete), null, null,
                            new ConfirmDeleteSource(id)),
                    actionRow("source_menu.cancel", context.getString(R.string.native_settings_back_to_sources), null, null,
                            OpenSourceManagement.INSTANCE)});
        }
        // The delete row sends RequestDeleteSource without an id; the id is attached only by the
        // ConfirmDeleteSource row of the confirmation state above.
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                actionRow("source_menu.edit", context.getString(R.string.source_menu_edit), null, null, new EditSource(id)),
                actionRow("source_menu.reload", context.getString(R.string.source_menu_reload), null, null, new ReloadSourceChannels(id)),
                actionRow("source_menu.epg", context.getString(R.string.source_menu_refresh_epg), null, null, new RefreshSourceEpg(id)),
                actionRow("source_menu.scan", context.getString(R.string.source_menu_scan), null, null, new CheckSourceChannels(id)),
                actionRow("source_menu.clear_cache", context.getString(R.string.source_menu_clear_cache), null, null, new ClearSourceCache(id)),
                actionRow("source_menu.delete", context.getString(R.string.source_menu_delete), null, null, RequestDeleteSource.INSTANCE)});
    }

    /**
     * The phone page's address (or why its server is not running) and the row that shows it at the
     * next LAN address; SettingsPane draws the address's QR code above them.
     */
    private static List webQrItems(Context context, LiveTvUiState uiState) {
        LocalSourceWeb web = uiState.localSourceWeb;
        // The url is used when set; otherwise message supplies the text shown in its place.
        String address = web.url != null ? web.url : web.message;
        // The address row is INFO, so isSelectable is false and resolveSectionIndex moves focus
        // from index 0 to the next row.
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                new SettingsItem("source.web.qr.address", context.getString(R.string.native_settings_source_web_qr_entry_detail),
                        address, null, null, ItemType.INFO, null, null, false, false, null, null, null, null, 523888),
                actionRow("source.web.qr.next", context.getString(R.string.native_settings_source_web_qr_next), null, null,
                        OpenSourceImport.INSTANCE)});
    }

    /** The labels of the channel info styles, the clock's corners and its time formats, by ordinal. */
    private static final int[] INFO_STYLE_LABELS = {R.string.settings_corner_top_right, R.string.settings_channel_info_bottom_bar};
    /**
     * Indexed by ScreenCorner ordinal, so this array needs one entry per constant in declaration
     * order; entry 0 is the state_off label.
     */
    private static final int[] CORNER_LABELS = {R.string.state_off, R.string.settings_corner_top_left, R.string.settings_corner_top_right,
            R.string.settings_corner_bottom_left, R.string.settings_corner_bottom_right};
    /**
     * Indexed by TimeFormat ordinal; a constant past the second would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] TIME_FORMAT_LABELS = {R.string.settings_clock_24_hour, R.string.settings_clock_12_hour};

    /**
     * The theme row (dark, light, system) and the font size row: a click or left/right steps through their choices;
     * then the channel info and clock rows, which show their choice and open their pages.
     */
    private static List themeItems(Context context, LiveTvUiState uiState) {
        ArrayList modes = new ArrayList();
        for (ThemeMode mode : ThemeMode.values()) {
            modes.add(new Choice(ThemeModes.label(mode, context), new ThemeModeAction(mode)));
        }
        ThemeMode currentMode = uiState.appThemeMode;
        // The row has no action; clicks and left/right go through its ChoiceGroup, whose selected
        // index is the current mode's ordinal, so appThemeMode must be non-null.
        SettingsItem theme = new SettingsItem("theme.mode", context.getString(R.string.settings_theme_section), null,
                ThemeModes.label(currentMode, context), null, ItemType.ACTION, null, null, false, false, null,
                new ChoiceGroup(modes, currentMode.ordinal()), null, null, 523888);
        // Labels are indexed by FontSize ordinal; the row's value and its choices read this same
        // array, so the shown label and the selected choice stay in step.
        int[] labels = {R.string.settings_font_size_small, R.string.settings_font_size_medium, R.string.settings_font_size_large};
        ArrayList choices = new ArrayList();
        for (FontSize size : FontSize.values()) {
            choices.add(new Choice(context.getString(labels[size.ordinal()]), new SetScreenSize(size)));
        }
        FontSize current = uiState.appFontSize;
        SettingsItem fontSize = new SettingsItem("theme.font_size", context.getString(R.string.settings_font_size), null,
                context.getString(labels[current.ordinal()]), null, ItemType.ACTION, null, null, false, false, null,
                new ChoiceGroup(choices, current.ordinal()), null, null, 523888);
        // Both summary rows index the same label tables their pages use, so a row's value always
        // matches the radio checked on its page.
        return CollectionsKt.arrayListOf(new SettingsItem[]{theme, fontSize,
                actionRow("theme.channel_info", context.getString(R.string.settings_channel_info), null,
                        context.getString(INFO_STYLE_LABELS[uiState.channelInfoStyle.ordinal()]), new OpenSettingsPage(SettingKey.CHANNEL_INFO_STYLE)),
                actionRow("theme.clock", context.getString(R.string.settings_clock), null,
                        context.getString(CORNER_LABELS[uiState.clockPosition.ordinal()]), new OpenSettingsPage(SettingKey.CLOCK))});
    }

    /** The clock page: its position and time format, each showing its choice and opening its page. */
    private static List clockItems(Context context, LiveTvUiState uiState) {
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                actionRow("clock.position", context.getString(R.string.settings_clock_position), null,
                        context.getString(CORNER_LABELS[uiState.clockPosition.ordinal()]), new OpenSettingsPage(SettingKey.CLOCK_POSITION)),
                actionRow("clock.time_format", context.getString(R.string.settings_clock_time_format), null,
                        context.getString(TIME_FORMAT_LABELS[uiState.clockTimeFormat.ordinal()]), new OpenSettingsPage(SettingKey.CLOCK_TIME_FORMAT))});
    }

    /** One radio row a value, labelled by its ordinal, the current one checked; a click sets it. */
    private static List optionRows(Context context, String idPrefix, Enum[] values, int[] labels, Enum current) {
        ArrayList rows = new ArrayList();
        for (Enum value : values) {
            // Ids join the prefix and the constant name lower-cased in Locale.ROOT, so a constant
            // ABC under clock.position. gives clock.position.abc whatever the device locale.
            rows.add(radioRow(idPrefix + value.name().toLowerCase(Locale.ROOT), context.getString(labels[value.ordinal()]),
                    new SetOverlayOption(value), value == current));
        }
        return rows;
    }

    /** One radio row a language; a tag other than "en" and "zh-CN" checks the system row, as the nav label reads it. */
    private static List languageItems(Context context, String language) {
        // Tags are compared exactly: a null language throws NullPointerException here, and tags
        // such as en-US or zh-TW check the system row.
        boolean english = language.equals("en");
        boolean chinese = language.equals("zh-CN");
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                languageItem(context, "", R.string.settings_language_system, !english && !chinese),
                languageItem(context, "en", R.string.settings_language_english, english),
                languageItem(context, "zh-CN", R.string.settings_language_zh_cn, chinese)});
    }

    private static SettingsItem languageItem(Context context, String tag, int labelRes, boolean checked) {
        // The system row has the empty tag and gets id language.system; zh-CN becomes
        // language.zh-cn.
        String id = "language." + (tag.isEmpty() ? "system" : tag.toLowerCase(Locale.ROOT));
        return new SettingsItem(id, context.getString(labelRes), null, null, null, ItemType.RADIO, new SetAppLocale(tag), null,
                false, false, null, null, Boolean.valueOf(checked), null, 458360);
    }

    /** The row that opens the system's home-app settings (the controller's background task). */
    private static List startupItems(Context context) {
        return CollectionsKt.arrayListOf(new SettingsItem[]{actionRow("startup.default_home",
                context.getString(R.string.settings_startup_default_home),
                context.getString(R.string.native_settings_default_home_detail), null, OpenOptionalScreen.INSTANCE)});
    }

    /** A manual check, then automatic update check, beta track and diagnostics reports, each a toggle. */
    private static List updateItems(Context context, LiveTvUiState uiState) {
        boolean autoCheck = uiState.appUpdateAutoCheckEnabled;
        // Unlike the other toggles, this one explains its state in the detail line and shows no
        // value.
        SettingsItem check = new SettingsItem("update.auto_check", context.getString(R.string.settings_app_update_auto_check),
                context.getString(autoCheck ? R.string.native_settings_app_update_auto_enabled : R.string.native_settings_app_update_auto_disabled),
                null, null, ItemType.TOGGLE, ToggleUpdateCheck.INSTANCE, null, false, false, null, null, Boolean.valueOf(autoCheck), null, 458360);
        // The manual check comes first, followed by the three toggles.
        return CollectionsKt.arrayListOf(new SettingsItem[]{actionRow("update.check", context.getString(R.string.settings_app_update_check),
                null, null, CheckForUpdates.INSTANCE), check,
                toggle(context, "update.beta_track", R.string.settings_app_update_beta_track, ToggleBetaTrack.INSTANCE, uiState.appUpdateBetaTrackEnabled),
                toggle(context, "update.diagnostics", R.string.diagnostics_consent_title, ToggleDiagnosticsFeedback.INSTANCE,
                        uiState.diagnosticsFeedbackReportingEnabled)});
    }

    private static SettingsItem toggle(Context context, String id, int titleRes, Action action, boolean on) {
        // The on/off value and checked come from the same flag, so the label and the switch always
        // agree.
        return new SettingsItem(id, context.getString(titleRes), null, context.getString(on ? R.string.state_on : R.string.state_off), null,
                ItemType.TOGGLE, action, null, false, false, null, null, Boolean.valueOf(on), null, 458360);
    }

    /** One row a hidden channel, which plays it; without any, one info row. */
    private static List hiddenItems(Context context, LiveTvUiState uiState) {
        ArrayList rows = new ArrayList();
        // hiddenChannels is read as plain Objects and cast, so an element that is not a
        // PlaylistChannel throws ClassCastException.
        for (Object item : uiState.hiddenChannels) {
            PlaylistChannel channel = (PlaylistChannel) item;
            // The id is hidden. plus the channel id; the title is the channel name, and a click
            // plays that channel by id.
            rows.add(actionRow("hidden." + channel.id, channel.name, null, null, new OpenChannel(channel.id)));
        }
        // The placeholder is INFO, so a page holding only it has no selectable row and
        // resolveSectionIndex returns 0.
        if (rows.isEmpty()) {
            rows.add(new SettingsItem("hidden.empty", context.getString(R.string.settings_hidden_channels_empty), null, null, null,
                    ItemType.INFO, null, null, false, false, null, null, null, null, 523888));
        }
        return rows;
    }

    /** Add a config, refresh now, then one row a config that opens its menu. */
    private static List defaultEpgItems(Context context, LiveTvUiState uiState) {
        ArrayList rows = new ArrayList();
        // The two fixed rows always come first, so config rows start at index 2.
        rows.add(actionRow("default_epg.add", context.getString(R.string.settings_default_epg_add), null, null,
                NewDefaultEpgConfig.INSTANCE));
        // The value reads refreshing only while isProgrammeGuideRefreshing holds; otherwise it is
        // null and nothing shows.
        rows.add(actionRow("default_epg.refresh", context.getString(R.string.settings_default_epg_refresh), null,
                uiState.isProgrammeGuideRefreshing ? context.getString(R.string.state_refreshing) : null, RefreshDefaultEpg.INSTANCE));
        for (Object item : uiState.defaultEpgConfigs) {
            EpgConfig config = (EpgConfig) item;
            // Each config shows its URL as detail and its enabled flag as on/off, and a click
            // opens that config's menu by id.
            rows.add(actionRow("default_epg.config." + config.id, config.name, config.url,
                    context.getString(config.enabled ? R.string.state_on : R.string.state_off), new OpenDefaultEpgMenu(config.id)));
        }
        return rows;
    }

    /** One radio row an EPG type, the current one checked; it sets the default EPG form's type, or else the source form's. */
    private static List epgTypeItems(Context context, String idPrefix, EpgType current, boolean defaultEpg) {
        ArrayList rows = new ArrayList();
        for (EpgType type : EpgType.values()) {
            // type == current compares enum constants, so exactly one row is checked when current
            // is non-null and none when it is null.
            rows.add(radioRow(idPrefix + type.name().toLowerCase(Locale.ROOT), AppUtils.getEpgTypeLabel(type, context),
                    defaultEpg ? new SetEpgProvider(type) : new SetSourceEpgType(type), type == current));
        }
        return rows;
    }

    /** The menu of a default EPG config: edit it, delete it. */
    private static List defaultEpgMenuItems(Context context, String id) {
        // Delete dispatches DeleteDefaultEpgConfig with the id at once, which SettingsActionJob
        // handles as kind 1; this menu has no confirmation state.
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                actionRow("default_epg_menu.edit", context.getString(R.string.source_menu_edit), null, null, new EditDefaultEpgConfig(id)),
                actionRow("default_epg_menu.delete", context.getString(R.string.source_menu_delete), null, null, new DeleteDefaultEpgConfig(id))});
    }

    /** The default EPG config form: name, URL, type, refresh interval, user agent, headers, then save (the selected config, or a new one). */
    private static List defaultEpgFormItems(Context context, LiveTvUiState uiState) {
        // defaultEpgConfigDraft must be non-null, since its fields are read below.
        EpgConfigDraft draft = uiState.defaultEpgConfigDraft;
        // Text rows edit through their InputTarget, while the type and refresh rows show the
        // draft's current choice and open a picker; save carries
        // settingsSelectedDefaultEpgConfigId, which SettingsActionJob passes to
        // saveDefaultEpgConfig under kind 0.
        return CollectionsKt.arrayListOf(new SettingsItem[]{
                inputRow(context, "default_epg.form.name", R.string.native_settings_display_name, draft.name, R.string.native_settings_optional_url_name, EditDisplayName.INSTANCE),
                inputRow(context, "default_epg.form.url", R.string.native_settings_epg_url, draft.url, R.string.native_settings_required_ok, EditEpgUrl.INSTANCE),
                actionRow("default_epg.form.type", context.getString(R.string.native_settings_epg_type), context.getString(R.string.native_settings_epg_type_detail),
                        AppUtils.getEpgTypeLabel(draft.type, context), OpenEpgProviderPicker.INSTANCE),
                actionRow("default_epg.form.refresh", context.getString(R.string.native_settings_auto_refresh_config), null,
                        context.getString(refreshIntervalLabel(draft.autoRefreshIntervalMs)), OpenEpgPagePicker.INSTANCE),
                inputRow(context, "default_epg.form.user_agent", R.string.native_settings_user_agent, draft.userAgent, R.string.native_settings_user_agent_hint, EditUserAgent.INSTANCE),
                inputRow(context, "default_epg.form.headers", R.string.native_settings_custom_headers, draft.customHeadersRaw, R.string.native_settings_custom_headers_hint, EditHeaders.INSTANCE),
                actionRow("default_epg.form.save", context.getString(R.string.action_save), null, null,
                        new SaveDefaultEpgConfig(uiState.settingsSelectedDefaultEpgConfigId))});
    }

    /** One radio row an interval of PlaylistUtils.epgRefreshOptions, the current one checked. */
    private static List refreshIntervalItems(Context context, long current) {
        ArrayList rows = new ArrayList();
        for (Object item : PlaylistUtils.epgRefreshOptions()) {
            RefreshIntervalOption option = (RefreshIntervalOption) item;
            // Ids use the raw millisecond count, and checked needs an exact match with current, so
            // an interval not among the options leaves every row unchecked.
            rows.add(radioRow("default_epg.refresh." + option.intervalMs, context.getString(option.labelRes), new SetEpgPage(option.intervalMs),
                    option.intervalMs == current));
        }
        return rows;
    }

    /**
     * The first option with the exact interval wins; an interval not among the options is shown
     * with the disabled label, while refreshIntervalItems then checks no row.
     */
    private static int refreshIntervalLabel(long intervalMs) {
        for (Object item : PlaylistUtils.epgRefreshOptions()) {
            if (((RefreshIntervalOption) item).intervalMs == intervalMs) {
                return ((RefreshIntervalOption) item).labelRes;
            }
        }
        return R.string.settings_default_epg_refresh_disabled;
    }

    /** The chosen key's single, double and long press, each showing its action and opening the action page. */
    private static List keymapPressItems(Context context, LiveTvUiState uiState) {
        // One row per PressType in declaration order, all for the key held in
        // settingsSelectedPlaybackKey.
        RemoteKey key = uiState.settingsSelectedPlaybackKey;
        ArrayList rows = new ArrayList();
        for (PressType type : PressType.values()) {
            KeyPress press = new KeyPress(key, type);
            // The value labels the action resolveAction returns for this key and press, and the id
            // comes from buildKeymapKey, the same key keymapActionItems extends for its ids.
            rows.add(actionRow(SettingsMenus.buildKeymapKey(press), SettingsMenus.getPressLabel(type, context), null,
                    SettingsMenus.getKeyActionLabel(ArrayListFactory.resolveAction(uiState.playbackKeymapSettings, key, type, true), context),
                    new OpenPlaybackKeymapBinding(press)));
        }
        return rows;
    }

    /** One radio row a remote action for the chosen key press, the bound one checked; a click binds it. */
    private static List keymapActionItems(Context context, LiveTvUiState uiState) {
        // settingsSelectedPlaybackBinding must be set, since press.key is read straight away.
        KeyPress press = uiState.settingsSelectedPlaybackBinding;
        // Resolved with the same arguments as in keymapPressItems, so the checked row matches the
        // value the press row showed.
        RemoteAction bound = ArrayListFactory.resolveAction(uiState.playbackKeymapSettings, press.key, press.pressType, true);
        ArrayList rows = new ArrayList();
        for (RemoteAction action : RemoteAction.values()) {
            // Ids append the lower-cased action name to the press's keymap key, so they stay
            // distinct for each press.
            rows.add(radioRow(SettingsMenus.buildKeymapKey(press) + "." + action.name().toLowerCase(Locale.ROOT),
                    SettingsMenus.getKeyActionLabel(action, context), new RemapKey(action, press), action == bound));
        }
        return rows;
    }

    /** A text row of a form: the value, or the hint while it is blank, below the title; a click edits it. */
    private static SettingsItem inputRow(Context context, String id, int titleRes, String value, int hintRes, InputTarget target) {
        // isBlank counts whitespace-only text as blank, so such a value shows the hint as detail
        // while value keeps the raw text; mask 523632 is 0x7FD70, which sets 0x800 and 0x1000,
        // giving an enabled, idle row.
        return new SettingsItem(id, context.getString(titleRes), StringsKt.isBlank(value) ? context.getString(hintRes) : value, value, null,
                ItemType.INPUT, null, target, false, false, null, null, null, null, 523632);
    }

    private static SettingsItem radioRow(String id, String title, Action action, boolean checked) {
        // Mask 458360 is 0x6FE78, which includes 0x800 and 0x1000, so radio rows are always
        // enabled and never busy.
        return new SettingsItem(id, title, null, null, null, ItemType.RADIO, action, null, false, false, null, null, Boolean.valueOf(checked),
                null, 458360);
    }

    /** An enabled row that runs action when clicked. */
    private static SettingsItem actionRow(String id, String title, String detail, String value, Action action) {
        // Mask 523888 is 0x7FE70; with 0x800 and 0x1000 set, the false enabled argument is
        // overridden, giving an enabled, idle row.
        return new SettingsItem(id, title, detail, value, null, ItemType.ACTION, action, null, false, false, null, null, null, null,
                523888);
    }

    private static SettingsPanelModel panel(Context context, int titleRes, List rows) {
        String title = context.getString(titleRes);
        // Copies rows into a fresh ArrayList, so later changes to the builder's list do not reach
        // the model.
        return new SettingsPanelModel(title, "", "", new ArrayList(rows));
    }
}
