// Stand-in for javax.inject.Provider (Media3's and WorkManager's lazy suppliers), as the renamed build calls it.
package unnamed;

public interface ObjectProvider {
    Object get();
}
