// Stand-in for the separator side of Guava's Joiner/Splitter as SeparatorJoiner implements it.
package unnamed;

public interface SeparatorProvider {
    String getSeparator();

    void accept(ProviderVisitor visitor);
}
