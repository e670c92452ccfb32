// Stand-in for AccessibilityViewCommand.SetTextArguments: names the arguments an accessibility action takes
// (the text to set); only its class is referred to.
package unnamed;

public final class SetTextArguments {
}
