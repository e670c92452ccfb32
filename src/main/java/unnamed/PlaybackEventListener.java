package unnamed;

/**
 * Callbacks for render, pause, resume, stop and error events during playback.
 */
public interface PlaybackEventListener extends PlaybackObserver {
  public void onRenderStart(PlaybackEvent event);

  public void onRenderEnd(PlaybackEvent event);

  public void onPaused(PlaybackEvent event);

  public void onResumed(PlaybackEvent event);

  public void onStopped(PlaybackEvent event);

  public void onError(PlaybackEvent event);
}
