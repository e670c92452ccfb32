/*
 * Checked exception that carries a Format with either a message or a cause.
 */
package unnamed;

public final class ErrorWithInfo extends Exception {

    public final Format info;

    public ErrorWithInfo(String str, Format format) {
        super(str);
        this.info = format;
    }

    public ErrorWithInfo(Exception e, Format format) {
        super(e);
        this.info = format;
    }
}
