// Stand-in for AndroidX AppCompat ShowableListMenu.
package unnamed;

public interface ShowableListMenu {
    boolean isShowing();
}
