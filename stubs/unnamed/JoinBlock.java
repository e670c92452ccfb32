// Stand-in for a suspend lambda of the renamed build: it waits for cell and returns its value.
package unnamed;

public final class JoinBlock extends ContinuationImpl4 {
    public final ResultCell cell;
    public final int kind;
    public int label;

    public JoinBlock(ResultCell cell, Continuation completion, int kind) {
        super(2, completion);
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((JoinBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new JoinBlock(this.cell, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            this.label = 1;
            return this.cell.await(this);
        }
        if (result instanceof kotlin.Result.Failure) {
            Throwable e = ((kotlin.Result.Failure) result).exception;
            // A checked exception is wrapped in RuntimeException here, unlike Kotlin's
            // throwOnFailure, which rethrows the original throwable.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return result;
    }
}
