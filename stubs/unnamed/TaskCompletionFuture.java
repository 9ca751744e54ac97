// Stand-in for a future that a Play services task completes (see CompletionListener): set, failed or cancelled once.
package unnamed;

public class TaskCompletionFuture extends SettableTaskFuture {
}
