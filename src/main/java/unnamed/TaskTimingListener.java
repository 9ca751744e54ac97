/*
 * Times tasks from start to finish and stores the results as strings in MetricsStore.values.
 * onUrlStarted stamps the current elapsed-realtime for a kind. onUrlFinished and onException later
 * turn that stamp into a "task.<name>" entry prefixed "s." or "f.", and they also write a
 * "label.<label>" entry when a Renderer is registered for that kind. A finish or failure with no
 * earlier start records no task entry. Start stamps are never removed, so a repeated finish
 * measures again from the same start.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskTimingListener implements EventCallback
{
    public final ClockSource clock;
    public final MetricsStore metrics;
    public final HashMap mStartTimes;
    public final HashMap mRenderers;
    
    /**
     * Renderers are keyed by their taskKind. If two share a kind, the one iterated last wins.
     */
    public TaskTimingListener(final MetricsStore metrics, final Set set, final ClockSource clock) {
        this.metrics = metrics;
        this.mStartTimes = new HashMap<>();
        this.mRenderers = new HashMap<>();
        for (final Renderer renderer : (Set<Renderer>) set) {
            this.mRenderers.put(renderer.taskKind, renderer);
        }
        this.clock = clock;
    }
    
    public final void onApplicationUpdated(final TaskKind taskKind, final boolean b) {
        final Renderer renderer = (Renderer) this.mRenderers.get(taskKind);
        if (renderer != null) {
            // The "s." prefix marks success and "f." marks failure. A 250 ms success stores
            // "s.250".
            final String s = (true != b) ? "f." : "s.";
            final TaskKind taskKind2 = renderer.taskKind;
            final HashMap mStartTimes = this.mStartTimes;
            // The start time is looked up under the renderer's own kind, the same key it was
            // registered under.
            if (mStartTimes.containsKey(taskKind2)) {
                final long n = SystemClock.elapsedRealtime() - (Long) mStartTimes.get(taskKind2);
                final String label = renderer.label;
                final ConcurrentHashMap values = this.metrics.values;
                // Capacity is the digit count plus two, exactly enough for the prefix and the
                // number.
                final int value = String.valueOf(n).length();
                values.put("label.".concat(label), new StringBuilder(value + 2).append(s).append(n).toString());
            }
        }
    }
    
    @Override
    public final void onMessage(final String s) {
    }
    
    @Override
    public final void onException(final ResourceType taskKind, final String s, final Throwable t) {
        final HashMap mStartTimes = this.mStartTimes;
        if (mStartTimes.containsKey(taskKind)) {
            final long n = SystemClock.elapsedRealtime() - (Long) mStartTimes.get(taskKind);
            // String.valueOf turns a null name into the key "task.null".
            this.metrics.values.put("task.".concat(String.valueOf(s)), "f.".concat(String.valueOf(Long.toString(n))));
        }
        if (this.mRenderers.containsKey(taskKind)) {
            this.onApplicationUpdated(taskKind, false);
        }
    }
    
    @Override
    public final void onUrlStarted(final String s, final ResourceType taskKind) {
        // A second start for the same kind overwrites the earlier stamp, so timing restarts from
        // there.
        this.mStartTimes.put(taskKind, SystemClock.elapsedRealtime());
    }
    
    @Override
    public final void onUrlFinished(final String s, final ResourceType taskKind) {
        final HashMap mStartTimes = this.mStartTimes;
        if (mStartTimes.containsKey(taskKind)) {
            final long n = SystemClock.elapsedRealtime() - (Long) mStartTimes.get(taskKind);
            this.metrics.values.put("task.".concat(String.valueOf(s)), "s.".concat(String.valueOf(Long.toString(n))));
        }
        if (this.mRenderers.containsKey(taskKind)) {
            this.onApplicationUpdated(taskKind, true);
        }
    }
}
