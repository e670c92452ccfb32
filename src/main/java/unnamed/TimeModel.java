/*
 * Holds the two strings the clock draws, both final and set only by the constructor.
 */
package unnamed;

/**
 * What the digital clock draws: the digits with colons, and the AM/PM suffix in 12-hour form
 * (null in 24-hour form).
 */
public final class TimeModel {
    public final String text;
    public final String suffix;

    public TimeModel(String text, String suffix) {
        this.text = text;
        this.suffix = suffix;
    }
}
