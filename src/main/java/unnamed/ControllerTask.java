/*
 * A coroutine body bound to a controller and a channel. invoke makes a fresh copy through create,
 * carrying controller, channel and kind, and runs it at once with Unit as the resumed value. The
 * body calls playChannel and returns Unit without suspending.
 */
package unnamed;

/**
 * Starts a channel the user picked, as a coroutine on the controller's scope: kind 1 from the
 * channel menu, kind 2 from a typed channel number.
 */
public final class ControllerTask extends ContinuationImpl4 {
    public final LivePlaybackController controller;
    public final PlaylistChannel channel;
    public final int kind;

    public ControllerTask(LivePlaybackController controller, PlaylistChannel channel, Continuation completion, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, completion);
        this.controller = controller;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ControllerTask) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ControllerTask(controller, channel, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        controller.playChannel(channel);
        return UnitValue.INSTANCE;
    }
}
