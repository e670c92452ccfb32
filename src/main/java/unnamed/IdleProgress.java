/*
 * A single shared progress state that reports neither a channel nor a sequence. The private
 * constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** No channel is playing. */
public final class IdleProgress implements ProgressState {
    public static final IdleProgress INSTANCE = new IdleProgress();

    private IdleProgress() {
    }

    @Override
    public SourceKey channel() {
        return null;
    }

    @Override
    public Long sequence() {
        return null;
    }
}
