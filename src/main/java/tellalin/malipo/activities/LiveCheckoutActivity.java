/*
 * Builds the form for a live checkout in code. It adds, in display order, text fields, an access
 * spinner and a source spinner, replay and ownership check boxes, a poster hint, and three
 * buttons. Every button gets a LiveCheckoutClickListener with its own action number (0, 1 or 2, in
 * the order the buttons appear), so the click handling lives outside this class. The chosen poster
 * is kept in posterUri and posterHint. setBusy, showError and showReadyDialog are the states the
 * status line and create button move through during a create.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import unnamed.ActionDispatcher;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.DialogActionListener;
import unnamed.LiveCheckoutClickListener;
import unnamed.SessionStore2;
import unnamed.p6;

/**
 * Creates a LIVE checkout: a free or ticketed live event, hosted on the T-Pay RTMP server or
 * played from an external HLS stream, with an optional poster.
 */
public class LiveCheckoutActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public SessionStore2 sessionStore;
    public ActivityResultLauncher posterPicker;
    public Uri posterUri;
    public TextView posterHint;
    public EditText titleInput;
    public EditText descriptionInput;
    public EditText customLinkInput;
    public Spinner accessSpinner;
    public EditText priceInput;
    public EditText previewSecondsInput;
    public EditText maxDevicesInput;
    public Spinner sourceSpinner;
    public EditText hlsUrlInput;
    public EditText startDelayInput;
    public EditText autoStopInput;
    public CheckBox replayCheck;
    public CheckBox ownershipCheck;
    public Button createButton;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        // registerForActivityResult must run before the activity is started, which is why the
        // launcher is set up in onCreate ahead of the layout.
        posterPicker = registerForActivityResult(new ActionDispatcher(this, 11), new p6(1));
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("LIVE CHECKOUT");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        titleInput = addInput(root, "Live title", InputType.TYPE_CLASS_TEXT);
        descriptionInput = addInput(root, "Description", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        customLinkInput = addInput(root, "Custom link (optional)", InputType.TYPE_CLASS_TEXT);
        // Spinner positions follow the array: 0 is FREE, 1 is PAID TICKET.
        accessSpinner = addSpinner(root, new String[]{"FREE", "PAID TICKET"});
        priceInput = addInput(root, "Ticket price (TZS)", InputType.TYPE_CLASS_NUMBER);
        previewSecondsInput = addInput(root, "Free preview seconds (0–600)", InputType.TYPE_CLASS_NUMBER);
        maxDevicesInput = addInput(root, "Devices per ticket (0 = no limit)", InputType.TYPE_CLASS_NUMBER);
        // Position 0 is the RTMP server and position 1 is the external HLS URL, whose address goes
        // in hlsUrlInput.
        sourceSpinner = addSpinner(root, new String[]{"T-PAY RTMP SERVER", "EXTERNAL HLS URL"});
        hlsUrlInput = addInput(root, "https://… .m3u8", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        startDelayInput = addInput(root, "Start in minutes (0 = now)", InputType.TYPE_CLASS_NUMBER);
        autoStopInput = addInput(root, "Auto stop after minutes (30–240)", InputType.TYPE_CLASS_NUMBER);
        replayCheck = new CheckBox(this);
        replayCheck.setText("Keep a replay after the live ends");
        root.addView(replayCheck);
        posterHint = new TextView(this);
        posterHint.setText("No poster selected");
        root.addView(posterHint);
        // Action 0; the returned button isn't kept because nothing here changes its state.
        addButton(root, "CHOOSE POSTER", 0);
        ownershipCheck = new CheckBox(this);
        ownershipCheck.setText("I own or have the rights to broadcast this content");
        root.addView(ownershipCheck);
        // Kept so setBusy and showError can disable it and enable it again.
        createButton = addButton(root, "CREATE LIVE CHECKOUT", 1);
        statusText = new TextView(this);
        root.addView(statusText);
        // Action 2; it is added below the status line, so it stays under any create message.
        addButton(root, "UPCOMING LIVE EVENTS", 2);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void setBusy(String message, boolean busy) {
        statusText.setText(message);
        // Progress messages are teal; showError switches the same line to red.
        statusText.setTextColor(0xFF0F766E);
        // Disabled while busy so a second create can't start before the first finishes.
        createButton.setEnabled(!busy);
    }

    public final void showError(String message) {
        // Re-enabled on error so the user can correct the form and try again.
        createButton.setEnabled(true);
        statusText.setText(message);
        statusText.setTextColor(0xFFB91C1C);
    }

    public final void showReadyDialog(String pageId) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle("LIVE Checkout ready");
        builder.setMessage("Your live event page is ready. Open Live Studio when you are ready to go live.");
        // The listener receives the new pageId, which is the only link from the dialog to the
        // created page.
        builder.setPositiveButton("VIEW LIVE PAGE", new DialogActionListener(9, this, pageId));
        builder.setNegativeButton("CLOSE", null);
        builder.show();
    }

    // The trimmed whole number of the field, e.g. " 120 " gives 120; anything else the fallback.
    public static long parseLongOrDefault(EditText input, long fallback) {
        try {
            // For example, "-5" gives -5. An empty field, "12a", "1.5" or a number beyond the long
            // range throws NumberFormatException and yields the fallback.
            return Long.parseLong(input.getText().toString().trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public final Spinner addSpinner(LinearLayout root, String[] items) {
        Spinner spinner = new Spinner(this);
        // The platform dropdown item layout is used for both the closed spinner and its list.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        root.addView(spinner);
        return spinner;
    }

    public final Button addButton(LinearLayout root, String text, int action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new LiveCheckoutClickListener(this, action));
        root.addView(button);
        return button;
    }
}
