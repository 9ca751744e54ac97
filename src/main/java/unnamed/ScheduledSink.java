/*
 * Contract for a sink that accepts commands and delayed schedulables, with configuration, a
 * listener bound to an executor, and start, stop and flush controls.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ScheduledSink {
    void add(SinkCommand command);

    void flush();

    void remove(Schedulable schedulable);

    void schedule(KeyedFactory keyedFactory, Schedulable schedulable, long delayMs);

    void setConfig(SinkConfig config);

    void setListener(Executor executor, SinkListener listener);

    void start();

    void stop();
}
