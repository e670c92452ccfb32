/*
 * Under the cache lock, looks up the progress entry for the row id, progress key, options and
 * source id. When the hint is SourceHintNone and clearOnMatch is set, it drops the entry's loaded
 * record and unblocks persistence. It returns EmptyValues.VALUE in every case.
 */
package unnamed;

public final class EntryResetTask implements Action {

  public final CatalogCache store;
  public final long position;
  public final ChannelPlaybackProgressKey source;
  public final Options format;
  public final Long sequence;
  public final SourceHintResult listener;
  public final boolean clearOnMatch;

  public EntryResetTask(
      CatalogCache store,
      long position,
      ChannelPlaybackProgressKey source,
      Options format,
      Long sequence,
      SourceHintResult listener,
      boolean clearOnMatch) {

    this.store = store;
    this.position = position;
    this.source = source;
    this.format = format;
    this.sequence = sequence;
    this.listener = listener;
    this.clearOnMatch = clearOnMatch;
  }

  @Override
  public final Object execute() {
    CatalogCache store = this.store;
    long rowId = position;
    ChannelPlaybackProgressKey type = source;
    Options options = format;
    Long sourceId = sequence;
    SourceHintResult hint = listener;
    boolean clear = clearOnMatch;
    // The lookup and the change happen under one lock, so other code holding it never sees a
    // half-reset entry.
    synchronized (store.getLock()) {
      ProgressSession playbackProgress =
          store.findEntry(rowId, type, options, sourceId);
      // No matching entry, or any other hint, leaves the cache unchanged.
      if (playbackProgress != null) {
        if (hint instanceof SourceHintNone && clear) {
          playbackProgress.loadedRecord = null;
          playbackProgress.persistenceBlocked = false;
        }
      }
    }
    return EmptyValues.VALUE;
  }
}
