// Stand-in for Guava's Function, as the renamed build calls it.
package unnamed;

public interface Mapper {
    Object apply(Object input);
}
