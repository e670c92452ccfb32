// Stand-in for kotlin.jvm.functions.Function0 where the renamed build reads the time from it: get
// gives the current time (a ZonedDateTime).
package unnamed;

public interface TimeSupplier {
    Object get();
}
