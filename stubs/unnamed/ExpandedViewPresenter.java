// Stand-in for Toolbar's ExpandedActionViewMenuPresenter: the item whose action view is expanded.
package unnamed;

public final class ExpandedViewPresenter {
    public ToolbarMenuItem expandedItem;
}
