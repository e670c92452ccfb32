// Stand-in for the visitor that a SeparatorProvider accepts (no members called).
package unnamed;

public interface ProviderVisitor {
}
