// Stand-in for kotlinx.coroutines' internal Symbol, as the renamed build calls it: a named marker
// compared by identity.
package unnamed;

public class Joiner {
    public final String symbol;

    public Joiner(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
