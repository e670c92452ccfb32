/*
 * Bundles the three inputs the overlay needs, fixed at construction.
 */
package unnamed;

/** Opens the settings text overlay: its title, the current value, and the field the text goes to. */
public final class InputRequest {
    public final String title;
    public final String value;
    public final InputTarget target;

    public InputRequest(String title, String value, InputTarget target) {
        // getClass() on a null throws NullPointerException, so a null title, value or target fails
        // here and never reaches the overlay.
        title.getClass();
        value.getClass();
        target.getClass();
        this.title = title;
        this.value = value;
        this.target = target;
    }
}
