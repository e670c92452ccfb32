// Stand-in for kotlinx.coroutines' JobNode, as the renamed build calls it.
package unnamed;

public abstract class CompletionNode {
}
