// Stand-in for the Media3 ExtractorsFactory lambdas the renamed build merged by kind: kind 26 makes
// the extractors of its source, the default extractors (a StateHolder of DefaultExtractorsFactory
// settings) or one subtitle extractor (a CompositeFactory of kind 6). toMedia3 gives the served
// factory that does it.
package unnamed;

public final class Adapter {
    public final int kind;
    public final Object source;

    public Adapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public androidx.media3.extractor.ExtractorsFactory toMedia3() {
        if (source instanceof CompositeFactory) {
            return ((CompositeFactory) source).toMedia3Extractors();
        }
        return new androidx.media3.extractor.DefaultExtractorsFactory();
    }
}
