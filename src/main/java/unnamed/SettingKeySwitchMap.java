/*
 * Builds an int table once, when the class loads, indexed by SettingKey ordinal, giving each
 * listed key the case number its switch uses.
 */
package unnamed;

/**
 * The case numbers SettingsPane.moveFocus switches on, by SettingKey ordinal: which page owns a
 * setting when the focus leaves it to the left (0 for none).
 */
public final class SettingKeySwitchMap {
    /**
     * Sized from SettingKey.values(), so every key has a slot; keys not assigned below keep the
     * default 0, the no-owner case.
     */
    public static final int[] $SwitchMap$unnamed$SettingKey = new int[SettingKey.values().length];

    static {
        int[] map = $SwitchMap$unnamed$SettingKey;
        map[SettingKey.PLAYBACK_DECODER.ordinal()] = 6;
        map[SettingKey.PLAYBACK_RTSP_TRANSPORT.ordinal()] = 7;
        map[SettingKey.CHANNEL_PRELOAD.ordinal()] = 8;
        map[SettingKey.THEME_MODE.ordinal()] = 11;
        map[SettingKey.CHANNEL_INFO_STYLE.ordinal()] = 12;
        // Numbers are shared: the three clock keys all map to 13 and the five source keys below
        // all map to 14, so each group takes the same branch.
        map[SettingKey.CLOCK.ordinal()] = 13;
        map[SettingKey.CLOCK_POSITION.ordinal()] = 13;
        map[SettingKey.CLOCK_TIME_FORMAT.ordinal()] = 13;
        map[SettingKey.SOURCE_MANAGEMENT.ordinal()] = 14;
        map[SettingKey.SOURCE_WEB_QR.ordinal()] = 14;
        map[SettingKey.SOURCE_ACTION_MENU.ordinal()] = 14;
        map[SettingKey.SOURCE_FORM.ordinal()] = 14;
        map[SettingKey.SOURCE_EPG_TYPE.ordinal()] = 14;
        map[SettingKey.KEY_CUSTOMIZATION_KEY.ordinal()] = 15;
        map[SettingKey.KEY_CUSTOMIZATION_ACTION.ordinal()] = 16;
    }

    private SettingKeySwitchMap() {
    }
}
