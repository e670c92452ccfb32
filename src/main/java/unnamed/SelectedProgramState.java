package unnamed;

/**
 * The generation of a slot's current preparation. Each prepare takes the next value of counter,
 * so a result that arrives for an older generation can be told apart and dropped.
 */
public final class SelectedProgramState implements RequestListener {
    public final Object counter = new GenerationCounter();
    public long generation;
    public Object pendingResult;

    public boolean isCurrent(long generation) {
        return this.generation == generation;
    }

    public int kind = -1;
    /** Kind 4: the channel the preview card shows and its key (Assertions3.keyOf). */
    public Object selectedChannel;
    public Object selectedKey;
    /** The logo load of a channel row: the row's channel, the logo asked for and the row. */
    public PlaylistChannel channel;
    public Image image;
    public SearchViewHolder holder;

    /** A player session's context: its clock, and the programme it shows and since when. */
    public SessionClock clock;
    public ProgramStatus program;
    public java.time.ZonedDateTime programSince;

    public SelectedProgramState() {
    }

    public SelectedProgramState(int kind) {
        this.kind = kind;
    }

    public SelectedProgramState(PlaylistChannel channel, Image image, SearchViewHolder holder, PlaylistChannel rowChannel, Image requested) {
        this.channel = rowChannel;
        this.image = requested;
        this.holder = holder;
    }

    /** A row logo loaded: the text caption over it goes away. */
    @Override
    public void onPreviewLoaded(ImageLoadSuccess success) {
        if (holder != null) {
            holder.logoCaption.setVisibility(8);
        }
    }

    /** A row logo failed: the row shows the channel's text artwork instead. */
    @Override
    public void onPreviewLoadFailed(ImageLoadError error) {
        if (holder == null) {
            return;
        }
        ArtworkResource text = ObjectsUtil.textArtworkFor(channel != null ? channel.name : null);
        holder.logoView.setVisibility(8);
        holder.logoCaption.setText(text != null ? text.text : "");
        holder.logoCaption.setVisibility(text != null ? 0 : 8);
    }

    /** The session now shows status's programme, from now on. */
    public static void applyProgram(SelectedProgramState context, ProgramStatus status, java.time.ZonedDateTime now) {
        context.program = status;
        context.programSince = now;
    }
}
