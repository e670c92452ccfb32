// Stand-in for androidx.core's LocaleListCompat.Api21Impl.maximizeAndGetScript, as the renamed build calls it.
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public final class LocaleCompat {
    private LocaleCompat() {
    }

    /** The locale's script, filled in from its likely subtags when the locale names none. */
    public static String getScript(Locale locale) {
        String script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        return script != null ? script : "";
    }
}
