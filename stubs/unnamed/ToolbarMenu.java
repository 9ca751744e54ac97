// Stand-in for AndroidX AppCompat Toolbar's ExpandedActionViewMenuPresenter, under another of its names.
package unnamed;

public class ToolbarMenu extends ExpandedItemPresenter {
    public MenuItemRef expandedItem;
}
