// Stand-in for androidx.core.os.LocaleListCompat, as the renamed build calls it.
package unnamed;

import android.os.LocaleList;

public final class LocaleListHelper {
    public final LocaleList locales;

    public LocaleListHelper(LocaleList locales) {
        this.locales = locales;
    }

    /**
     * A comma-separated list of BCP 47 tags; an empty string gives the empty list, which means
     * "follow the system".
     */
    public static LocaleListHelper forLanguageTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return new LocaleListHelper(LocaleList.getEmptyLocaleList());
        }
        return new LocaleListHelper(LocaleList.forLanguageTags(tags));
    }

    public boolean isEmpty() {
        return locales.isEmpty();
    }

    public String toLanguageTags() {
        return locales.toLanguageTags();
    }
}
