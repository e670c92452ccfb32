// Stand-in for AccessibilityViewCommand.ScrollToPositionArguments: names the arguments an accessibility action takes
// (the row and column to scroll to); only its class is referred to.
package unnamed;

public final class ScrollToPositionArguments {
}
