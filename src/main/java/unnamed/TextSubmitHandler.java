/*
 * A single-method interface that takes the input's target and the confirmed text.
 */
package unnamed;

/** Takes the text the user confirmed in the settings input overlay for its field. */
public interface TextSubmitHandler {
    void submit(InputTarget target, String text);
}
