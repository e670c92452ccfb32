// Stand-in for kotlin.jvm.functions.Function0 under the shrunk name the build kept (de0); its
// implementers name the call b or call, each defaulting to the other.
package unnamed;

public interface de0 extends kotlin.jvm.functions.Function0 {
    default Object call() {
        return b();
    }

    default Object b() {
        return call();
    }

    @Override
    default Object invoke() {
        return call();
    }
}
