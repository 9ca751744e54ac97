// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class UserCallback {
    public abstract void onUserLoaded(AdError error);
}
