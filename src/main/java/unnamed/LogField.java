/*
 * Holds one key and value pair; the value may be any object, including null.
 */
package unnamed;

/** One key="value" field of a log line; a null value leaves the field out. */
public final class LogField {
    public final String key;
    public final Object value;

    public LogField(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
