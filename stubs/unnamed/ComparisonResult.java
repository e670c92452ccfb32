// Stand-in for Guava's ComparisonChain as its decided (inactive) chains extend it.
package unnamed;

public abstract class ComparisonResult extends OrderChain {
}
