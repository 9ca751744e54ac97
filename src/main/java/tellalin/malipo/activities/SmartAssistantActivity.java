package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.ClickActionRouter;
import unnamed.SessionStore2;

/**
 * Two helpers: a buyer search over protected marketplace products (smartBuyerSearch, shown by
 * CallbackDispatcher case 3) and a creator assistant that drafts a listing (smartCreatorAssist,
 * CallbackDispatcher case 4).
 */
public class SmartAssistantActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public SessionStore2 sessionStore;
    public LinearLayout resultsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(18), dp(18), dp(18));
        root.addView(createTextView(24, 0xFF071D31, "Smart assistant", true));
        root.addView(createTextView(14, 0xFF64748B, "What are you looking for?", false));
        EditText queryInput = new EditText(this);
        queryInput.setHint("e.g. phone in Dar es Salaam");
        root.addView(queryInput);
        Button search = new Button(this);
        search.setText("SEARCH MARKETPLACE");
        search.setOnClickListener(new ClickActionRouter(27, this, queryInput));
        root.addView(search);
        Button assist = new Button(this);
        assist.setText("CREATOR ASSISTANT");
        assist.setOnClickListener(view -> showCreatorAssistant());
        root.addView(assist);
        resultsLayout = new LinearLayout(this);
        resultsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(resultsLayout);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    // GENERATE sends the fields (ActionClickListener mode 1); the draft shows in the dialog.
    public final void showCreatorAssistant() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(18), dp(8), dp(18), dp(8));
        EditText category = input(form, "Category");
        EditText itemName = input(form, "Item or service name");
        EditText features = input(form, "Main features");
        EditText audience = input(form, "Audience");
        EditText location = input(form, "Location");
        Spinner language = new Spinner(this);
        language.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"English", "Kiswahili"}));
        form.addView(language);
        Button generate = new Button(this);
        generate.setText("GENERATE");
        form.addView(generate);
        TextView result = createTextView(13, 0xFF334155, "", false);
        form.addView(result);
        generate.setOnClickListener(new ActionClickListener(this, category, itemName, features, audience, location, language, result, 1));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        new AlertDialog.Builder(this).setTitle("Creator assistant").setView(scroll).setPositiveButton("CLOSE", null).show();
    }

    public final EditText input(LinearLayout form, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        form.addView(input);
        return input;
    }

    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    public final TextView createStatusText(int sp, int color, String text, boolean bold) {
        return createTextView(sp, color, text, bold);
    }

    /** A tappable result row on a coloured card. */
    public final View createItemView(int color, String text) {
        TextView view = createTextView(14, 0xFFFFFFFF, text, true);
        view.setBackgroundColor(color);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
