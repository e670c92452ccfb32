// Stand-in for AccessibilityViewCommand.MoveHtmlArguments: names the arguments an accessibility action takes
// (the HTML element to move to); only its class is referred to.
package unnamed;

public final class MoveHtmlArguments {
}
