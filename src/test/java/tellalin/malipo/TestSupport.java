package tellalin.malipo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.backend.FunctionsServer;
import tellalin.malipo.backend.WalletAccounts;

import unnamed.ApiClient;

/** Shared by the launcher and the tests: the backend stand-in, the looper, the window's texts. */
public final class TestSupport {
    private static int backendPort;
    private static Object storeOwner;

    private TestSupport() {
    }

    /** Starts the backend stand-in once per process and points ApiClient at it. */
    public static synchronized void startBackend() throws Exception {
        if (backendPort == 0) backendPort = FunctionsServer.start();
        // Each test (a new application) starts with an empty store: the classes outlive a test.
        if (storeOwner != RuntimeEnvironment.getApplication()) {
            MemoryStore.clear();
            storeOwner = RuntimeEnvironment.getApplication();
        }
        System.setProperty("functions.emulator", "127.0.0.1:" + backendPort);
        // With no active network ApiClient opens plain JDK connections, which reach the stand-in.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    /** Lets the main looper run until background calls have settled, within a bounded wait. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40 || i < 400 && callsInFlight(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether one of ApiClient's executors still runs or holds a call (a slow machine's calls outlast the first two seconds). */
    private static boolean callsInFlight() {
        for (ExecutorService executor : new ExecutorService[] {ApiClient.DEFAULT_EXECUTOR, ApiClient.PROFILE_EXECUTOR,
                ApiClient.QUERY_EXECUTOR, ApiClient.MARKETPLACE_QUERY_EXECUTOR, ApiClient.MARKETPLACE_COMMAND_EXECUTOR}) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) return true;
        }
        return false;
    }

    /** The texts of the visible text views under root, top to bottom, then left to right. */
    public static List<String> visibleTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        views.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        return texts;
    }

    /** Registers an account through the backend stand-in with the given balance; returns its userId. */
    public static String newAccount(String name, String email, String phone, String password, String balance)
            throws Exception {
        startBackend();
        JSONObject account = new JSONObject().put("name", name).put("email", email)
                .put("phoneNumber", phone).put("password", password).put("requestId", "REG-" + email);
        String userId = WalletAccounts.register(account).getJSONObject("profile").getString("userId");
        MemoryStore.merge("all_users/" + userId, Map.of("mainBalance", balance));
        return userId;
    }

    /** Signs in through the sign-in screen; returns the session token it stored, or "" if the screen stayed open. */
    public static String signIn(String account, String password) throws Exception {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.accountInput.setText(account);
        screen.passwordInput.setText(password);
        screen.signInButton.performClick();
        settle();
        return screen.isFinishing() ? screen.sessionStore.getString("walletSessionToken") : "";
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
