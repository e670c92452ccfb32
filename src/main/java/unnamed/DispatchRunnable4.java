/*
 * Posts one decoder event to the player's analytics collector, using values captured when the
 * runnable was built. kind chooses how target is unwrapped to reach the PlayerListenerAdapter, and
 * it also chooses the event code. A single time token stamps the event and is also passed into its
 * payload.
 */
package unnamed;

/**
 * Kind 0 posts event 1008 and any other kind posts 1016, each carrying an ErrorLog (the decoder
 * event payload: token, decoder name and two times).
 */
public final class DispatchRunnable4 implements Runnable
{
	public final int kind;
	public final Object target;
	public final String id;
	public final long startOffset;
	public final long endOffset;
	
	/**
	 * kind is the last argument. For kind 0 target must be a CallbackHolder; for any other kind it
	 * must be a ContextWrapper2. In both cases the wrapped object must be a PlayerListenerAdapter,
	 * or run throws ClassCastException.
	 */
	public DispatchRunnable4(Object target, String id, long startOffset, long endOffset, int i)
	{
		this.kind = i;
		this.target = target;
		this.id = id;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
	
	@Override
	public final void run()
	{
		int i = this.kind;
		Object target = this.target;
		switch (i)
		{
			case 0:
			{
				PlayerListenerAdapter session = (PlayerListenerAdapter) ((CallbackHolder) target).inner;
				String tag = ByteConstants.tag;
				AnalyticsCollector bus = session.player.analytics;
				// Reading the time once keeps the event's timestamp equal to the one stored in the
				// ErrorLog.
				AnalyticsTime token = bus.currentEventTime();
				bus.sendEvent(token, 1008, new ErrorLog(token, id, endOffset, startOffset));
				break;
			}
			default:
			{
				PlayerListenerAdapter session = (PlayerListenerAdapter) ((ContextWrapper2) target).secondary;
				String tag = ByteConstants.tag;
				AnalyticsCollector bus = session.player.analytics;
				AnalyticsTime token = bus.currentEventTime();
				bus.sendEvent(token, 1016, new ErrorLog(token, id, endOffset, startOffset));
				break;
			}
		}
	}
}
