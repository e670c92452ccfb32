// Gives the current value of a statistic, e.g. the heap figures as MemoryStats.
package unnamed;

public interface StatsProvider {
    Object current();
}
