/*
 * Builds two future chains, each step run on SameThreadExecutor.INSTANCE. prepare loads the
 * config, replaces any load failure with a shared fallback, hands the result to the request source
 * and finishes with a PipelineResultFunction. execute starts from the API request, passes through
 * an IndexedFunction and a PipelineResultFunction built with this pipeline, reads the body, then
 * layers recovery for rate-limit, quota and retryable failures before tracking the final future.
 * The constructor only stores its arguments; the chain functions built with this pipeline can read
 * them through it.
 */
package unnamed;

import java.util.Objects;

public final class DownloadPipeline {
    public final RequestSource source;
    public final ApiService api;
    public final AppConfig config;
    public final ComponentProvider dispatcher;
    public final EventLogger logger;
    public final boolean enabled;
    public final long timeoutMs;
    public final long retryDelayMs;

    public DownloadPipeline(RequestSource source,
                            ApiService api,
                            AppConfig config,
                            ComponentProvider dispatcher,
                            EventLogger logger,
                            boolean enabled,
                            long timeoutMs,
                            long retryDelayMs) {
        this.source = source;
        this.api = api;
        this.config = config;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.enabled = enabled;
        this.timeoutMs = timeoutMs;
        this.retryDelayMs = retryDelayMs;
    }

    public final ResultSingle prepare() {
        ResultSingle configured = ResultSingle.from(config.load());
        SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
        // Catching Throwable here covers only the config load; failures from the later source and
        // result steps are not recovered by this fallback.
        ChainedFuture recovered = ParcelWriter.catching(
                configured, Throwable.class, SharedFunctions.LOAD_ERROR_FALLBACK, executor);

        RequestSource source = this.source;
        // Fails while the chain is being built, with a NullPointerException, instead of later
        // inside the chain.
        Objects.requireNonNull(source);
        ResultSingle loaded = ParcelWriter.transformAsync(recovered, new IndexedFunction(source, 11), executor);

        return ParcelWriter.transform(loaded, new PipelineResultFunction(this, 0), executor);
    }

    public final ResultSingle execute(int delegate) {
        ResultSingle base = ResultSingle.from(api.request());
        SameThreadExecutor executor = SameThreadExecutor.INSTANCE;

        ResultSingle configured = ParcelWriter.transformAsync(
                base,
                new IndexedFunction(this, 12),
                executor);

        ResultSingle withResponse = ParcelWriter.transform(
                configured,
                new PipelineResultFunction(this, 1),
                executor);

        ResultSingle onFinal = ParcelWriter.transformAsync(withResponse, SharedFunctions.READ_BODY, executor);
        // The handlers are chained in this order, each wrapping the future before it, so a failure
        // reaches the rate-limit fallback first, then the quota fallback, then the retry handler.
        ChainedFuture onRate = ParcelWriter.catching(
                onFinal, RateLimitedException.class, SharedFunctions.RATE_LIMIT_FALLBACK, executor);
        ChainedFuture onQuota = ParcelWriter.catching(
                onRate, QuotaExceededException.class, SharedFunctions.QUOTA_FALLBACK, executor);
        // The retry handler receives both this pipeline and the delegate argument passed to
        // execute.
        ChainedFuture onRetry = ParcelWriter.catching(onQuota, RetryableException.class,
                new BackoffRetryFunction(this, delegate), executor);

        ChainedFuture finalResult = onRetry;
        // Tracking happens after all recovery stages are attached, so the dispatcher holds the
        // same future the caller gets.
        dispatcher.track(1002, finalResult);
        return finalResult;
    }
}
