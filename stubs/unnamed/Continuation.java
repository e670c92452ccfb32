// Stand-in for kotlin.coroutines' Continuation, as the renamed build calls it. It is the real interface
// underneath, so a Java continuation can be handed to a Kotlin suspend function as it is.
package unnamed;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @Override
    CoroutineContext getContext();
}
