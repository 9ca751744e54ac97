/*
 * Screen that checks and requests a user's ownership of one entitlement. entitlementId comes from
 * the deep-link URI query when intent data exists, otherwise from an extra; publicUrl and
 * autoAction come from extras. Each missing value becomes an empty string. The UI is a vertical
 * LinearLayout built in code. checkAccess clears it, shows a header and a progress line, then
 * calls "universalCheckAccess" through AccessResultHandler code 0. requestAccess sends the device
 * ANDROID_ID and a code through handler code 1, and openEducationalCenter forwards the entitlement
 * and pageInfo fields to EducationalCenterActivity.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.AccessResultHandler;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.SessionStore2;
import unnamed.fb1;

public class UniversalAccessActivity extends BaseActivity {

    public static final int MODE_ALL = 0;

    public SessionStore2 sessionPrefs;

    public String entitlementId = "";

    public String publicUrl = "";

    public String autoAction = "";

    public LinearLayout rootLayout;

    /**
     * Stays null until assigned elsewhere; openEducationalCenter substitutes a default for each
     * field while it is null.
     */
    public JSONObject pageInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fb1.a(this);

        sessionPrefs = new SessionStore2(getApplicationContext(), 0);

        Intent intent = getIntent();

        Uri data = intent.getData();

        // When intent data is present the extra is ignored. A URI without the parameter yields
        // null here, which becomes "" below.
        entitlementId =
                data == null
                        ? intent.getStringExtra("entitlementId")
                        : data.getQueryParameter("entitlementId");

        publicUrl =
                intent.getStringExtra("publicUrl");

        autoAction =
                intent.getStringExtra("autoAction");

        // Normalizing to "" lets later code put these values into JSON and extras without null
        // checks.
        if (entitlementId == null) entitlementId = "";

        if (publicUrl == null) publicUrl = "";

        if (autoAction == null) autoAction = "";

        rootLayout = new LinearLayout(this);

        rootLayout.setId(R.id.main);

        rootLayout.setOrientation(
                LinearLayout.VERTICAL);

        // These are raw pixels, not dp, so spacing varies with screen density.
        rootLayout.setPadding(
                40,
                65,
                40,
                40
        );

        rootLayout.setBackgroundColor(
                0xFFF3F6FC
        );

        setContentView(rootLayout);

        checkAccess();
    }

    public final void checkAccess() {

        // Clearing first means repeated calls replace the labels instead of stacking them.
        rootLayout.removeAllViews();

        rootLayout.addView(
                createLabel(
                        12,
                        0xFF0F766E,
                        "T-PAY • CONTROLLED ACCESS",
                        true));

        rootLayout.addView(
                createLabel(
                        20,
                        0xFF071D31,
                        "Checking ownership...",
                        true));

        String token = sessionPrefs.getString("walletSessionToken");

        String id =
                entitlementId;

        AccessResultHandler handler = new AccessResultHandler(this, 0);

        JSONObject request =
                CloudRequests.authorizedRequest(
                        token,
                        handler);

        // With no request built, nothing is sent and the "Checking ownership..." label remains.
        if (request == null) {
            return;
        }

        // JSONObject.put declares JSONException; any failure is reported through the handler as
        // "Invalid access" and no call is made.
        try {

            request.put(
                    "entitlementId",
                    id);

        } catch (Exception e) {

            handler.onError(
                    "Invalid access");

            return;
        }

        CloudRequests.callFunction(

                "universalCheckAccess",

                request,

                handler

        );
    }

    public final void requestAccess(
            String code) {

        // ANDROID_ID is the per-device identifier sent with the request alongside the code.
        String androidId =
                Settings.Secure.getString(
                        getContentResolver(),
                        Settings.Secure.ANDROID_ID);

        String session = sessionPrefs.getString("walletSessionToken");

        String id = entitlementId;

        CloudRequests.requestAccess(

                session,

                id,

                androidId,

                code,

                new AccessResultHandler(
                        this,
                        1)

        );
    }

    public final void openEducationalCenter() {
        Intent i = new Intent(this, EducationalCenterActivity.class);
        i.putExtra("autoDownloadEntitlementId", entitlementId);
        // optString returns "" for a missing key, so a pageInfo without "title" gives "Educational
        // Content".
        i.putExtra("autoDownloadPageId", pageInfo == null ? "" : pageInfo.optString("pageId"));
        i.putExtra("autoDownloadTitle", pageInfo == null ? "Educational Content" : pageInfo.optString("title", "Educational Content"));
        i.putExtra("autoDownloadContentType", pageInfo == null ? "" : pageInfo.optString("contentType", ""));
        i.putExtra("autoDownloadFileName", pageInfo == null ? "" : pageInfo.optString("fileName", ""));
        startActivity(i); }

    /**
     * setTextSize with a bare number uses scaled pixels, while the 10-pixel vertical padding is
     * raw pixels.
     */
    public final TextView createLabel(int textSize, int color, String text, boolean bold) {
        TextView label = new TextView(this);

        label.setText(text);

        label.setTextSize(textSize);

        label.setTextColor(color);

        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        label.setPadding(0, 10, 0, 10);

        return label;
    }
}
