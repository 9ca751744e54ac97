/*
 * Shows a form for editing a published video's title, description, hashtags and price; the video
 * is named by the pageId intent extra. onCreate finishes right away when the session token or
 * pageId is blank, before any view is built. Fields are prefilled from intent extras, the FREE
 * checkbox reports changes to CheckedChangeRouter, and the update and delete buttons hand off to
 * VideoEditClickListener. setBusy is the shared switch that disables both buttons and shows
 * progress while work is running.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.al5;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.CheckedChangeRouter;
import unnamed.ErrorFallback;
import unnamed.VideoEditClickListener;

public class GeneralVideoEditActivity extends BaseActivity {
    public static final int defaultZero = 0;
    public SessionStore2 sessionStore;
    public EditText titleInput;
    public EditText descriptionInput;
    public EditText hashtagsInput;
    public EditText priceInput;
    public CheckBox freeCheckBox;
    public TextView statusText;
    public ProgressBar progressBar;
    public Button updateButton;
    public Button deleteButton;
    /**
     * Starts as "" and is only ever set through trimOrEmpty, so it is never null.
     */
    public String pageId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        // Trimmed first, so an id of only spaces counts as missing and the screen closes.
        pageId = trimOrEmpty(getIntent().getStringExtra("pageId"));
        if (TextUtils.isEmpty(trimOrEmpty(sessionStore.getString("walletSessionToken"))) || pageId.isEmpty()) {
            finish();
            return;
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(0xFF07111F);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(18), dp(18), dp(18), dp(40));
        scrollView.addView(form);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createText(28, Color.WHITE, "\u21A9", true);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new VideoEditClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        header.addView(createText(24, Color.WHITE, "Manage video", true), new LinearLayout.LayoutParams(0, dp(48), 1));
        form.addView(header);

        TextView intro = createText(12, 0xFF94A3B8,
                "Update the published video details below. The video file and its smart thumbnail remain unchanged.", false);
        intro.setPadding(0, 0, 0, dp(14));
        form.addView(intro);

        titleInput = createInput("Title", false);
        // setSingleLine here overrides the multi-line input type that createInput sets for text
        // fields.
        titleInput.setSingleLine(true);
        descriptionInput = createInput("Description", false);
        descriptionInput.setMinLines(3);
        descriptionInput.setGravity(Gravity.TOP | Gravity.START);
        hashtagsInput = createInput("Hashtags", false);
        hashtagsInput.setSingleLine(true);
        form.addView(titleInput); form.addView(descriptionInput); form.addView(hashtagsInput);

        freeCheckBox = new CheckBox(this);
        freeCheckBox.setText("FREE video");
        freeCheckBox.setTextColor(Color.WHITE);
        freeCheckBox.setTextSize(15);
        form.addView(freeCheckBox);
        priceInput = createInput("Price (TZS) \u2014 used only for Paid video", true);
        form.addView(priceInput);
        // The listener is attached before setChecked runs, so a change of state from prefilling
        // also reaches the router.
        freeCheckBox.setOnCheckedChangeListener(new CheckedChangeRouter(this, 3));

        titleInput.setText(trimOrEmpty(getIntent().getStringExtra("title")));
        descriptionInput.setText(trimOrEmpty(getIntent().getStringExtra("description")));
        hashtagsInput.setText(trimOrEmpty(getIntent().getStringExtra("hashtags")));
        // Negative prices are clamped to 0. With no "free" extra, the video counts as free only
        // when the price is 0. For example, price 1500 gives a paid video with "1500" editable,
        // while price -5 becomes 0 and free.
        long currentPrice = Math.max(0L, getIntent().getLongExtra("price", 0L));
        boolean currentlyFree = getIntent().getBooleanExtra("free", currentPrice <= 0L);
        freeCheckBox.setChecked(currentlyFree);
        // A free video always shows 0 and a locked price field, even if a positive price extra
        // came with it.
        priceInput.setText(String.valueOf(currentlyFree ? 0L : currentPrice));
        priceInput.setEnabled(!currentlyFree);

        updateButton = createButton(0xFF0EA5A8, "UPDATE VIDEO");
        LinearLayout.LayoutParams updateParams = new LinearLayout.LayoutParams(-1, dp(54));
        updateParams.setMargins(0, dp(14), 0, 0);
        form.addView(updateButton, updateParams);
        deleteButton = createButton(0xFFB91C1C, "DELETE VIDEO PERMANENTLY");
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(-1, dp(54));
        deleteParams.setMargins(0, dp(8), 0, 0);
        form.addView(deleteButton, deleteParams);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        form.addView(progressBar);
        statusText = createText(12, 0xFF67E8F9, "", true);
        statusText.setPadding(0, dp(8), 0, 0);
        form.addView(statusText);

        updateButton.setOnClickListener(new VideoEditClickListener(this, 1));
        deleteButton.setOnClickListener(new VideoEditClickListener(this, 2));

        ErrorFallback edgeToEdgeInsets = new ErrorFallback(21);
        WeakHashMap weakHashMap = al5.a;
        // The insets listener goes on the scroll view before setContentView makes it the root.
        ViewCompatHelper.setInsetsListener(scrollView, edgeToEdgeInsets);
        setContentView(scrollView);
    }

    public static String trimOrEmpty(String value) { return value == null ? "" : value.trim(); }
    /**
     * A null message clears the status line. Both buttons are switched together so neither can
     * start a second action while one is running.
     */
    public final void setBusy(String message, boolean busy) { updateButton.setEnabled(!busy); deleteButton.setEnabled(!busy); progressBar.setVisibility(busy ? View.VISIBLE : View.GONE); statusText.setText(message == null ? "" : message); }
    /**
     * A numeric field accepts digits only and stays on one line. Layout params are set on the view
     * itself, so a plain form.addView keeps the full width and the 8dp top margin.
     */
    public final EditText createInput(String hint, boolean decimal) { EditText input = new EditText(this); input.setHint(hint); input.setHintTextColor(0xFF94A3B8); input.setTextColor(Color.WHITE); input.setTextSize(15); if (decimal) input.setSingleLine(true); input.setInputType(decimal ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES); input.setPadding(dp(14), dp(10), dp(14), dp(10)); input.setMinHeight(dp(54)); GradientDrawable bg = new GradientDrawable(); bg.setColor(0xFF111C2C); bg.setCornerRadius(dp(15)); bg.setStroke(dp(1), 0x445EEAD4); input.setBackground(bg); LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2); params.setMargins(0, dp(8), 0, 0); input.setLayoutParams(params); return input; }
    public final Button createButton(int color, String label) { Button button = new Button(this); button.setAllCaps(false); button.setText(label); button.setTextColor(Color.WHITE); button.setTextSize(13); DrawableUtils.styleButton(button, Typeface.DEFAULT, 1, color); return button; }
    public final TextView createText(int size, int color, String text, boolean bold) { TextView view = new TextView(this); view.setText(text); view.setTextSize(size); view.setTextColor(color); if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD); return view; }
    /**
     * Rounds the density-scaled value; at density 2, dp(18) is 36 pixels.
     */
    public final int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }
}
