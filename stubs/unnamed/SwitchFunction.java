// Stand-in for Guava's Maps.asValueToValueFunction, as the renamed build calls it: a value passes
// through the entry transformer together with a fixed key.
package unnamed;

public final class SwitchFunction implements ActionCallback {
    public final ValueCallback transformer;
    public final int kind;
    public final Object key;

    public SwitchFunction(ValueCallback transformer, int kind, Object key) {
        this.transformer = transformer;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        return transformer.transformEntry(key, value);
    }
}
