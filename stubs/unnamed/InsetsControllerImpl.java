// Stand-in for AndroidX Core WindowInsetsControllerCompat.Impl.
package unnamed;

public abstract class InsetsControllerImpl {
    public final int behavior;

    public InsetsControllerImpl(int behavior) {
        this.behavior = behavior;
    }

    public abstract boolean isLightStatusBars();

    public abstract void setLightStatusBars(boolean enable);

    public abstract void setLightNavigationBars(boolean enable);
}
