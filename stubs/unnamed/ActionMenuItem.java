// Stand-in for AndroidX AppCompat MenuItemImpl.
package unnamed;

public class ActionMenuItem {
    public CharSequence title;
    public boolean actionViewExpanded;

    /**
     * Only clears the flag; MenuItemImpl also consults the expand listener and collapses through
     * its menu.
     */
    public boolean collapseActionView() {
        boolean was = actionViewExpanded;
        actionViewExpanded = false;
        return was;
    }
}
