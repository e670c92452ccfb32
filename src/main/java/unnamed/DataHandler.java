/*
 * Routes an incoming value to the channel repository according to the kind fixed at construction.
 * Kinds 0, 1, 4 and 6, and any unlisted kind, treat the argument as a list result and apply a
 * state reducer tagged 3 with its items. Kind 2 launches a coroutine for a channel event, kind 3
 * launches one for a source event, and kind 5 applies a UI state directly. Every branch returns
 * the unit value.
 */
package unnamed;

public final class DataHandler implements ActionCallback {
    public final int kind;
    public final ChannelRepository repository;
    public DataHandler(final ChannelRepository repository, final int n) {
        super();
        this.kind = n;
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object o0) {
        final int kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final ChannelRepository repository = this.repository;
        // The argument's type must match the kind; a list result passed with kind 2, for example,
        // fails with ClassCastException.
        switch (kind) {
            case 0: {
                final ListResult result = (ListResult)o0;
                repository.updateState(new StateReducer(3, result.items));
                break;
            }
            case 1: {
                final ListResult result = (ListResult)o0;
                repository.updateState(new StateReducer(3, result.items));
                break;
            }
            case 2: {
                final ChannelEvent event = (ChannelEvent)o0;
                // The event is handled by a coroutine started in the repository's own scope, so
                // that work is tied to the scope and not to this callback.
                CoroutineBuildersKt.launch(repository.coroutineScope, null, new CoroutineTask(repository, event, null, 7), 3);
                break;
            }
            case 3: {
                final SourceEvent event = (SourceEvent)o0;
                CoroutineBuildersKt.launch(repository.coroutineScope, null, new PlaylistSourceCoroutine(repository, event, null, 8), 3);
                break;
            }
            case 4: {
                final ListResult result = (ListResult)o0;
                repository.updateState(new StateReducer(3, result.items));
                break;
            }
            case 5: {
                final LiveTvUiState liveTvUiState = (LiveTvUiState)o0;
                repository.applyUiState(liveTvUiState);
                return unit;
            }
            case 6: {
                final ListResult result = (ListResult)o0;
                repository.updateState(new StateReducer(3, result.items));
                break;
            }
            default: {
                final ListResult result = (ListResult)o0;
                repository.updateState(new StateReducer(3, result.items));
                break;
            }
        }
        return unit;
    }
}
