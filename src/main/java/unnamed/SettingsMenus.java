/*
 * Builds the rows of the live-TV settings screens as SettingsItem lists from the current
 * LiveTvUiState. It covers the top-level playback rows, radio groups for decoder, RTSP transport
 * and channel preload mode, and keymap rows for four remote keys. Row ids are dotted strings built
 * from lower-cased enum names, and labels come from string resources. Each row carries an action
 * object that handles its selection. A radio row is checked when its enum constant equals the one
 * selected in the state, so one row per group is checked when the state holds one of the listed
 * constants. The label helpers switch on enum ordinals, so they depend on each enum's declaration
 * order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import xyz.nb9.xptv.R;

public abstract class SettingsMenus {

    /**
     * Fixes which keys get rows in buildKeymapItems and in what order; a key added here also needs
     * a case in getKeyLabel, whose default branch goes to BranchChecks.noWhenBranchMatched and
     * returns null.
     */
    public static final List keys = CollectionsKt.arrayListOf(new RemoteKey[]{RemoteKey.LEFT, RemoteKey.RIGHT, RemoteKey.CONFIRM, RemoteKey.MENU});

    /**
     * Builds one decoder radio row: HARDWARE, for example, gets the id
     * "playback.decoder.hardware", and the row is checked only when mode equals selected.
     */
    public static final SettingsItem createDecoderItem(Context context, AutoMode mode, int labelRes, AutoMode selected) {
        String lowerCase = mode.name().toLowerCase(Locale.ROOT);
        // The bare getClass calls here and below are null checks: they throw NullPointerException
        // on a null value and otherwise do nothing.
        lowerCase.getClass();
        String str = "playback.decoder." + lowerCase;
        String string = context.getString(labelRes);
        string.getClass();
        DecoderModeAction decoderModeAction = new DecoderModeAction(mode);
        Boolean valueOf = Boolean.valueOf(mode == selected);

        ItemType type = ItemType.RADIO;

        SettingsItem result = new SettingsItem(str, string, null, null, null, type, decoderModeAction, null, false, false, null, null, valueOf, null, 458360);

        return (result);
    }

    public static final String getDecoderLabel(AutoMode mode, Context context) {
        mode.getClass();

        // The cases are keyed by ordinal, so reordering AutoMode's constants changes which label
        // each mode gets.
        switch (mode.ordinal()) {
            case 0:
                return context.getString(R.string.settings_playback_decoder_auto);
            case 1:
                return context.getString(R.string.settings_playback_decoder_hardware);
            case 2:
                return context.getString(R.string.settings_playback_decoder_software);
            default:
                BranchChecks.noWhenBranchMatched();
                return null;
        }
    }

    public static final List buildDecoderItems(Context context, LiveTvUiState uiState) {
        AutoMode selected = uiState.playbackDecoderMode;

        SettingsItem[] itemArr = new SettingsItem[3];
        // The three radios always appear in AUTO, HARDWARE, SOFTWARE order, whatever is selected.
        itemArr[0] = (createDecoderItem(context, AutoMode.AUTO, R.string.settings_playback_decoder_auto, selected));
        itemArr[1] = (createDecoderItem(context, AutoMode.HARDWARE, R.string.settings_playback_decoder_hardware, selected));
        itemArr[2] = (createDecoderItem(context, AutoMode.SOFTWARE, R.string.settings_playback_decoder_software, selected));

        List list = CollectionsKt.arrayListOf(itemArr);

        return (list);
    }

    /**
     * Returns a resource id rather than text, and the caller resolves it with getString. The
     * ordinals are listed out of order, but each of 0 to 3 has exactly one case, and the default
     * returns 0 after BranchChecks.
     */
    public static final int getPreloadLabelRes(ChannelNavMode mode) {
        mode.getClass();

        switch (mode.ordinal()) {
            case 1:
                return R.string.settings_channel_preload_next;
            case 2:
                return R.string.settings_channel_preload_previous;
            case 0:
                return R.string.settings_channel_preload_disabled;
            case 3:
                return R.string.settings_channel_preload_adjacent;
            default:
                BranchChecks.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * A LEFT key whose press type is named LONG yields "keymap.left.long". Locale.ROOT keeps the
     * lower-casing the same on every device locale, so ids do not change with language settings.
     */
    public static final String buildKeymapKey(KeyPress press) {
        String lowerCase = press.key.name().toLowerCase(Locale.ROOT);
        lowerCase.getClass();

        String lowerCase2 = press.pressType.name().toLowerCase(Locale.ROOT);
        lowerCase2.getClass();

        return "keymap." + lowerCase + "." + lowerCase2;
    }

    /**
     * Switches on ordinal 0 to 2 for single, double and long press texts.
     */
    public static final String getPressLabel(PressType press, Context context) {
        press.getClass();

        switch (press.ordinal()) {
            case 0:
                return context.getString(R.string.native_settings_keymap_press_single);
            case 1:
                return context.getString(R.string.native_settings_keymap_press_double);
            case 2:
                return context.getString(R.string.native_settings_keymap_press_long);
            default:
                BranchChecks.noWhenBranchMatched();
                return null;
        }
    }

    public static final String getKeyActionLabel(RemoteAction action, Context context) {
        int resId;

        // Unlike the other helpers, this one does no up-front null check, so a null action throws
        // NullPointerException at ordinal(). The nine cases pick a resource id that is resolved
        // once after the switch.
        switch (action.ordinal()) {
            case 0:
                resId = R.string.native_settings_keymap_action_none;
                break;
            case 1:
                resId = R.string.native_settings_keymap_action_open_menu;
                break;
            case 2:
                resId = R.string.native_settings_keymap_action_open_programme_guide;
                break;
            case 3:
                resId = R.string.native_settings_keymap_action_seek_backward;
                break;
            case 4:
                resId = R.string.native_settings_keymap_action_seek_forward;
                break;
            case 5:
                resId = R.string.native_settings_keymap_action_previous_channel;
                break;
            case 6:
                resId = R.string.native_settings_keymap_action_next_channel;
                break;
            case 7:
                resId = R.string.native_settings_keymap_action_switch_audio_track;
                break;
            case 8:
                resId = R.string.native_settings_keymap_action_switch_stream_variant;
                break;
            default:
                BranchChecks.noWhenBranchMatched();
                return null;
        }

        String string = context.getString(resId);
        string.getClass();

        return (string);
    }

    /**
     * Like createDecoderItem, but with a detail line; NEXT, for example, gives the id
     * "preload.mode.next".
     */
    public static final SettingsItem createPreloadModeItem(Context context, ChannelNavMode mode, int labelRes, int detailRes, ChannelNavMode selected) {
        String str = "preload.mode." + mode.name().toLowerCase(Locale.ROOT);

        String string = context.getString(labelRes);
        string.getClass();
        String detail = context.getString(detailRes);
        PreloadModeAction preloadModeAction = new PreloadModeAction(mode);

        Boolean valueOf = Boolean.valueOf(mode == selected);

        ItemType type = ItemType.RADIO;

        SettingsItem result = new SettingsItem(str, string, detail, null, null, type, preloadModeAction, null, false, false, null, null, valueOf, null, 458360);

        return (result);
    }

    /**
     * The UHD toggle comes first, followed by the four mode radios in DISABLED, NEXT, PREVIOUS,
     * ADJACENT order. The toggle's value is uiState.preloadUhdChannels passed as it is.
     */
    public static final List buildPreloadItems(Context context, LiveTvUiState uiState) {
        String string = context.getString(R.string.settings_preload_uhd_channels);
        string.getClass();
        SettingsItem preloadUhdItem = new SettingsItem("preload.uhd", string, context.getString(R.string.native_settings_preload_uhd_channels_detail), null, null, ItemType.TOGGLE, ToggleHandler.INSTANCE, null, false, false, null, null, uiState.preloadUhdChannels, null, 458360);

        SettingsItem[] itemArr = new SettingsItem[5];
        itemArr[0] = (preloadUhdItem);

        ChannelNavMode currentMode = uiState.channelPreloadMode;
        itemArr[1] = (createPreloadModeItem(context, ChannelNavMode.DISABLED, R.string.settings_channel_preload_disabled, R.string.native_settings_channel_preload_disabled_detail, currentMode));
        itemArr[2] = (createPreloadModeItem(context, ChannelNavMode.NEXT, R.string.settings_channel_preload_next, R.string.native_settings_channel_preload_next_detail, currentMode));
        itemArr[3] = (createPreloadModeItem(context, ChannelNavMode.PREVIOUS, R.string.settings_channel_preload_previous, R.string.native_settings_channel_preload_previous_detail, currentMode));
        itemArr[4] = (createPreloadModeItem(context, ChannelNavMode.ADJACENT, R.string.settings_channel_preload_adjacent, R.string.native_settings_channel_preload_adjacent_detail, currentMode));
        List items = CollectionsKt.arrayListOf(itemArr);

        return (items);
    }

    /**
     * Four rows in fixed order: decoder, HDR, RTSP transport and channel preload. The three ACTION
     * rows show the current choice as value text and open their sub-lists through their action
     * objects, while HDR is a toggle.
     */
    public static final List buildPlaybackItems(Context context, LiveTvUiState uiState) {
        boolean hdrEnabled = uiState.hdrPlaybackEnabled;

        String string = context.getString(R.string.settings_playback_decoder_section);
        string.getClass();

        String decoderDetail = context.getString(R.string.native_settings_playback_decoder_row_detail);
        String decoderLabel = getDecoderLabel(uiState.playbackDecoderMode, context);

        SettingsItem decoderItem = new SettingsItem("playback.decoder", string, decoderDetail, decoderLabel, null, ItemType.ACTION, DecoderAction.INSTANCE, null, false, false, null, null, null, null, 523888);

        String string2 = context.getString(R.string.settings_playback_hdr);
        string2.getClass();

        // The detail text is chosen in priority order: an unsupported device shows the unsupported
        // text even when hdrEnabled is true, and otherwise the text follows the enabled flag.
        string = context.getString(!uiState.hdrPlaybackSupported ? R.string.native_settings_playback_hdr_unsupported : hdrEnabled ? R.string.native_settings_playback_hdr_enabled : R.string.native_settings_playback_hdr_disabled);
        Boolean valueOf = Boolean.valueOf(hdrEnabled);
        boolean supported = uiState.hdrPlaybackSupported;

        SettingsItem hdrItem = new SettingsItem("playback.hdr", string2, string, null, null, ItemType.TOGGLE, HdrAction.INSTANCE, null, supported, false, null, null, valueOf, null, 456312);

        String string3 = context.getString(R.string.settings_rtsp_transport_section);
        string3.getClass();
        // string is reused for each row's detail text; each SettingsItem is built before the
        // variable is reassigned.
        string = context.getString(R.string.native_settings_rtsp_transport_row_detail);

        // The value text is the label of the current transport from getRtspLabel.
        SettingsItem rtspItem = new SettingsItem("playback.rtsp.transport", string3, string, getRtspLabel(uiState.rtspTransportMode, context), null, ItemType.ACTION, RtspAction.INSTANCE, null, false, false, null, null, null, null, 523888);
        String string4 = context.getString(R.string.settings_channel_preload);
        string4.getClass();
        string = context.getString(R.string.native_settings_channel_preload_detail);
        String label = context.getString(getPreloadLabelRes(uiState.channelPreloadMode));
        SettingsItem preloadItem = new SettingsItem("playback.preload", string4, string, label, null, ItemType.ACTION, PreloadAction.INSTANCE, null, false, false, null, null, null, null, 523888);

        List items = CollectionsKt.arrayListOf(new SettingsItem[]{decoderItem, hdrItem, rtspItem, preloadItem});

        return (items);
    }

    /**
     * Emits one ACTION row per entry of keys, in list order, then appends the reverse-up-down
     * toggle last; four keys give five rows.
     */
    public static final ArrayList buildKeymapItems(Context context, LiveTvUiState uiState) {
        boolean reverseUpDown = uiState.playbackKeymapSettings.reverseUpDown;

        Iterable keyIterable = keys;
        Collection keyItems = new ArrayList(CollectionSizes.sizeOrDefault(keyIterable, 10));

        for (Object keyObject : keyIterable) {
            RemoteKey key = (RemoteKey) keyObject;

            String lowerCase = key.name().toLowerCase(Locale.ROOT);
            lowerCase.getClass();

            // The row id is "keymap." plus the key name, e.g. "keymap.confirm"; buildKeymapKey
            // adds a press-type suffix to the same prefix.
            String str = "keymap." + lowerCase;

            String keyLabel = getKeyLabel(key, context);
            String string = context.getString(R.string.native_settings_keymap_key_row_detail);
            OpenPlaybackKeymapKey actionHandler = new OpenPlaybackKeymapKey(key);

            ItemType type = ItemType.ACTION;

            SettingsItem item = new SettingsItem(str, keyLabel, string, null, null, type, actionHandler, null, false, false, null, null, null, null, 523896);

            keyItems.add(item);
        }

        List keyItemList = (List) keyItems;

        String string = context.getString(R.string.native_settings_keymap_reverse_up_down);
        string.getClass();
        String detail = context.getString(R.string.native_settings_keymap_reverse_up_down_detail);

        // The toggle shows its state both as on or off text and as the boxed flag.
        String stateLabel = context.getString(reverseUpDown ? R.string.state_on : R.string.state_off);
        Boolean valueOf = Boolean.valueOf(reverseUpDown);

        ItemType type = ItemType.TOGGLE;
        ReverseAction actionHandler = ReverseAction.INSTANCE;

        SettingsItem reverseItem = new SettingsItem("keymap.reverse.up.down", string, detail, stateLabel, null, type, actionHandler, null, false, false, null, null, valueOf, null, 458352);

        ArrayList items = ListAppend.plus(keyItemList, reverseItem);

        return (items);
    }

    public static final String getKeyLabel(RemoteKey key, Context context) {
        key.getClass();

        int resId;

        // Ordinals 0 to 3 give the left, right, confirm and menu texts, in the same order as keys.
        switch (key.ordinal()) {
            case 0:
                resId = R.string.native_settings_keymap_key_left;
                break;
            case 1:
                resId = R.string.native_settings_keymap_key_right;
                break;
            case 2:
                resId = R.string.native_settings_keymap_key_confirm;
                break;
            case 3:
                resId = R.string.native_settings_keymap_key_menu;
                break;
            default:
                BranchChecks.noWhenBranchMatched();
                return null;
        }

        String string = context.getString(resId);
        string.getClass();

        return (string);
    }

    public static final String getRtspLabel(Protocol mode, Context context) {
        mode.getClass();

        String string;

        // Ordinal 0 gives the UDP text and ordinal 1 the TCP text; each result is null-checked
        // before it is returned.
        switch (mode.ordinal()) {
            case 0:
                string = context.getString(R.string.settings_rtsp_transport_udp);

                string.getClass();
                return (string);
            case 1:
                string = context.getString(R.string.settings_rtsp_transport_tcp);

                string.getClass();
                return (string);
            default:
                BranchChecks.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Builds a transport radio whose id extends the "playback.rtsp.transport" row id: UDP, for
     * example, gives "playback.rtsp.transport.udp".
     */
    public static final SettingsItem createRtspItem(Context context, Protocol mode, int labelRes, int detailRes, Protocol selected) {
        String lowerCase = mode.name().toLowerCase(Locale.ROOT);
        lowerCase.getClass();

        String str = "playback.rtsp.transport." + lowerCase;
        String string = context.getString(labelRes);
        string.getClass();
        String detail = context.getString(detailRes);
        RtspModeAction rtspModeAction = new RtspModeAction(mode);

        Boolean valueOf = Boolean.valueOf(mode == selected);

        ItemType type = ItemType.RADIO;

        SettingsItem result = new SettingsItem(str, string, detail, null, null, type, rtspModeAction, null, false, false, null, null, valueOf, null, 458360);

        return (result);
    }

    /**
     * Two radios, UDP then TCP, each with its own description resource as detail text.
     */
    public static final List buildRtspItems(Context context, LiveTvUiState uiState) {
        Protocol selected = uiState.rtspTransportMode;

        SettingsItem[] itemArr = new SettingsItem[2];
        itemArr[0] = (createRtspItem(context, Protocol.UDP, R.string.settings_rtsp_transport_udp, R.string.settings_rtsp_transport_udp_desc, selected));
        itemArr[1] = (createRtspItem(context, Protocol.TCP, R.string.settings_rtsp_transport_tcp, R.string.settings_rtsp_transport_tcp_desc, selected));
        List list = CollectionsKt.arrayListOf(itemArr);

        return (list);
    }
}
