/*
 * Completes a TaskCompletionSource with a TokenResult once a state response has status 4 and an
 * unexpired token. Failures complete the task exceptionally.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the token task from a state response. */
public final class TokenTaskListener implements TokenStateListener {
  public final TokenValidator validator;
  public final TaskCompletionSource resultSource;

  public TokenTaskListener(TokenValidator validator, TaskCompletionSource resultSource) {
    this.validator = validator;
    this.resultSource = resultSource;
  }

  @Override
  public final boolean onFailure(Exception exc) {
    // trySetException does nothing if the task is already complete, so a late failure can't
    // override a token already delivered.
    this.resultSource.trySetException(exc);
    return true;
  }

  @Override
  public final boolean onResponse(TokenResponse response) {
    if (response.status == 4 && !validator.isTokenExpired(response)) {
      String token = response.token;
      if (token == null) {
        Failures.throwNullPointer("Null token");
        return false;
      }
      TokenResult result = new TokenResult(response.expiresIn, response.createdAt, token);
      this.resultSource.setResult(result);
      return true;
    }
    // Any other status, or an expired token, returns false without completing the task.
    return false;
  }
}
