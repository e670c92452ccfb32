// Stand-in for kotlin.coroutines' CombinedContext, as the renamed build calls it.
package unnamed;

public class JoinedContext {
}
