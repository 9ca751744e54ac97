// Stand-in for AndroidX AppCompat Toolbar's ExpandedActionViewMenuPresenter.
package unnamed;

public class ExpandedItemPresenter {
    public ActionMenuItem currentItem;
}
