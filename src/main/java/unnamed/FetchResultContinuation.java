/*
 * Suspension frame for CatalogCache.fetchResult: result holds the value it resumes with, label the
 * state number, and owner the cache whose fetchResult is re-entered.
 */
package unnamed;

public final class FetchResultContinuation extends ContinuationBase {
    public Object result;
    public final CatalogCache owner;
    public int label;

    public FetchResultContinuation(CatalogCache catalogCache, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = catalogCache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n;
        this.result = object;
        // The sign bit on label marks this frame as resumed, so fetchResult continues it rather
        // than starting over.
        this.label = n = this.label | Integer.MIN_VALUE;
        // Returns fetchResult's value to the caller unchanged.
        return this.owner.fetchResult(null, this);
    }
}
