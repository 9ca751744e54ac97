/*
 * Shows wallet notifications in a RecyclerView backed by the notifications list, with controls to
 * refresh, load older, mark all read and delete the selected rows. loadNotifications sets one of
 * two loading flags, and these flags block overlapping loads. refreshViews derives the progress
 * bar, the empty text and the load-older button from those flags, reachedEnd and the list.
 * Mark-all-read sends walletMarkNotificationsRead and then reloads from the first page. Deletion
 * copies the adapter's selectedIds and goes through a confirmation dialog. updateUnreadSummary,
 * refreshViews and isSessionError are static and take the activity, so code outside this class can
 * call them with it.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResponseHandler;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.DialogActionListener;
import unnamed.NotificationContext;
import unnamed.NotificationItem;
import unnamed.ResponseCallback;
import unnamed.SessionStore2;
import unnamed.ViewCompatHelper;

/**
 * The user's wallet notifications, newest first, a page at a time (ActivityResponseHandler case 5
 * fills the list); rows open, get marked read and can be deleted (NotificationContext).
 */
public class NotificationActivity extends BaseActivity {
    /**
     * Not read anywhere in this class.
     */
    public static final int defaultValue = 0;

    public SessionStore2 sessionStore;
    /**
     * The adapter is given this same instance, so it has to be changed in place, and the final
     * field keeps it from being replaced.
     */
    public final ArrayList<NotificationItem> notifications = new ArrayList<>();
    public NotificationContext adapter;
    public TextView summaryText;
    public TextView emptyText;
    public ProgressBar progressBar;
    public Button refreshButton;
    public Button markAllReadButton;
    public Button deleteSelectedButton;
    public Button loadOlderButton;

    /**
     * loadNotifications sets one of these flags per request; nothing in this class clears them.
     */
    public boolean isLoadingFirstPage;
    public boolean isLoadingOlder;
    /**
     * Once true, older-page requests are refused and the load-older button is hidden; a first-page
     * reload is still allowed.
     */
    public boolean reachedEnd;
    /**
     * Not read anywhere in this class.
     */
    public int unreadCount;
    /**
     * Sent only with older-page requests; first-page requests send an empty cursor and a timestamp
     * of 0.
     */
    public String nextPageCursor = "";
    public long pageTimestamp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("Notifications");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        summaryText = new TextView(this);
        root.addView(summaryText);
        LinearLayout actions = new LinearLayout(this);
        refreshButton = new Button(this);
        refreshButton.setText("REFRESH");
        refreshButton.setOnClickListener(view -> loadNotifications(true));
        actions.addView(refreshButton);
        markAllReadButton = new Button(this);
        markAllReadButton.setText("MARK ALL READ");
        markAllReadButton.setOnClickListener(view -> markAllRead());
        actions.addView(markAllReadButton);
        root.addView(actions);
        deleteSelectedButton = new Button(this);
        deleteSelectedButton.setText("DELETE SELECTED");
        deleteSelectedButton.setVisibility(View.GONE);
        // Copies selectedIds, so later selection changes do not alter the list the dialog acts on.
        deleteSelectedButton.setOnClickListener(view -> confirmDelete(new ArrayList<>(adapter.selectedIds)));
        root.addView(deleteSelectedButton);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        emptyText = new TextView(this);
        emptyText.setText("No notifications yet.");
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        adapter = new NotificationContext(this, notifications);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take the space left between the header controls and
        // the load-older button.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        loadOlderButton = new Button(this);
        loadOlderButton.setText("LOAD OLDER");
        loadOlderButton.setVisibility(View.GONE);
        loadOlderButton.setOnClickListener(view -> loadNotifications(false));
        root.addView(loadOlderButton);
        ViewCompatHelper.setOnApplyWindowInsetsListener(root, new CompositeCallbacks(16));
        setContentView(root);
        // Starts as "All caught up" with mark-all-read disabled until real counts arrive.
        updateUnreadSummary(this, 0);
        loadNotifications(true);
    }

    /** firstPage reloads from the newest; otherwise the page after the last one loaded follows. */
    public final void loadNotifications(boolean firstPage) {
        // Any load in progress blocks both kinds of request, so a refresh waits for an older-page
        // load to finish and the reverse.
        if (isLoadingFirstPage || isLoadingOlder || (!firstPage && reachedEnd)) return;
        String sessionToken = sessionStore.getString("walletSessionToken");
        // Without a session token nothing is sent, and the screen goes to sign-in.
        if (TextUtils.isEmpty(sessionToken)) {
            redirectToSignIn();
            return;
        }
        if (firstPage) isLoadingFirstPage = true;
        else isLoadingOlder = true;
        // Called after the flag is set, so the progress bar shows and load-older is disabled
        // during the request.
        refreshViews(this);
        // The page size is 20. A first page sends timestamp 0 and an empty cursor; an older page
        // sends the stored pageTimestamp and nextPageCursor.
        ApiClient.loadNotifications(20, firstPage ? 0L : pageTimestamp,
                new ActivityResponseHandler(this, firstPage, 5), sessionToken, firstPage ? "" : nextPageCursor);
    }

    public final void markAllRead() {
        JSONArray ids = new JSONArray();
        for (NotificationItem item : notifications) {
            // Skips rows already read and rows whose id is null or blank; the ids are sent
            // trimmed.
            if (!item.read && item.id != null && !item.id.trim().isEmpty()) ids.put(item.id.trim());
        }
        // With nothing unread, no request is made and the button is left as it was.
        if (ids.length() == 0) return;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                markAllReadButton.setEnabled(true);
                // Reloads from the first page so the list and counts reflect the new read states.
                loadNotifications(true);
            }

            @Override
            public void onFailure(String message) {
                markAllReadButton.setEnabled(true);
                Toast.makeText(NotificationActivity.this, message, Toast.LENGTH_LONG).show();
            }
        };
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        // A null request returns before the button is disabled.
        if (request == null) return;
        try {
            request.put("notificationIds", ids);
        } catch (JSONException e) {
            // Reports through the same onFailure path, which shows a toast and re-enables the
            // button.
            callback.onFailure("Unable to prepare notification update.");
            return;
        }
        // Disabled so a second tap cannot send again before either callback runs.
        markAllReadButton.setEnabled(false);
        ApiClient.invokeFunction("walletMarkNotificationsRead", request, callback);
    }

    // DialogActionListener case 17 deletes the ids once the user confirms.
    public final void confirmDelete(List<String> ids) {
        // A null or empty list shows no dialog.
        if (ids == null || ids.isEmpty()) return;
        // The title counts the ids; for example, three ids give "Delete 3 notifications?".
        new AlertDialog.Builder(this)
                .setTitle(ids.size() == 1 ? "Delete notification?" : "Delete " + ids.size() + " notifications?")
                .setPositiveButton("DELETE", new DialogActionListener(17, this, ids))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /** Opens the screen that the notification refers to, as a push message would; else shows it. */
    public final void openNotification(NotificationItem item) {
        // Null fields become empty strings, so the comparisons below cannot throw.
        String referenceType = item.referenceType == null ? "" : item.referenceType;
        String type = item.type == null ? "" : item.type;
        String referenceId = item.referenceId == null ? "" : item.referenceId;
        Intent intent = null;
        // Matched either by reference type or by a type starting with RADIO_, so a RADIO_ type
        // with no reference type still opens the radio screen. The reference id is sent both as
        // pageId and as focusPageId.
        if ("RADIO_STUDIO".equalsIgnoreCase(referenceType) || type.startsWith("RADIO_")) {
            intent = new Intent(this, RadioComingSoonActivity.class).putExtra("pageId", referenceId).putExtra("focusPageId", referenceId);
        } else if ("GENERAL_VIDEO".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, GeneralVideoFeedActivity.class).putExtra("focusPageId", referenceId);
        } else if ("EDUCATION_VIDEO".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, EducationVideoFeedActivity.class).putExtra("focusPageId", referenceId);
        } else if ("EDUCATION_CONTENT".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, EducationalCenterActivity.class).putExtra("focusPageId", referenceId);
        } else if ("PEER_CHAT".equalsIgnoreCase(referenceType)) {
            intent = new Intent(this, PeerChatActivity.class).putExtra("conversationId", referenceId);
        }
        if (intent != null) {
            // Any type containing _COMMENT_ also asks the target screen to open its comments.
            if (type.contains("_COMMENT_")) intent.putExtra("openComments", true);
            startActivity(intent);
            return;
        }
        // With no matching target, a dialog shows the title and the message, with the date after a
        // blank line when one is present.
        new AlertDialog.Builder(this)
                .setTitle(item.title)
                .setMessage(item.message + (TextUtils.isEmpty(item.date) ? "" : "\n\n" + item.date))
                .setPositiveButton("OK", null)
                .show();
    }

    public final void redirectToSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
        // Finishing this screen means Back does not return to a list that has no session.
        finish();
    }

    /** The reference type of a notification that names none, from its type. */
    public static String categoryOf(String type) {
        // Case-insensitive, and the order matters: EDUCATION_VIDEO is tested before EDUCATION_, so
        // "education_video_x" gives EDUCATION_VIDEO while "EDUCATION_QUIZ" gives
        // EDUCATION_CONTENT. A null or unknown type gives "".
        String value = type == null ? "" : type.toUpperCase(Locale.US);
        if (value.startsWith("RADIO_")) return "RADIO_STUDIO";
        if (value.startsWith("GENERAL_VIDEO")) return "GENERAL_VIDEO";
        if (value.startsWith("EDUCATION_VIDEO")) return "EDUCATION_VIDEO";
        if (value.startsWith("EDUCATION_")) return "EDUCATION_CONTENT";
        if (value.startsWith("PEER_CHAT")) return "PEER_CHAT";
        return "";
    }

    public static void updateUnreadSummary(NotificationActivity activity, int unread) {
        // For example, 3 shows "3 unread" and enables mark-all-read; 0 or less shows "All caught
        // up" and disables it.
        activity.summaryText.setText(unread > 0 ? unread + " unread" : "All caught up");
        activity.markAllReadButton.setEnabled(unread > 0);
    }

    public static void refreshViews(NotificationActivity activity) {
        boolean loading = activity.isLoadingFirstPage || activity.isLoadingOlder;
        activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The empty text appears only when no load is running and the list is empty.
        activity.emptyText.setVisibility(!loading && activity.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-older shows only when rows exist and the end has not been reached; it is disabled
        // during any load.
        activity.loadOlderButton.setVisibility(!activity.reachedEnd && !activity.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        activity.loadOlderButton.setEnabled(!loading);
    }

    public static boolean isSessionError(NotificationActivity activity, String message) {
        // A missing session token counts as a session error whatever the message says.
        if (TextUtils.isEmpty(activity.sessionStore.getString("walletSessionToken"))) return true;
        String text = message == null ? "" : message.toLowerCase(Locale.US);
        // The message must mention "session" and also "expired", "invalid" or "sign in". For
        // example, "Session expired" gives true and "Expired PIN" gives false.
        return text.contains("session") && (text.contains("expired") || text.contains("invalid") || text.contains("sign in"));
    }

    public final int dp(int value) {
        // Rounds dp to whole pixels for the current density.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
