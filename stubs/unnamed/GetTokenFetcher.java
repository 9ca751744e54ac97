// Stand-in for Firebase App Check's getToken continuation: the cached token while it is valid; no provider is installed to get a new one.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class GetTokenFetcher implements Continuation {
    public final AppCheckTokenManager manager;
    public final boolean forceRefresh;

    public GetTokenFetcher(AppCheckTokenManager manager, boolean forceRefresh) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object then(Task task) {
        AppCheckToken cached = manager.cachedToken;
        if (!forceRefresh && cached != null && cached.receivedAt + cached.expiresIn - System.currentTimeMillis() > 60000L) {
            TaskCompletionSource<TokenResult> source = new TaskCompletionSource<>();
            source.setResult(new TokenResult((String) cached.token, null));
            return source.getTask();
        }
        return Tasks.forException(new IllegalStateException("No AppCheckProvider installed."));
    }
}
