/*
 * Declares three source operations: preparing, creating a period and releasing a period.
 */
package unnamed;

public interface MediaSource extends Continuation {
    void prepareSource(Object obj, SourceCallback callback);
    Joiner createPeriod(Object obj, SourceCallback callback);
    void releasePeriod(Object obj);
}
