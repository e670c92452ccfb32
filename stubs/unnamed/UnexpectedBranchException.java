// Stand-in for Kotlin's NoWhenBranchMatchedException, thrown where an exhaustive when met a value it
// does not list.
package unnamed;

public final class UnexpectedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnexpectedBranchException() {
        super();
    }
}
