/*
 * Builds and wires the player's collaborators. It creates a handler through the given factory,
 * then four helpers that each receive this object and one interval argument. Finally it registers
 * a listener on config.events.
 */
package unnamed;

public final class PlayerComponents
{
	public final PlayerPosition config;
	public final PlayerContext host;
	public final HandlerFactory transport;
	public final WindowInfo queue;
	public final HandlerThreadHolder scheduler;
	public final Lifecycle lifecycle;
	public final PositionPoller callbacks;
	public final Monitor monitor;
	public final ProgressUpdater timer;
	public final PlaybackListener listener;
	
	public PlayerComponents(PlayerPosition config, PlayerContext host, HandlerFactory transport, int pollIntervalMs, int errorRetryMs, int initialBackoffMs, int maxBackoffMs)
	{
		this.config = config;
		this.host = host;
		this.transport = transport;
		queue = new WindowInfo();
		// The callback receives this while the fields below are still unassigned, so during
		// construction they read as null.
		scheduler = transport.createHandler(config.looperName, new HandlerCallback(1, this));
		lifecycle = new Lifecycle(this, pollIntervalMs);
		callbacks = new PositionPoller(this, errorRetryMs);
		monitor = new Monitor(this, initialBackoffMs);
		timer = new ProgressUpdater(this, maxBackoffMs);
		listener = new PlaybackListener(2, this);
		// Registration comes last, after every final field is assigned.
		config.events.register(listener);
	}
}
