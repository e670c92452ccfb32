// Stand-in for a renamed holder of one boolean flag.
package unnamed;

public final class FlagHolder {
    public boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }
}
