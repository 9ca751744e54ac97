// Stand-in for Firebase Auth: signs in with a custom token that the backend stand-in issued.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.MemoryStore;

import java.util.Map;

import unnamed.AuthCallback;
import unnamed.AuthUser;
import unnamed.SignInResult;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null when signed out. */
    public volatile AuthUser f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public AuthUser getCurrentUser() {
        return f;
    }

    /** Succeeds when the store holds auth_tokens/<token>; its uid becomes the current user. */
    public Task signInWithCustomToken(String token) {
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> issued = token == null || token.isEmpty() ? null : MemoryStore.get("auth_tokens/" + token);
            Object uid = issued == null ? null : issued.get("uid");
            if (uid == null) {
                source.setException(new IllegalArgumentException("The custom token format is incorrect. Please check the documentation. [ Invalid assertion format. ]"));
                return;
            }
            AuthUser user = new AuthUser(String.valueOf(uid));
            f = user;
            source.setResult(new SignInResult(user));
        });
        return source.getTask();
    }

    public void signOut() {
        f = null;
    }

    public void e() {
        signOut();
    }

    /** Makes the user the current one. */
    public static void h(FirebaseAuth auth, AuthCallback callback, AuthUser user, boolean reload, boolean force) {
        auth.f = user;
    }
}
