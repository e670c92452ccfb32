/*
 * Wraps one SharedPreferences file and reads and writes typed settings in it: an ignored update
 * version per device type and track, the app locale tag, the last check time, and a JSON list of
 * pending event strings. The MainActivity constructor picks the file from an int selector, and the
 * other constructor takes a ready instance. The three pending-event methods lock this instance, so
 * appendPendingEvent can read, extend and save the list as one step. softwareDecoderKey is a
 * static helper that builds a key string from two inputs and never touches the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import xyz.nb9.xptv.MainActivity;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    /**
     * Builds "software_decoder:", then the trimmed second argument upper-cased with Locale.ROOT,
     * then ":", then the SHA-256 digest of the trimmed first argument with each byte written as
     * two lowercase hex digits. Because both inputs are trimmed, inputs that differ only in
     * surrounding whitespace give the same key.
     */
    public static String softwareDecoderKey(String string, String string2) {
        try {
            String string4 = StringsKt.trim(string2).toString().toUpperCase(Locale.ROOT);
            String string3 = StringsKt.trim(string).toString();
            String string5 = "SHA-256";
            MessageDigest messageDigest = MessageDigest.getInstance(string5);
            byte[] byArray = string3.getBytes(Charsets.DEFAULT);
            byArray = messageDigest.digest(byArray);
            String string6 = "";
            StringBuilder builder = new StringBuilder();
            builder.append(string6);
            int n = 0;
            for (byte b : byArray) {
                if (++n > 1) {
                    builder.append(string6);
                }
                // For a negative byte, %02x formats the unsigned value, so each byte still yields
                // exactly two digits.
                String string7 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                builder.append(string7);
            }
            builder.append(string6);
            return "software_decoder:" + string4 + ":" + builder.toString();
        } catch (Throwable throwable) {
            // MessageDigest.getInstance declares a checked exception; sneakyThrow rethrows it
            // unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * loadPendingEvents and savePendingEvents take this same reentrant lock again, so concurrent
     * appends cannot lose each other's events. The new event goes at the end of the list, and
     * ListUtils.take is given a limit of 50 before saving.
     */
    public final void appendPendingEvent(String string) {
        synchronized (this) {
            List list = ListUtils.take(50, ListUtils.plus(this.loadPendingEvents(), string));
            this.savePendingEvents(list);
        }
    }

    /**
     * -1 doubles as the missing marker, so a stored -1 also reads as null. Any other stored int is
     * returned boxed.
     */
    public final Integer getIgnoredVersionCode(DeviceType deviceType, UpdateTrack updateTrack) {
        String key = "ignored_version_code_" + deviceType.value + "_" + updateTrack.id;
        SharedPreferences sharedPreferences = this.prefs;
        int n2 = sharedPreferences.getInt(key, -1);
        if (n2 != -1) {
            return n2;
        }
        return null;
    }

    /**
     * Only the exact tags zh-CN and en pass through, after trimming. A missing key or any other
     * value yields an empty string.
     */
    public final String getAppLocale() {
        String stored = this.prefs.getString("app_locale_tag", null);
        String object = null;
        if (stored != null) {
            object = StringsKt.trim(stored).toString();
        }
        if (object != null) {
            if (object.equals("zh-CN")) {
                return "zh-CN";
            }
            if (object.equals("en")) {
                return "en";
            }
        }
        return "";
    }

    /**
     * ListUtils.take cuts the list at 50 entries again before encoding. The JSON array text is
     * stored under pending_events, and apply updates memory at once while writing to disk in the
     * background.
     */
    public final void savePendingEvents(List list) {
        synchronized (this) {
            JSONArray jSONArray = new JSONArray();
            Iterator iterator = ListUtils.take(50, list).iterator();
            while (iterator.hasNext()) {
                jSONArray.put(iterator.next());
            }
            String string = "pending_events";
            String string2 = jSONArray.toString();
            this.prefs.edit().putString(string, string2).apply();
        }
    }

    public final void setLastCheckMillis(long l) {
        // Stores l under last_check_at_millis with an asynchronous apply.
        this.prefs.edit().putLong("last_check_at_millis", l).apply();
    }

    public final List loadPendingEvents() {
        List list;
        synchronized (this) {
            String string = this.prefs.getString("pending_events", "[]");
            // A missing key, or a null read back, falls back to empty JSON array text.
            String json = string == null ? "[]" : string;
            Object object;
            try {
                JSONArray jSONArray = new JSONArray(json);
                int n2 = jSONArray.length();
                ArrayList events = new ArrayList(n2);
                object = events;
                for (int i = 0; i < n2; ++i) {
                    events.add(jSONArray.getString(i));
                }
            } catch (Throwable throwable) {
                // A failure while parsing or reading any element, such as stored text that is not
                // a JSON array, is caught. The result is then EmptyArray.INSTANCE rather than a
                // partial list.
                object = new Failure(throwable);
            }
            EmptyArray emptyArray = EmptyArray.INSTANCE;
            list = (List) (object instanceof Failure ? emptyArray : object);
        }
        return list;
    }

    /**
     * Selects the preference file by n, each opened in mode 0 (Context.MODE_PRIVATE). 1 and 3 both
     * open xptv_theme, 2 opens xptv_locale and 4 opens xptv_app_updates. Any other value opens
     * xptv_playback_compatibility through the application context instead of the activity.
     */
    public AppPreferences(MainActivity mainActivity, int n) {
        switch (n) {
            default: {
                Context context = mainActivity.getApplicationContext();
                String string = "xptv_playback_compatibility";
                this.prefs = context.getSharedPreferences(string, 0);
                break;
            }
            case 4: {
                int n2 = 0;
                String string = "xptv_app_updates";
                this.prefs = mainActivity.getSharedPreferences(string, n2);
                break;
            }
            case 3: {
                int n3 = 0;
                String string = "xptv_theme";
                this.prefs = mainActivity.getSharedPreferences(string, n3);
                break;
            }
            case 2: {
                int n4 = 0;
                String string = "xptv_locale";
                this.prefs = mainActivity.getSharedPreferences(string, n4);
                break;
            }
            case 1: {
                int n5 = 0;
                String string = "xptv_theme";
                this.prefs = mainActivity.getSharedPreferences(string, n5);
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
