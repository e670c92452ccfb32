/*
 * Holds an immutable set of remote-key overrides plus two switches, and converts it to and from
 * the stored JSON text. Every change goes through a with method, which builds a new instance and
 * leaves the old one as it was, so instances can be compared by value. fromJson reads back the
 * three fields toJson writes and falls back to defaults for anything missing or unreadable.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's remote-key bindings: overrides maps a KeyPress (remote key and press type) to the
 * RemoteAction bound to it. Keys without an entry keep their default action, and no override
 * applies while overrideEnabled is false. The custom keys are on unless switched off
 * (ToggleKeymapOverride); the stored keymap does not keep the switch, so a start turns them on again.
 */
public final class KeyBindings {
    /**
     * Maps KeyPress to enum actions; withBinding and fromJson always build a fresh unmodifiable
     * map, and toJson casts every value to Enum.
     */
    public final Map overrides;
    public final boolean overrideEnabled;
    public final boolean reverseUpDown;

    public KeyBindings() {
        // Defaults are no overrides, overrides switched on and up/down not reversed; fromJson also
        // returns these for blank or unparsable text.
        this(Collections.emptyMap(), true, false);
    }

    /** Bindings as ConfigLoader reads them from the stored keymap; the override switch keeps its default (on). */
    public KeyBindings(Map overrides, boolean reverseUpDown) {
        this(overrides, true, reverseUpDown);
    }

    public KeyBindings(Map overrides, boolean overrideEnabled, boolean reverseUpDown) {
        this.overrides = overrides;
        this.overrideEnabled = overrideEnabled;
        this.reverseUpDown = reverseUpDown;
    }

    /** The bound action for the key press, or null when its default applies. */
    public Object actionFor(KeyPress press) {
        // With overrideEnabled false every press gives null, so all keys use their defaults while
        // the map is kept for when the switch is on again.
        return overrideEnabled ? overrides.get(press) : null;
    }

    /** A null action removes the binding, so the key press gets its default again. */
    public KeyBindings withBinding(KeyPress press, Object action) {
        // A LinkedHashMap keeps insertion order, which is the order toJson writes; replacing an
        // existing press keeps its place, while removing and re-adding it moves it to the end.
        LinkedHashMap copy = new LinkedHashMap(overrides);
        if (action == null) {
            copy.remove(press);
        } else {
            copy.put(press, action);
        }
        return new KeyBindings(Collections.unmodifiableMap(copy), overrideEnabled, reverseUpDown);
    }

    public KeyBindings withOverrideEnabled(boolean enabled) {
        return new KeyBindings(overrides, enabled, reverseUpDown);
    }

    public KeyBindings withReverseUpDown(boolean reverse) {
        return new KeyBindings(overrides, overrideEnabled, reverse);
    }

    /**
     * The form stored as playback_state.playbackKeymapJson, the one ConfigLoader reads back:
     * {"version":1,"reverseUpDownChannelSwitching":..,"overrideEnabled":..,"bindings":[{"key":"LEFT","pressType":"LONG","action":"OPEN_MENU"}]}.
     */
    public String toJson() {
        try {
            JSONArray bindings = new JSONArray();
            for (Object item : overrides.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                KeyPress press = (KeyPress) entry.getKey();
                // Key, press type and action are written by enum name, the same names fromJson
                // looks up with valueOf.
                bindings.put(new JSONObject().put("key", press.key.name()).put("pressType", press.pressType.name())
                        .put("action", ((Enum) entry.getValue()).name()));
            }
            return new JSONObject().put("version", 1).put("reverseUpDownChannelSwitching", reverseUpDown)
                    .put("overrideEnabled", overrideEnabled).put("bindings", bindings).toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and toJson never returns null.
            throw new IllegalStateException(e);
        }
    }

    /** The bindings stored by toJson; null, unreadable text or unknown names give the defaults or are skipped. */
    public static KeyBindings fromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new KeyBindings();
        }
        try {
            JSONObject object = new JSONObject(json);
            LinkedHashMap overrides = new LinkedHashMap();
            JSONArray bindings = object.optJSONArray("bindings");
            // A missing or non-array bindings field ends the loop at once: no overrides, but the
            // two switches are still read.
            for (int i = 0; bindings != null && i < bindings.length(); i++) {
                JSONObject binding = bindings.optJSONObject(i);
                // Entries that are not objects are skipped instead of failing the whole keymap.
                if (binding == null) {
                    continue;
                }
                try {
                    // A missing field throws JSONException and an unknown name
                    // IllegalArgumentException; either drops only this entry. When two entries
                    // name the same press, the later one wins.
                    overrides.put(new KeyPress(RemoteKey.valueOf(binding.getString("key")),
                            PressType.valueOf(binding.getString("pressType"))),
                            RemoteAction.valueOf(binding.getString("action")));
                } catch (IllegalArgumentException | JSONException e) {
                    // a binding this version does not know is dropped
                }
            }
            // Absent switches take the same defaults as the no-argument constructor.
            return new KeyBindings(Collections.unmodifiableMap(overrides), object.optBoolean("overrideEnabled", true),
                    object.optBoolean("reverseUpDownChannelSwitching", false));
        } catch (JSONException e) {
            // Text that does not parse as a JSON object gives the defaults instead of an error.
            return new KeyBindings();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyBindings)) {
            return false;
        }
        KeyBindings other = (KeyBindings) obj;
        // Map equality ignores order, so the same bindings added in another order are still equal.
        return overrides.equals(other.overrides) && overrideEnabled == other.overrideEnabled
                && reverseUpDown == other.reverseUpDown;
    }

    @Override
    public int hashCode() {
        return Objects.hash(overrides, overrideEnabled, reverseUpDown);
    }

    @Override
    public String toString() {
        return "KeyBindings(overrides=" + overrides + ", overrideEnabled=" + overrideEnabled + ", reverseUpDown="
                + reverseUpDown + ")";
    }
}
