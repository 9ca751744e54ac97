/*
 * Manages the signed-in creator's own educational content on a screen built in code, with a header
 * over a scrolling list and a centered spinner on top. loadOwnedContent reads the stored user ID
 * and wallet session token and finishes the activity if either is blank. Otherwise it shows the
 * spinner and asks ApiClient.fetchCreatorChannel for the creator's channel, and
 * EducationManageCallback handles the reply. The isLoading flag is set before the fetch and blocks
 * further loads while it stays true. Loading starts in onCreate and runs again on each onResume.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.EducationManageCallback;
import unnamed.LoadingSpinner;
import unnamed.SessionStore2;
import unnamed.TextFormat;

public class EducationOwnerManageActivity extends BaseActivity {

    public SessionStore2 sessionStore;

    public LinearLayout listContainer;
    public LoadingSpinner loadingSpinner;
    public boolean isLoading = false;

    public final int dpToPx(int dp) {
        return Math.round(
                dp * getResources().getDisplayMetrics().density
        );
    }

    public final TextView createTextView(
            int sp,
            int color,
            String text,
            boolean bold
    ) {

        TextView view = new TextView(this);

        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);

        if (bold) {
            view.setTypeface(
                    android.graphics.Typeface.DEFAULT,
                    android.graphics.Typeface.BOLD
            );
        }

        view.setPadding(0, dpToPx(4), 0, dpToPx(4));

        return view;
    }

    /**
     * The ternary binds looser than |, so numeric gives TYPE_CLASS_NUMBER and otherwise
     * TYPE_CLASS_TEXT with the multi-line flag; numeric fields are therefore single-line.
     */
    public final EditText createEditText(String hint, String value, boolean numeric) {

        EditText input = new EditText(this);

        input.setHint(hint);
        input.setText(value);

        input.setInputType(
                numeric
                        ? InputType.TYPE_CLASS_NUMBER
                        : InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE
        );

        return input;
    }

    public final Button createButton(int color, String text) {

        Button button = new Button(this);

        button.setText(text);
        button.setTextColor(0xFFFFFFFF);

        TextFormat.applyTextStyle(
                button,
                android.graphics.Typeface.DEFAULT,
                android.graphics.Typeface.BOLD,
                color
        );

        return button;
    }

    public final void showToast(String message) {

        Toast.makeText(
                this,
                message,
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Null becomes an empty string and surrounding spaces are trimmed, so a token of only spaces
     * counts as empty in loadOwnedContent.
     */
    public final String getSessionToken() {

        String value =
                sessionStore.getValue(
                        "walletSessionToken"
                );

        return value == null ? "" : value.trim();
    }

    public final void loadOwnedContent() {

        String creatorId =
                sessionStore.getValue("userId");

        creatorId =
                creatorId == null
                        ? ""
                        : creatorId.trim();

        String sessionToken = getSessionToken();

        // Without a user ID or token the activity finishes instead of loading; this check sits
        // before the isLoading guard, so it applies even while a fetch is running.
        if (creatorId.isEmpty() || sessionToken.isEmpty()) {
            finish();
            return;
        }

        // Blocks a second fetch while one is running; the onResume call right after onCreate
        // returns here if isLoading has not been cleared yet.
        if (isLoading) return;

        isLoading = true;
        loadingSpinner.setVisibility(View.VISIBLE);

        ApiClient.fetchCreatorChannel(
                sessionToken,
                creatorId,
                new EducationManageCallback(this, 0)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(16), dpToPx(20), dpToPx(16), dpToPx(24));
        root.setBackgroundColor(0xFFF4F7FB);

        TextView privateBadge = createTextView(
                11,
                0xFF2563EB,
                "PRIVATE CREATOR TOOL",
                true
        );
        root.addView(privateBadge);

        TextView title = createTextView(
                27,
                0xFF071D31,
                "My Educational Content",
                true
        );
        root.addView(title);

        TextView subtitle = createTextView(
                13,
                0xFF64748B,
                "Only you can open this manager from your creator dashboard. "
                        + "Students and other visitors continue to discover educational resources "
                        + "through the Educational Center.",
                false
        );
        root.addView(subtitle);

        FrameLayout contentArea = new FrameLayout(this);
        // Height 0 with weight 1 gives the content area all space left under the header texts.
        LinearLayout.LayoutParams contentAreaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentAreaParams.weight = 1;
        root.addView(contentArea, contentAreaParams);

        ScrollView scroll = new ScrollView(this);
        listContainer = new LinearLayout(this);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.setPadding(0, dpToPx(8), 0, dpToPx(30));
        scroll.addView(listContainer);
        contentArea.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingSpinner = new LoadingSpinner(this);
        loadingSpinner.setSpokeColor(0xFF16878B);
        loadingSpinner.setVisibility(View.GONE);
        // Added after the scroll view, so the 74 dp spinner draws above the list, centered; it
        // starts GONE and only loadOwnedContent makes it visible.
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(dpToPx(74), dpToPx(74), android.view.Gravity.CENTER);
        contentArea.addView(loadingSpinner, spinnerParams);

        setContentView(root);

        loadOwnedContent();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // listContainer is set only in onCreate, so this skips loading if the layout was never
        // built.
        if (listContainer != null) {
            loadOwnedContent();
        }
    }
}
