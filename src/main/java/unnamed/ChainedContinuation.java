/*
 * Resumes a suspended load: it stores the incoming result, sets the sign bit of flags, and calls
 * the owner's load again with this continuation so that load can continue from where it stopped.
 */
package unnamed;

public final class ChainedContinuation
    extends ContinuationBase {
  public final ProgramLoader owner;
  public Object lastInput;
  public FrameContext frameContext;
  public int flags;
  public ProgramLoader loader;

  public ChainedContinuation(ProgramLoader owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastInput = result;
    this.flags |= Integer.MIN_VALUE;
    return this.owner.load(null, this);
  }
}
