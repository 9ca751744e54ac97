/*
 * Lists the customers who have access to one checkout page. onCreate reads the page ID and title
 * from the intent and builds a scrolling column with a heading and a subtitle. It then sends the
 * session request plus the page ID to universalListCheckoutSubscribers, with a CallbackDispatcher
 * built with code 8 handling the reply.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.CallbackDispatcher;
import unnamed.SessionStore2;
import unnamed.CloudRequests;

public class UniversalSubscribersActivity extends BaseActivity {
    public String pageId;
    public String pageTitle;
    public SessionStore2 sessionStore;

    public LinearLayout subscribersLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        // May be null when the extra is missing; org.json's put with a null value removes the key,
        // so the request then carries no pageId.
        pageId = getIntent().getStringExtra("pageId");
        pageTitle = getIntent().getStringExtra("title");

        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);

        subscribersLayout = new LinearLayout(this);
        subscribersLayout.setOrientation(LinearLayout.VERTICAL);
        subscribersLayout.setPadding(35, 55, 35, 35);

        scrollView.addView(subscribersLayout);

        setContentView(scrollView);

        subscribersLayout.removeAllViews();
        subscribersLayout.addView(createTextView(28, 0xFF071D31, "Access Customers", true));
        // A missing title extra shows "Universal Checkout" instead.
        subscribersLayout.addView(createTextView(16, 0xFF64748B, pageTitle == null ? "Universal Checkout" : pageTitle, false));
        CallbackDispatcher callback = new CallbackDispatcher(this, 8);
        JSONObject request = CloudRequests.buildSessionRequest(sessionStore.get("walletSessionToken"), callback);
        if (request == null) return;
        // A put failure is reported through the same callback and stops before any function is
        // called.
        try { request.put("pageId", pageId); } catch (Exception exception) { callback.onFailure("Invalid checkout"); return; }
        CloudRequests.invokeFunction("universalListCheckoutSubscribers", request, callback);
    }

    public final TextView createTextView(int sizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Padding is in raw pixels and applies to every view this helper makes.
        textView.setPadding(10, 14, 10, 14);

        return textView;
    }
}
