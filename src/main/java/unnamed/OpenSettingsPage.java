/*
 * An Action keyed by one SettingKey; it never holds null and compares by that key.
 */
package unnamed;

import java.util.Objects;

/** A settings row that opens the page of this key (the Theme section's channel info and clock pages). */
public final class OpenSettingsPage implements Action {
    public final SettingKey page;

    public OpenSettingsPage(SettingKey page) {
        // getClass() throws a NullPointerException on a null page, so the field is never null.
        page.getClass();
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        // Compares page by identity, so two distinct SettingKey objects never match, even when
        // their equals says they do.
        return o instanceof OpenSettingsPage && ((OpenSettingsPage) o).page == page;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(page);
    }

    @Override
    public String toString() {
        return "OpenSettingsPage(page=" + page + ")";
    }
}
