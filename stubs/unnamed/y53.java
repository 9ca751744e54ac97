// Stand-in for AndroidX AppCompat MenuItemImpl, under another of its names.
package unnamed;

public class y53 extends MenuItemRef {
}
