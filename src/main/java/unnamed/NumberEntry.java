package unnamed;

public final class NumberEntry {
}
