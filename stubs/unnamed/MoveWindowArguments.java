// Stand-in for AccessibilityViewCommand.MoveWindowArguments: names the arguments an accessibility action takes
// (the window's new x and y); only its class is referred to.
package unnamed;

public final class MoveWindowArguments {
}
