/*
 * Suspension frame for ChannelRepository.fetchPlaylist: its fields keep the two timing values, the
 * fetch result and the source between suspensions, with label as the state number.
 */
package unnamed;

public final class FetchPlaylistContinuation extends ContinuationBase {
    public Object result;
    public long startedAt;
    public long deadline;
    public SourceChannelFetchResult fetchResult;
    public PlaylistSource source;
    public int label;
    public final ChannelRepository repository;

    public FetchPlaylistContinuation(final ChannelRepository channelRepository, final ContinuationBase completion) {
        super(completion);
        repository = channelRepository;
    }

    /**
     * Saves the result and sets the sign bit of label, then re-enters fetchPlaylist with this
     * object holding its saved state.
     */
    @Override
    public final Object resume(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // fetchPlaylist is static, so the repository goes in as its first argument.
        return ChannelRepository.fetchPlaylist(repository, null, this);
    }
}
