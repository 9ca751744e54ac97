// Stand-in for AndroidX AppCompat's action mode host (AppCompatDelegateImpl).
package unnamed;

public abstract class ActionModePresenter {
    // The app's ActionMode.Callback.
    public Object callback;

    public abstract void onModeFinished(ActionModeBase mode);

    public abstract void invalidateMode(ActionModeBase mode, MenuBuilder menu);
}
