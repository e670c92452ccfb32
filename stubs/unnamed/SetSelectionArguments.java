// Stand-in for AccessibilityViewCommand.SetSelectionArguments: names the arguments an accessibility action takes
// (the selection start and end); only its class is referred to.
package unnamed;

public final class SetSelectionArguments {
}
