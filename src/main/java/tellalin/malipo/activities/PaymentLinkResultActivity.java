/*
 * Reads the created link from the data extra, keeps its checkoutUrl for the actions, and shows its
 * title, amount and URL. Four buttons are built from one label array, and each gets a
 * LinkActionListener holding its index, 0 to 3 in label order.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.LinkActionListener;

/**
 * Shows a newly created payment link (the "data" extra, as JSON) with copy, share, open and
 * all-links actions.
 */
public class PaymentLinkResultActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public String checkoutUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String raw = getIntent().getStringExtra("data");
        // A missing or unparsable extra becomes an empty object, so the fields fall back to
        // "Payment link", an amount of 0 and an empty URL.
        JSONObject data = raw == null ? null : ApiClient.parseJsonObject(raw);
        if (data == null) data = new JSONObject();
        checkoutUrl = data.optString("checkoutUrl", "");
        LinearLayout root = verticalLayout(20);
        TextView title = new TextView(this);
        title.setText("PAYMENT LINK READY");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        TextView details = new TextView(this);
        // The amount is shown without grouping; for example, 1500 shows "TZS 1500".
        details.setText(data.optString("title", "Payment link") + "\nTZS " + data.optLong("amount", 0L) + "\n" + checkoutUrl);
        details.setTextSize(15);
        root.addView(details);
        String[] labels = {"COPY LINK", "SHARE LINK", "OPEN LINK", "ALL PAYMENT LINKS"};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(this);
            button.setText(labels[i]);
            // Each listener gets the button's index, so reordering the labels changes which index
            // each button passes.
            button.setOnClickListener(new LinkActionListener(this, i));
            root.addView(button);
        }
        setContentView(root);
    }
}
