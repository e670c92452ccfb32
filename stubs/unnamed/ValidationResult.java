// Stand-in for Room's RoomOpenDelegate.ValidationResult, as the renamed build calls it.
package unnamed;

public final class ValidationResult {
    /** Null when the schema is valid; otherwise the expected and found table descriptions. */
    public final String expectedFoundMsg;
    public final boolean isValid;

    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
