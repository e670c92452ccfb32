/*
 * Read-only view of an ordered list of locales that can be indexed by position.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList {
    String toLanguageTags();

    Object unwrap();

    Locale get(int i);

    boolean isEmpty();

    int size();
}
