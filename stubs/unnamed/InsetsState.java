// The session state object that PlayerHost is constructed with, as the renamed build names it;
// no caller reads anything from it.
package unnamed;

public final class InsetsState {
}
