/*
 * Holds one immutable snapshot of the page with value equality: two snapshots match when their
 * state is the same object and their url and message are equal, with two nulls counting as equal.
 */
package unnamed;

import java.util.Objects;

/**
 * What the UI shows of the local source web page: its state, the address a phone opens, or the
 * reason it is not running.
 */
public class LocalSourceWeb {
    public final ServerState state;
    public final String url;
    public final String message;

    public LocalSourceWeb(ServerState state, String url, String message) {
        this.state = state;
        this.url = url;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalSourceWeb)) {
            return false;
        }
        LocalSourceWeb that = (LocalSourceWeb) other;
        return state == that.state && Objects.equals(url, that.url) && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, url, message);
    }

    @Override
    public String toString() {
        // Prints each field as is, so a null url or message shows as the word null.
        return "LocalSourceWeb(state=" + state + ", url=" + url + ", message=" + message + ")";
    }
}
