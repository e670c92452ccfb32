/*
 * Turns an enum picked in settings into a lower-case string preference and answers with the shared
 * Unit value.
 */
package unnamed;

import java.util.Locale;

/**
 * Stores a chosen setting where MainActivity reads it at the next start: kind 8 the theme under
 * "app_theme_mode" ("dark", "light", "system"), kind 9 the font size under "app_font_size"
 * ("small", "medium", "large").
 */
public final class PreferenceCallback implements ActionCallback {
    public final int kind;
    public final AppPreferences preferences;

    public PreferenceCallback(int kind, AppPreferences preferences) {
        this.kind = kind;
        this.preferences = preferences;
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 8 picks the theme key; every other kind, not just 9, writes the font size key.
        String key = kind == 8 ? "app_theme_mode" : "app_font_size";
        // LARGE becomes "large" under Locale.ROOT whatever the device locale; a value that is not
        // an Enum throws ClassCastException.
        preferences.prefs.edit().putString(key, ((Enum) value).name().toLowerCase(Locale.ROOT)).apply();
        return UnitValue.INSTANCE;
    }
}
