// Stand-in for kotlinx.coroutines' internal Symbol, as the renamed build calls it: a named marker value.
package unnamed;

public final class Symbol {
    public final String symbol;
    public final int kind;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
