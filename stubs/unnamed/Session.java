// Stand-in for Coil's NoneTransition: the result is set on the target at once, without animation.
package unnamed;

public final class Session {
    public final SessionSource target;
    public final SessionOptions result;

    public Session(SessionSource target, SessionOptions result) {
        this.target = target;
        this.result = result;
    }
}
