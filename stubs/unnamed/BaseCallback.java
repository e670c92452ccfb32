// Stand-in for the renamed Kotlin Function marker interface that callback types extend.
package unnamed;

public interface BaseCallback {
}
