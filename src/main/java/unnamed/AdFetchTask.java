/*
 * Runs an asynchronous fetch step for a transaction record that already carries response content,
 * in one of two modes chosen by which constructor builds it. The PrimaryLoader constructor sets
 * mode 0 and the SecondaryLoader one sets mode 1. Both store the same collaborators and read the
 * fetch-enabled flag once from the shared ConfigProvider2 values. shouldHandle accepts only
 * records whose response and its content are non-null. fetch chains a FetchStep onto an empty
 * starting future on the given executor and attaches a LoggingCallback; the step and callback
 * codes differ by mode.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdFetchTask implements FetchHandler {
    public final int mode;
    public final Context context;
    public final ConfigSnapshot config;
    /**
     * Typed as Object because it holds either a PrimaryLoader or a SecondaryLoader; mode tells
     * which.
     */
    public final Object loader;
    public final Account2 account;
    public final Executor executor;
    public final boolean flagEnabled;
    public final RequestTracker tracker;
    public final EventReporter eventReporter;
    public final SignalCollector signalCollector;
    public final ResultRecorder resultRecorder;
    public final ErrorReporter errorReporter;

    public AdFetchTask(Context context, ConfigSnapshot config, Account2 account, Executor executor, PrimaryLoader loader,
                       RequestTracker tracker, SignalCollector signalCollector, ResultRecorder resultRecorder,
                       EventReporter eventReporter, ErrorReporter errorReporter) {
        this.mode = 0;
        this.context = context;
        this.account = account;
        this.loader = loader;
        this.executor = executor;
        this.config = config;
        this.tracker = tracker;
        this.signalCollector = signalCollector;
        ConfigFlag flag = ConfigKeys.FETCH_ENABLED;
        // Read once at construction, so later changes to the config value don't reach an existing
        // task. Unboxing the cast value throws if the stored value is null.
        this.flagEnabled = (Boolean) ConfigProvider2.instance.values.getValue(flag);
        this.resultRecorder = resultRecorder;
        this.eventReporter = eventReporter;
        this.errorReporter = errorReporter;
    }

    public AdFetchTask(Context context, ConfigSnapshot config, Account2 account, Executor executor, SecondaryLoader loader,
                       RequestTracker tracker, SignalCollector signalCollector, ResultRecorder resultRecorder,
                       EventReporter eventReporter, ErrorReporter errorReporter) {
        this.mode = 1;
        this.context = context;
        this.account = account;
        this.loader = loader;
        this.executor = executor;
        this.config = config;
        this.tracker = tracker;
        this.signalCollector = signalCollector;
        ConfigFlag flag = ConfigKeys.FETCH_ENABLED;
        this.flagEnabled = (Boolean) ConfigProvider2.instance.values.getValue(flag);
        this.resultRecorder = resultRecorder;
        this.eventReporter = eventReporter;
        this.errorReporter = errorReporter;
    }

    @Override
    public final boolean shouldHandle(RequestContext requestContext, TransactionRecord record) {
        // Both modes apply the same test: a record with no response, or a response without
        // content, is declined.
        if (mode != 0) {
            ResponseInfo response = record.response;
            return response != null && response.content != null;
        }

        ResponseInfo response = record.response;
        return response != null && response.content != null;
    }

    @Override
    public final ListenableFuture fetch(RequestContext requestContext, TransactionRecord record) {
        if (mode != 0) {
            // Mode 1 uses step code 10 and logging code 11; mode 0 below uses step code 8 and
            // logging code 10.
            SwitchedFunction function = new SwitchedFunction(29);
            ResultCallback8 future = ParcelWriter.transformAsync(EmptyKeyTag.EMPTY,
                    new FetchStep(this, record, requestContext, function, 10), executor);
            future.addCallback(new LoggingCallback(11), executor);
            return future;
        }

        SwitchedFunction function = new SwitchedFunction(29);
        ResultCallback8 future = ParcelWriter.transformAsync(EmptyKeyTag.EMPTY,
                new FetchStep(this, record, requestContext, function, 8), executor);
        future.addCallback(new LoggingCallback(10), executor);
        return future;
    }
}
