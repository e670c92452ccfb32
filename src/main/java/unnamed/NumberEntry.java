/*
 * An immutable result: the constructor sets the three fields once and nothing changes them.
 */
package unnamed;

/**
 * The outcome of one typed channel digit: the digits still waiting for more, the text shown,
 * and the zero-based channel index to select (null while nothing is selected).
 */
public final class NumberEntry {
    public final String pendingDigits;
    public final String displayText;
    /**
     * Boxed so that null can mean no selection; 0 selects the first channel and does not mean
     * none.
     */
    public final Integer channelIndex;

    public NumberEntry(String pendingDigits, String displayText, Integer channelIndex) {
        this.pendingDigits = pendingDigits;
        this.displayText = displayText;
        this.channelIndex = channelIndex;
    }
}
