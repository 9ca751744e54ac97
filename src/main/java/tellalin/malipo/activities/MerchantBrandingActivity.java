/*
 * Builds a merchant branding form in code: eight single-line text fields and a save button inside
 * a scrolling vertical column. The fields are public instance fields on this activity, and the
 * button's click goes to a BalanceClickListener given this activity and selector 16. The form
 * starts empty; nothing in onCreate fills the fields, and prefs is created but not read here.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.BalanceClickListener;
import unnamed.SessionStore2;

public class MerchantBrandingActivity extends BaseActivity {

    public SessionStore2 prefs;

    public EditText pageNameInput;
    public EditText descriptionInput;
    public EditText brandColorInput;
    public EditText logoUrlInput;
    public EditText bannerUrlInput;
    public EditText supportPhoneInput;
    public EditText supportEmailInput;
    public EditText receiptFooterInput;
    public Button saveButton;

    /**
     * Rounds density-independent pixels to device pixels, e.g. at density 2.0 dp(20) is 40 and
     * dp(24) is 48.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Every field gets the same plain single-line text input type, including the phone, email,
     * color and URL fields; only the hint differs.
     */
    public final EditText createInput(String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        return input;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created from the application context so it is ready before the save listener can run.
        prefs = new SessionStore2(getApplicationContext(), 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(24), dp(20), dp(30));

        // The column sits inside a ScrollView, so all eight fields stay reachable on short
        // screens.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);

        TextView heading = new TextView(this);
        heading.setText("MERCHANT BRANDING");
        heading.setTextSize(25);
        heading.setTypeface(null, Typeface.BOLD);
        root.addView(heading);

        TextView description = new TextView(this);
        description.setText(
                "Configure the identity shown on future branded checkout pages and receipts."
        );
        description.setTextSize(15);
        root.addView(description);

        pageNameInput = createInput("Public page name, e.g. example-shop");
        descriptionInput = createInput("Public business description");
        brandColorInput = createInput("Brand color, e.g. #078A58");
        logoUrlInput = createInput("HTTPS logo URL (optional)");
        bannerUrlInput = createInput("HTTPS banner URL (optional)");
        supportPhoneInput = createInput("Support phone");
        supportEmailInput = createInput("Support email");
        receiptFooterInput = createInput("Receipt footer message");

        // Adds the inputs in this fixed order, which is also their order on screen.
        for (EditText input : new EditText[]{
                pageNameInput,
                descriptionInput,
                brandColorInput,
                logoUrlInput,
                bannerUrlInput,
                supportPhoneInput,
                supportEmailInput,
                receiptFooterInput
        }) {
            root.addView(input);
        }

        saveButton = new Button(this);
        saveButton.setText("SAVE MERCHANT BRANDING");
        root.addView(saveButton);

        // Selector 16 picks this screen's action from the shared listener class, which receives
        // the activity and so can reach the public fields.
        saveButton.setOnClickListener(new BalanceClickListener(this, 16));

        setContentView(scrollView);
    }
}
