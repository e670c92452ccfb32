/*
 * Abstract host that exposes an InsetsState session and handles events and commands; the
 * constructors and reset have empty bodies.
 */
package unnamed;

public abstract class PlayerHost {
  public PlayerHost() {
    this(new InsetsState());
  }

  public PlayerHost(InsetsState session) {
  }

  public abstract InsetsState getSession();

  public abstract void handleEvent(InsetValues event);

  public abstract void handleCommand(InsetValues command);

  public final void reset() {
  }

}
