/*
 * Immutable nav entry; section and title must not be null, while detail may be.
 */
package unnamed;

/** One entry of the settings nav: its section, title, the summary under it, and whether it carries a badge. */
public final class NavItem {
    public final SectionKind section;
    public final String title;
    public final String detail;
    public final boolean badge;

    public NavItem(SectionKind section, String title, String detail, boolean badge) {
        // getClass() throws NullPointerException on null, so construction fails early.
        section.getClass();
        title.getClass();
        this.section = section;
        this.title = title;
        this.detail = detail;
        this.badge = badge;
    }
}
