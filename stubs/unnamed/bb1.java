// Stand-in for kotlin.Pair under the shrunk name the build kept (bb1).
package unnamed;

public final class bb1 extends Pair {
    public bb1(Object first, Object second) {
        super(first, second);
    }
}
