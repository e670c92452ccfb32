// Stand-in for AbstractFuture.Cancellation (the value a cancelled future holds), as the renamed build calls it.
package unnamed;

public final class Cancellation {
    public final boolean interrupted;

    public Cancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
