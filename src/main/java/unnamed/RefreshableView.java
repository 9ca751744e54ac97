package unnamed;

/** A view a posted task refreshes (TaskDispatchRunnable 2). */
public interface RefreshableView {
    void refresh();
}
