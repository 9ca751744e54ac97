/*
 * Shows a static menu for creator memberships: a title, a short explanation, three full-width
 * buttons and an info box in a plain LinearLayout. Each button is bound to CreatorClickListener
 * with this activity and its own index: 0 for creating a membership, 1 for access and
 * subscriptions, and 2 for universal checkouts. No data is loaded here. The root has no ScrollView
 * around it, so content taller than the screen cannot be scrolled.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TextFormat;
import unnamed.BaseActivity;
import unnamed.CreatorClickListener;

public class CreatorSubscriptionActivity extends BaseActivity {
    // Read by the screen's click listener before each launch; nothing sets it.
    public static int DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(28), dp(18), dp(40));
        root.setBackgroundColor(0xFFF4F7FB);

        root.addView(makeTextView(12, 0xFF7C3AED, "⭐ T-PAY CREATOR SUBSCRIPTIONS", true));
        root.addView(makeTextView(28, 0xFF071D31, "Turn followers into members", true));
        root.addView(makeTextView(14, 0xFF64748B, "Create weekly, monthly, yearly or custom premium access using the same T-Pay checkout, Wallet PIN, Payment ID, browser payment and entitlement engine already used by the app.", false));

        Button create = makeButton(0xFF7C3AED, "CREATE PREMIUM MEMBERSHIP");
        create.setOnClickListener(new CreatorClickListener(this, 0));
        // Every button is full width and a fixed 58dp high.
        root.addView(create, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(58)));

        Button access = makeButton(0xFF0F766E, "MY ACCESS & SUBSCRIPTIONS");
        access.setOnClickListener(new CreatorClickListener(this, 1));
        root.addView(access, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(58)));

        Button universal = makeButton(0xFF173B6D, "MY UNIVERSAL CHECKOUTS");
        universal.setOnClickListener(new CreatorClickListener(this, 2));
        root.addView(universal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(58)));

        TextView body = makeTextView(13, 0xFF334155, "A membership checkout can unlock a protected URL or controlled content. No second payment system is introduced.", true);
        body.setBackgroundColor(0xFFEEF2FF);
        // Replaces the 6dp vertical padding set by makeTextView, giving the box 14dp on every
        // side.
        body.setPadding(dp(14), dp(14), dp(14), dp(14));
        root.addView(body);

        setContentView(root);
    }

    public final Button makeButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        TextFormat.applyStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    public final TextView makeTextView(int textSizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Gives 6dp top and bottom to every text view built here, unless a caller overrides it
        // afterwards.
        textView.setPadding(0, dp(6), 0, dp(6));
        return textView;
    }

    /**
     * round(value × density); for example, 18 at density 2 gives 36.
     */
    public final int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
