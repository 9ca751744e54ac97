// Stand-in for a piece of a bundled library.
package unnamed;

public class FetchResult {
    public static Object RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
}
