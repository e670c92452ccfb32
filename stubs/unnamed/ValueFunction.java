// Stand-in for Guava's Function under a second name the renamed build gives it; the same role as Mapper.
package unnamed;

public interface ValueFunction extends Mapper {
}
