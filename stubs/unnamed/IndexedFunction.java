// Stand-in for kotlin.jvm.functions.Function1 as the renamed build names it for function references.
package unnamed;

public interface IndexedFunction extends kotlin.jvm.functions.Function1 {
}
