/*
 * Runs one of two FirebaseMessaging jobs chosen by kind. Kind 0 calls g(0L) under the instance's
 * lock only when f.q() and h(d()) both hold and k is not set. Any other kind, on API 29 and above,
 * sends the current f() value as proxy_retention to the proxy service when the stored preference
 * is missing or differs, saving it on success. It then calls e() when f() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FcmTaskRunnable implements Runnable {

    public final int kind;
    public final FirebaseMessaging messaging;

    public FcmTaskRunnable(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.f.q() && firebaseMessaging.h(firebaseMessaging.d())) {
                    // k is checked and g(0L) called while holding the FirebaseMessaging monitor,
                    // so the two form one step for any other code synchronized on the same
                    // instance.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.k) {
                            firebaseMessaging.g(0L);
                        }
                    }
                    break;
                }
                break;
            default:
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                Context context = firebaseMessaging2.b;
                Checks.checkNotNull(context);
                FutureChain futureChain = firebaseMessaging2.c;
                boolean enabled = firebaseMessaging2.f();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = SharedPreferencesHelper.getPreferences(context);
                    // A request is sent only when nothing is stored yet or the stored value
                    // differs. For example, stored true with enabled false sends one, and stored
                    // true with enabled true sends none.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != enabled) {
                        ProxyConnection connection = (ProxyConnection) futureChain.connection;
                        Task externalProxyTask;
                        // Services older than version 241100000 get a task that has already failed
                        // with SERVICE_NOT_AVAILABLE, so the success listener does not run.
                        if (connection.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", enabled);
                            ProxyRegistry registry = ProxyRegistry.getInstance(connection.context);
                            int requestId;
                            // The registry's counter is read and incremented under its lock so
                            // that callers locking the same registry never share a request id.
                            synchronized (registry) {
                                requestId = registry.nextRequestId++;
                            }
                            externalProxyTask = registry.send(new BundleRequest(requestId, 4, bundle, 0));
                        } else {
                            externalProxyTask = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        externalProxyTask.addOnSuccessListener(new ResultCheck(2), new ProxyRetentionSaver(context, enabled));
                    }
                }
                // f() is evaluated again here rather than reusing enabled.
                if (firebaseMessaging2.f()) {
                    firebaseMessaging2.e();
                    break;
                }
                break;
        }
    }
}
