// Stand-in for AccessibilityViewCommand.MoveAtGranularityArguments: names the arguments an accessibility action takes
// (the movement granularity and whether to extend the selection); only its class is referred to.
package unnamed;

public final class MoveAtGranularityArguments {
}
