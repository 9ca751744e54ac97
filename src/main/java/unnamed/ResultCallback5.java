/*
 * Callback with a success path carrying a ResultError and a failure path.
 */
package unnamed;

public interface ResultCallback5 {
    void onSuccess(ResultError resultError);
    void onFailure();
}
