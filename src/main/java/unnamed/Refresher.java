package unnamed;

/** Something a posted task refreshes (TaskRunner 25). */
public interface Refresher {
    void refresh();
}
