/*
 * Callbacks for render start and end, pause, resume, stop and error, each receiving an Owner.
 */
package unnamed;

public interface PlaybackEventListener extends PlaybackObserver {
  public void onRenderStart(Owner event);

  public void onRenderEnd(Owner event);

  public void onPaused(Owner event);

  public void onResumed(Owner event);

  public void onStopped(Owner event);

  public void onError(Owner event);
}
