// Stand-in for AndroidX AppCompat WindowDecorActionBar.
package unnamed;

public class ActionBarController {
    public boolean showHideAnimationEnabled = true;
    public ActionBarAnimation currentAnimation;
}
