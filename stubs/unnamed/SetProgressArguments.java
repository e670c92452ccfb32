// Stand-in for AccessibilityViewCommand.SetProgressArguments: names the arguments an accessibility action takes
// (the progress value); only its class is referred to.
package unnamed;

public final class SetProgressArguments {
}
