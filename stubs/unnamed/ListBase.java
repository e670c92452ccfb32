// Stand-in for one of the facade classes of Kotlin's kotlin.collections (CollectionsKt), which the
// renamed build's list helpers extend.
package unnamed;

public abstract class ListBase {
}
