/*
 * Builds a searchable community directory entirely in code, with no layout resource. onCreate
 * assembles a header, create and refresh buttons, a search box and a scrolling list, and then
 * loads the list straight away. loadCommunities clears the list, including any native ads in it,
 * and shows a placeholder. It then sends the session token and the search text to the
 * "communityList" cloud function, and CommunitiesCallback handles the reply. addBanner lets that
 * code add a native ad view to the end of the list.
 */
package tellalin.malipo.activities;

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

import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.SessionStore2;
import unnamed.AdManager;
import unnamed.CloudRequests;
import unnamed.CommunitiesClickListener;
import unnamed.CommunitiesCallback;

public class CommunitiesActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public EditText searchInput;
    public LinearLayout communityList;
    public SessionStore2 session;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context ties the session store to the app rather than to this activity
        // instance.
        session = new SessionStore2(getApplicationContext(), 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(22), dp(16), dp(20));
        root.setBackgroundColor(0xfff4f7fb);
        root.addView(createText(12, 0xffbe123c, "TELLALIN \u2022 COMMUNITIES", true));
        root.addView(createText(26, 0xff071d31, "Clubs, knowledge & creator communities", true));
        root.addView(createText(13, 0xff64748b, "Join public communities around business, sports, music, learning and local interests.", false));

        LinearLayout actions = new LinearLayout(this);
        Button create = createButton(0xffbe123c, "+ CREATE COMMUNITY");
        Button refresh = createButton(0xff334155, "REFRESH");
        // Weights 1 and 0.60 split the row about 62.5% and 37.5%; for example, on a 320px-wide row
        // the buttons are 200px and 120px.
        actions.addView(create, new LinearLayout.LayoutParams(0, dp(52), 1f));
        actions.addView(refresh, new LinearLayout.LayoutParams(0, dp(52), 0.60f));
        root.addView(actions);

        searchInput = new EditText(this);
        searchInput.setHint("Search community, category or city");
        root.addView(searchInput);
        Button search = createButton(0xff7c3aed, "SEARCH");
        root.addView(search, new LinearLayout.LayoutParams(-1, dp(48)));

        ScrollView scrollView = new ScrollView(this);
        communityList = new LinearLayout(this);
        communityList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(communityList);
        // Height 0 with weight 1 lets the scroll view take all the vertical space the header rows
        // leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1));

        // The three buttons share one listener class, told apart by the index 0, 1 or 2.
        create.setOnClickListener(new CommunitiesClickListener(this, 0));
        refresh.setOnClickListener(new CommunitiesClickListener(this, 1));
        search.setOnClickListener(new CommunitiesClickListener(this, 2));
        setContentView(root);

        AdManager.preloadInterstitial(this);
        loadCommunities();
    }

    /**
     * Native ads are destroyed before removeAllViews, while the list still holds them, so ads are
     * released on every refresh and not only on exit.
     */
    public final void loadCommunities() {
        AdManager.destroyNativeAdsIn(communityList);
        communityList.removeAllViews();
        communityList.addView(createText(13, 0xff64748b, "Loading communities...", false));

        // A missing token becomes an empty string, so the request is still built and the reply is
        // left to decide the outcome.
        String sessionToken = session.get("walletSessionToken");
        if (sessionToken == null) {
            sessionToken = "";
        }
        String query;
        // With no search box yet, the query is empty, which asks for the unfiltered list.
        if (searchInput == null) {
            query = "";
        } else {
            query = searchInput.getText().toString();
        }

        CommunitiesCallback callback = new CommunitiesCallback(this, 0);
        // The callback is passed in as well; a null payload means no request is sent, so return
        // before adding fields.
        JSONObject payload = CloudRequests.buildSessionRequest(sessionToken, callback);
        if (payload == null) {
            return;
        }
        if (query == null) {
            query = "";
        }

        // If adding the query fails, the request still goes out without a "query" field.
        try {
            payload.put("query", query);
        } catch (JSONException ignored) {
        }
        CloudRequests.invokeFunction("communityList", payload, callback);
    }

    /**
     * Text size is in sp. Padding is 4dp above and below each line.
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

    public final Button createButton(int color, String label) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(0xffffffff);
        // The style helper gets the bold typeface and the button colour; text colour is set to
        // white beforehand.
        DrawableUtils.applyStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest pixel: 16dp at
     * density 2.75 gives 44px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The ad view is stored in adContainer and appended after whatever the list already holds; -1
     * and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    public static void addBanner(CommunitiesActivity activity) {
        activity.adContainer = AdManager.createNativeAdLayout(activity, false);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(-1, -2);
        adParams.setMargins(0, activity.dp(8), 0, activity.dp(8));
        activity.communityList.addView(activity.adContainer, adParams);
    }

    /**
     * The null check covers a destroy that happens before onCreate created the list.
     */
    @Override
    public final void onDestroy() {
        if (communityList != null) {
            AdManager.destroyNativeAdsIn(communityList);
        }
        super.onDestroy();
    }
}
