// Stand-in for AndroidX AppCompat MenuPopup.
package unnamed;

public abstract class MenuPopup implements ShowableListMenu {
}
