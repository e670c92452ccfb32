// Stand-in for a suspend lambda of the renamed build: it runs block and puts the block's outcome, value
// or failure, into cell.
package unnamed;

public final class CoroutineBlock extends ContinuationImpl4 {
    public final ResultCell cell;
    public final SuspendFunction2 block;
    public final int kind;
    public Object scope;
    public int label;

    public CoroutineBlock(ResultCell cell, SuspendFunction2 block, Continuation completion, int kind) {
        super(2, completion);
        this.cell = cell;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoroutineBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        CoroutineBlock frame = new CoroutineBlock(this.cell, this.block, completion, this.kind);
        frame.scope = value;
        return frame;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            this.label = 1;
            try {
                result = this.block.invoke(this.scope, this);
            } catch (Throwable e) {
                this.cell.completeExceptionally(e);
                return UnitValue.INSTANCE;
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        if (result instanceof kotlin.Result.Failure) {
            this.cell.completeExceptionally(((kotlin.Result.Failure) result).exception);
        } else if (result instanceof ResultFailure) {
            this.cell.completeExceptionally(((ResultFailure) result).exception);
        } else {
            this.cell.complete(result);
        }
        return UnitValue.INSTANCE;
    }
}
