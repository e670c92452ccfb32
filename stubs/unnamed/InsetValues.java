// The event/command object that PlayerHost's handlers take, as the renamed build names it; no
// caller reads anything from it.
package unnamed;

public final class InsetValues {
}
