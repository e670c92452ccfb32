/*
 * Holds one shared compiled pattern for numbered line names; the private constructor keeps the
 * class static-only.
 */
package unnamed;

public final class VariantNames {
    /**
     * A numbered line name such as "线路 2", "源2", "Line 2" or "source2" (any case); its first group
     * is the number, so the name can be shown uniformly as 线路 and the number.
     */
    public static final Regex VARIANT_NAME_REGEX = new Regex("^\\s*(?:线路|线|源|line|source)\\s*(\\d+)\\s*$", 0);

    private VariantNames() {
    }
}
