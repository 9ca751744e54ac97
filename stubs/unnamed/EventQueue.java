// Stand-in for ExoPlayer's event dispatcher handler, under a renamed name.
package unnamed;

public interface EventQueue {
    boolean post(Runnable event);
}
