/*
 * Shows the signed-in user's access list. onCreate builds a scrolling vertical container and fills
 * it through refreshAccessList, which clears the container, re-adds a title and intro text, then
 * sends the universalListMyAccess request with the stored session token. Later resumes repeat that
 * refresh, and openEntitlement starts UniversalAccessActivity for one entitlement. The remaining
 * helpers build styled text views, buttons and rounded backgrounds.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.ApiClient;

public class MyUniversalAccessActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public SessionStore2 prefs;
    public LinearLayout accessList;
    /**
     * Starts true so the resume that follows onCreate does not load the list a second time.
     */
    public boolean firstResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        prefs = new SessionStore2(getApplicationContext(), 0);

        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setFillViewport(true);
        root.setBackgroundColor(0xFFF3F6FC);

        accessList = new LinearLayout(this);
        accessList.setOrientation(LinearLayout.VERTICAL);
        accessList.setPadding(dp(18), dp(48), dp(18), dp(30));
        root.addView(accessList, new FrameLayout.LayoutParams(-1, -2));
        setContentView(root);
        refreshAccessList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loaded the list.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (accessList != null) refreshAccessList();
    }

    public final void refreshAccessList() {
        // Clearing first means each refresh starts from only the title and intro, dropping every
        // view added since the last refresh.
        accessList.removeAllViews();
        accessList.addView(createTextView(30, 0xFF071D31, "My Access & Subscriptions", true));
        TextView intro = createTextView(14, 0xFF64748B, "Your purchased videos, LIVE event tickets, 24/7 radio access and digital content. Reopen paid stations without paying again while your entitlement is active.", false);
        intro.setPadding(0, dp(4), 0, dp(18));
        accessList.addView(intro);
        String token = prefs.getString("walletSessionToken");
        ResponseHandler2 handler = new ResponseHandler2(this, 24);
        JSONObject payload = ApiClient.authPayload(token, handler);
        // When authPayload returns null, no request is sent and only the title and intro remain.
        if (payload != null) {
            ApiClient.call("universalListMyAccess", payload, handler);
        }
    }

    /**
     * The entitlement id, public URL and action are passed as extras; the action goes under the
     * autoAction key.
     */
    public final void openEntitlement(String entitlementId, String publicUrl, String action) {
        startActivity(new Intent(this, UniversalAccessActivity.class)
                .putExtra("entitlementId", entitlementId)
                .putExtra("publicUrl", publicUrl)
                .putExtra("autoAction", action));
    }

    /**
     * The radius is in pixels; createButton passes dp(12).
     */
    public static GradientDrawable makeRoundBackground(int color, int radius) {
        GradientDrawable g = DrawableUtils.solid(color);
        g.setCornerRadius(radius);
        return g;
    }

    /**
     * Rounds to the nearest pixel, so dp(18) at density 3 is 54.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(int size, int color, String value, boolean bold) {
        TextView label = new TextView(this);
        label.setText(value);
        label.setTextSize(size);
        label.setTextColor(color);
        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return label;
    }

    /**
     * Gives a white, bold 12sp label with its case kept as given, on a rounded background in the
     * chosen color.
     */
    public final Button createButton(int color, String value) {
        Button button = new Button(this);
        button.setText(value);
        button.setTextSize(12);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        button.setTextColor(0xFFFFFFFF);
        button.setAllCaps(false);
        button.setBackground(makeRoundBackground(color, dp(12)));
        return button;
    }
}
