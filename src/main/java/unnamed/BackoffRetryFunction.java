/*
 * Turns a fetch failure into a fixed HTTP-runtime-exception result. While the pipeline is enabled
 * and attempt is below its timeoutMs, it also schedules another task on the pipeline's logger
 * after an exponentially growing delay.
 */
package unnamed;

public final class BackoffRetryFunction implements ValueMapper {

    public final DownloadPipeline owner;
    public final int attempt;

    public BackoffRetryFunction(DownloadPipeline owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public final Object apply(Object disposeErrorFlushed) {
        FetchFailure frontendInitiatedExecutionException = (FetchFailure) disposeErrorFlushed;
        DownloadPipeline owner = this.owner;
        if (owner.enabled) {
            int attempt = this.attempt;
            if (attempt < owner.timeoutMs) {
                // The delay doubles with each attempt: with retryDelayMs 500, attempt 3 waits 500
                // * 8 = 4000 ms.
                owner.logger.schedule(new IndexedTask(owner, attempt, 10),
                        owner.retryDelayMs * (long) Math.pow(2.0, attempt));
            }
        }
        // The same failure result comes back whether or not a retry was scheduled.
        return FetchResult.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }
}
