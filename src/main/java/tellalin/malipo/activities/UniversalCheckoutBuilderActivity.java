/*
 * Builds a form for configuring one checkout. The kind of checkout comes from the "type" intent
 * extra, which defaults to "CHECKOUT", and that string picks preset spinner positions and default
 * field values. Every input is stored in a public field, so BuilderClickListener, given this
 * activity and code 2, can reach the values after the form is built. The static readText and
 * parseLongOrZero helpers read an EditText as text or as a long. The progress bar is created
 * hidden.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.BuilderClickListener;
import unnamed.ErrorReporter;
import unnamed.InsetsHelper;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.ViewSupport;

public class UniversalCheckoutBuilderActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Holds the checkout type; after onCreate it is never null, because a missing extra is
     * replaced by "CHECKOUT".
     */
    public String t;

    /**
     * Built in onCreate from the application context, not the activity, with the second argument
     * 0.
     */
    public SessionStore2 h;

    /**
     * Form inputs. Fields created with edit(2, …) accept digits only, and the rest are plain text.
     */
    public EditText n,
            d,
            s,
            p,
            min,
            max,
            goal,
            url,
            redirect,
            access,
            useLimit,
            deviceLimit,
            salesLimit,
            expiryDays;

    /**
     * These choices are positional: code reading them must use the adapter indexes in the order
     * the labels are listed below.
     */
    public Spinner mode,
            unlock,
            accessType;

    public Button create;

    public ProgressBar progress;

    @Override
    public final void onCreate(Bundle b) {

        super.onCreate(b);
        ThemeHelper.apply(this);

        h = new SessionStore2(
                getApplicationContext(),
                0);

        // getStringExtra returns null when the intent has no "type" extra, so the fallback below
        // is needed before any string method is called on t.
        t = getIntent().getStringExtra("type");

        if (t == null)
            t = "CHECKOUT";

        ScrollView scroll =
                new ScrollView(this);

        scroll.setId(R.id.main);

        scroll.setBackgroundColor(
                0xfff3f6fc);

        LinearLayout l =
                new LinearLayout(this);

        l.setOrientation(
                LinearLayout.VERTICAL);

        l.setPadding(
                dpToPx(18),

                dpToPx(24),

                dpToPx(18),

                dpToPx(40));

        scroll.addView(l);

        l.addView(
                text(12,
                        0xff0f766e,
                        "T-PAY • UNIVERSAL CHECKOUT",
                        true));

        // Shows the type as the title with underscores turned into spaces; "CREATOR_PREMIUM"
        // becomes "CREATOR PREMIUM".
        l.addView(
                text(27,
                        0xff071d31,
                        t.replace('_',
                                ' '),
                        true));

        l.addView(
                text(13,
                        0xff64748b,
                        "Payment + access control. Choose exactly how customers may use what they buy.",
                        false));

        n = edit(1,
                "Page / offer name");

        d = edit(1,
                "Description");

        d.setMinLines(3);

        s = edit(1,
                "Custom short name (optional)");

        mode = new Spinner(this);

        mode.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout
                                .simple_spinner_dropdown_item,
                        new String[]{
                                "Fixed amount",
                                "Customer enters amount"
                        }));

        // contains matches substrings, so "CREATOR_DONATE", "CREATOR_TIP" and "CREATOR_FUND" all
        // switch to index 1, "Customer enters amount".
        if (t.contains("DONATE")
                || t.contains("TIP")
                || t.contains("FUND"))

            mode.setSelection(1);

        p = edit(2,
                "Fixed price (TZS)");

        min = edit(2,
                "Minimum amount (TZS)");

        max = edit(2,
                "Maximum amount (optional)");

        goal = edit(2,
                "Fundraising goal (optional)");

        unlock = new Spinner(this);

        unlock.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout
                                .simple_spinner_dropdown_item,
                        new String[]{
                                "No automatic unlock",
                                "Unlock protected URL",
                                "Redirect after payment"
                        }));

        // Here an exact equals match is used, and index 1 is "Unlock protected URL".
        if (t.equals("PAID_ACCESS")
                || t.equals("SUBSCRIPTION")
                || t.equals(
                "CREATOR_PREMIUM")
                || t.equals(
                "CREATOR_CONTENT"))

            unlock.setSelection(1);

        url = edit(1,
                "Protected content/service HTTPS URL");

        redirect = edit(1,
                "Success/redirect HTTPS URL (optional)");

        TextView accessHeading =
                text(16,
                        0xff071d31,
                        "ACCESS CONTROL",
                        true);

        accessType = new Spinner(this);

        accessType.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout
                                .simple_spinner_dropdown_item,
                        new String[]{
                                "Lifetime • paid user only",
                                "Timed access • expires automatically",
                                "One-time access",
                                "Limited opens/downloads",
                                "Device-limited timed access"
                        }));

        // Index 1 is "Timed access • expires automatically".
        if (t.equals("SUBSCRIPTION")
                || t.equals(
                "CREATOR_PREMIUM"))

            accessType.setSelection(1);

        access = edit(2,
                "Access duration days (for timed access)");

        // Only these two types get a 30-day default; for every other type the field starts empty.
        if (t.equals("SUBSCRIPTION")
                || t.equals(
                "CREATOR_PREMIUM"))

            access.setText("30");

        useLimit = edit(2,
                "Maximum uses/downloads (limited access)");

        useLimit.setText("0");

        deviceLimit = edit(2,
                "Maximum devices (0 = no device limit)");

        // These same two types start with a limit of one device, and all others start at 0.
        deviceLimit.setText(
                t.equals("SUBSCRIPTION")
                        || t.equals(
                        "CREATOR_PREMIUM")
                        ? "1"
                        : "0");

        salesLimit = edit(2,
                "Maximum sales (0 = unlimited)");

        salesLimit.setText("0");

        expiryDays = edit(2,
                "Checkout page expiry days (0 = never)");

        expiryDays.setText("0");

        // The array order is the on-screen order. accessHeading is the only label in it, and a
        // view left out of this list is never shown.
        for (View v : new View[]{
                n,
                d,
                s,
                mode,
                p,
                min,
                max,
                goal,
                unlock,
                url,
                redirect,
                accessHeading,
                accessType,
                access,
                useLimit,
                deviceLimit,
                salesLimit,
                expiryDays
        })

            l.addView(v);

        TextView note =
                text(12,
                        0xff475569,
                        "T-Pay will not reveal the protected URL immediately after payment. The customer must open access through T-Pay, where ownership, expiry, usage and device rules are checked by the backend.",
                        false);

        note.setPadding(
                0,
                dpToPx(12),
                0,
                dpToPx(12));

        l.addView(note);

        create =
                new Button(this);

        create.setText(
                "CREATE CONTROLLED CHECKOUT");

        create.setTextColor(
                Color.WHITE);

        create.setBackgroundTintList(
                ColorStateList.valueOf(
                        0xff0f766e));

        l.addView(create);

        progress =
                new ProgressBar(this);

        // GONE hides the bar without reserving space for it.
        progress.setVisibility(
                View.GONE);

        l.addView(progress);

        // The listener is attached only after every field above has been assigned.
        create.setOnClickListener(
                new BuilderClickListener(this,
                        2));

        ErrorReporter insetsListener =
                new ErrorReporter(
                        13);

        // reads the shared view map before the insets listener is set
        WeakHashMap viewMap = ViewSupport.viewMap;

        InsetsHelper.setListener(
                scroll,
                insetsListener);

        setContentView(scroll);
    }

    /**
     * Unlike the menu screen's text helper, this one adds no padding.
     */
    public final TextView text(
            int size,
            int color,
            String value,
            boolean strong) {

        TextView x =
                new TextView(this);

        x.setText(value);

        x.setTextSize(size);

        x.setTextColor(color);

        if (strong)

            x.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD);

        return x;
    }

    /**
     * A numeric value of 2 selects TYPE_CLASS_NUMBER with no signed or decimal flag, so the
     * keyboard offers only digits. Any other value gives plain text.
     */
    public final EditText edit(
            int numeric,
            String hint) {

        EditText e =
                new EditText(this);

        e.setHint(hint);

        e.setInputType(
                numeric == 2
                        ? InputType.TYPE_CLASS_NUMBER
                        : InputType.TYPE_CLASS_TEXT);

        e.setPadding(
                dpToPx(12),
                dpToPx(12),
                dpToPx(12),
                dpToPx(12));

        return e;
    }

    /**
     * Same rounding as in the menu screen: with density 1.5, dpToPx(18) is 27.
     */
    public final int dpToPx(int dp) {

        return Math.round(
                dp
                        * getResources()
                        .getDisplayMetrics()
                        .density);
    }

    public static String readText(
            EditText e) {

        return TextUtils2.textOf(e);
    }

    /**
     * Any exception gives 0. "12a" and a number too large for a long both return 0, while "30"
     * returns 30. A returned 0 therefore looks the same as a typed 0.
     */
    public static long parseLongOrZero(
            EditText e) {

        try {

            return Long.parseLong(
                    readText(e));

        } catch (Exception x) {

            return 0;
        }
    }
}
