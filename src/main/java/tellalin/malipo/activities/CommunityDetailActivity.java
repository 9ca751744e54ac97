/*
 * Shows the discussion for one community, whose id and name come from the launching intent.
 * onCreate builds a title, a scrolling post list, a text box and a POST button, then calls
 * loadPosts. loadPosts releases ads through clearPosts, shows a placeholder and sends the session
 * token and community id to the "communityListPosts" cloud function. CommunityDetailCallback
 * handles the reply and any failure. addBanner can append a native ad view to the post list, and
 * onDestroy releases it again.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BalanceClickListener;
import unnamed.SessionStore2;
import unnamed.AdManager;
import unnamed.CloudRequests;
import unnamed.CommunityDetailCallback;

public class CommunityDetailActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public SessionStore2 session;
    public String communityId;
    public String communityName;
    public LinearLayout postList;
    public EditText postInput;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        // Either extra may be absent and then stays null; the name has a display fallback, but the
        // id is sent as is.
        communityId = getIntent().getStringExtra("communityId");
        communityName = getIntent().getStringExtra("communityName");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(22), dp(16), dp(16));
        root.setBackgroundColor(0xfff4f7fb);
        root.addView(createText(12, 0xffbe123c, "COMMUNITY", true));
        // A missing name shows the fixed title "T-Pay Community".
        root.addView(createText(24, 0xff071d31, communityName == null ? "T-Pay Community" : communityName, true));

        ScrollView scrollView = new ScrollView(this);
        postList = new LinearLayout(this);
        postList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(postList);
        // Height 0 with weight 1 makes the post list fill the space between the title and the
        // input box.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1));

        postInput = new EditText(this);
        postInput.setHint("Write to the community...");
        root.addView(postInput);
        Button post = new Button(this);
        post.setText("POST");
        post.setTextColor(0xffffffff);
        post.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        post.setBackgroundTintList(ColorStateList.valueOf(0xffbe123c));
        root.addView(post, new LinearLayout.LayoutParams(-1, dp(50)));
        // The POST button uses the shared BalanceClickListener with index 5 and this activity.
        post.setOnClickListener(new BalanceClickListener(this, 5));

        setContentView(root);
        loadPosts();
    }

    public final void loadPosts() {
        // clearPosts runs before removeAllViews so that ads are destroyed while still in the list,
        // and the old adContainer reference is dropped.
        clearPosts();
        postList.removeAllViews();
        postList.addView(createText(13, 0xff64748b, "Loading discussion...", false));

        String sessionToken = session.get("walletSessionToken");
        if (sessionToken == null) {
            sessionToken = "";
        }
        // With org.json, putting a null id removes the key, so an absent extra sends a request
        // with no "communityId".
        String id = communityId;

        CommunityDetailCallback callback = new CommunityDetailCallback(this, 0);
        JSONObject payload = CloudRequests.buildSessionRequest(sessionToken, callback);
        if (payload == null) {
            return;
        }

        // A failure to add the id is reported through the same callback the reply would use, and
        // no request is sent.
        try {
            payload.put("communityId", id);
        } catch (JSONException exception) {
            callback.onFailure("Could not load community.");
            return;
        }
        CloudRequests.invokeFunction("communityListPosts", payload, callback);
    }

    /**
     * Text size is in sp. Padding is 4dp above and below.
     */
    public final TextView createText(int size, int color, String content, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(size);
        textView.setTextColor(color);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        textView.setPadding(0, dp(4), 0, dp(4));
        return textView;
    }

    /**
     * Rounds dp times screen density: 24dp at density 2.0 gives 48px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Safe to call before the list exists. Clearing adContainer stops a destroyed ad view from
     * being kept after a reload or on exit.
     */
    public final void clearPosts() {
        if (postList != null) {
            AdManager.destroyNativeAdsIn(postList);
        }
        adContainer = null;
    }

    public static void addBanner(CommunityDetailActivity activity) {
        // MATCH_PARENT width and WRAP_CONTENT height, with 8dp above and below; the new container
        // is stored so clearPosts can drop it.
        activity.adContainer = AdManager.createNativeAdLayout(activity, false);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(-1, -2);
        adParams.setMargins(0, activity.dp(8), 0, activity.dp(8));
        activity.postList.addView(activity.adContainer, adParams);
    }

    @Override
    public final void onDestroy() {
        clearPosts();
        super.onDestroy();
    }
}
