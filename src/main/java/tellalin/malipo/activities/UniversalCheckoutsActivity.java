/*
 * Opens a list screen of the user's universal checkouts. onCreate builds a scrolling vertical
 * column with a heading, then sends the wallet session token to the universalListCheckouts cloud
 * function, with a CallbackDispatcher built with code 7 as the reply handler. The column is kept
 * in checkoutListLayout, the container that holds the heading.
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

public class UniversalCheckoutsActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public LinearLayout checkoutListLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        checkoutListLayout = new LinearLayout(this);
        checkoutListLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not converted from dp, so its physical size varies with screen
        // density.
        checkoutListLayout.setPadding(35, 55, 35, 35);
        scrollView.addView(checkoutListLayout);
        setContentView(scrollView);

        checkoutListLayout.removeAllViews();
        TextView heading = new TextView(this);
        heading.setText("My Universal Checkouts");
        heading.setTextSize(28);
        heading.setTextColor(0xFF071D31);
        heading.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        checkoutListLayout.addView(heading);
        CallbackDispatcher callback = new CallbackDispatcher(this, 7);
        JSONObject request = CloudRequests.buildSessionRequest(sessionStore.get("walletSessionToken"), callback);
        // The request carries only what buildSessionRequest put in it; when that returns null, no
        // call is made.
        if (request != null) CloudRequests.invokeFunction("universalListCheckouts", request, callback);
    }
}
