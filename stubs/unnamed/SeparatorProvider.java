// Stand-in for the separator side of Guava's Joiner/Splitter as the renamed build's r30 implements it.
package unnamed;

public interface SeparatorProvider {
    String getSeparator();

    void accept(ProviderVisitor visitor);
}
