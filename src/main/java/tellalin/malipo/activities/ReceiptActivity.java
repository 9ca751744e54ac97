/*
 * Builds a transaction receipt from the launching intent's string extras and lets the user save
 * it. onCreate reads the title and headline amount with fallbacks. It then walks a fixed table of
 * label and extra-key pairs, keeping only extras that are present and prefixing money fields with
 * TZS after formatting. The kept rows go into receiptDetails and are then laid out in table order.
 * The SAVE PDF button suggests a file name built from the transaction id.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionDispatcher;
import unnamed.BaseActivity;
import unnamed.p6;

/**
 * The receipt of a completed deposit or withdrawal, from the extras of the screen that made it;
 * SAVE PDF writes it to a document of the user's choice (ActionDispatcher case 20).
 */
public class ReceiptActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    public String receiptType;
    public String amount;
    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order of the rows table; the same
     * label used twice would keep only the later value.
     */
    public final LinkedHashMap<String, String> receiptDetails = new LinkedHashMap<>();

    public final ActivityResultLauncher pdfSaver = registerForActivityResult(new ActionDispatcher(this, 20), new p6(3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiptType = extra("receiptType", "Transaction");
        amount = extra("amount", "0");
        // Each entry pairs the label shown on screen with the intent extra key its value is read
        // from.
        String[][] rows = {
                {"Transaction ID", "transactionId"}, {"Provider reference", "providerReference"},
                {"External reference", "externalReference"}, {"Customer name", "customerName"},
                {"Wallet number", "titi4tatiNumber"}, {"Mobile number", "mobileNumber"},
                {"Provider", "provider"}, {"Provider gross", "providerGross"}, {"Provider fee", "providerFee"},
                {"Provider net", "providerNet"}, {"Wallet credited", "walletCredited"},
                {"Balance before", "balanceBefore"}, {"Balance after", "balanceAfter"}, {"Completed at", "completedAt"}};
        for (String[] row : rows) {
            String value = extra(row[1], "");
            // Absent or empty extras are skipped, so a receipt without, for example, a provider
            // fee shows no fee row at all.
            if (TextUtils.isEmpty(value)) continue;
            // Keys matching this pattern are shown as money, so providerFee "1500" becomes "TZS
            // 1,500", while transactionId or completedAt is shown exactly as given.
            boolean money = row[1].matches("providerGross|providerFee|providerNet|walletCredited|balance(Before|After)");
            receiptDetails.put(row[0], money ? "TZS " + formatAmount(value) : value);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 20dp to pixels at the screen's density; a quarter of it spaces the detail rows.
        int padding = Math.round(20 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(receiptType);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        TextView amountText = new TextView(this);
        amountText.setText("TZS " + formatAmount(amount));
        amountText.setTextSize(28);
        amountText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        amountText.setTextColor(Color.parseColor("#087A53"));
        root.addView(amountText);
        for (Map.Entry<String, String> entry : receiptDetails.entrySet()) {
            TextView row = new TextView(this);
            row.setText(entry.getKey() + ": " + entry.getValue());
            row.setPadding(0, padding / 4, 0, padding / 4);
            root.addView(row);
        }
        Button save = new Button(this);
        save.setText("SAVE PDF");
        // The suggested name uses the transaction id, or the current time in milliseconds when it
        // is missing, as in receipt-TX123.pdf.
        save.setOnClickListener(view -> pdfSaver.launch("receipt-" + extra("transactionId", String.valueOf(System.currentTimeMillis())) + ".pdf"));
        root.addView(save);
        Button done = new Button(this);
        done.setText("DONE");
        done.setOnClickListener(view -> finish());
        root.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final String extra(String name, String fallback) {
        String value = getIntent().getStringExtra(name);
        // Null and "" both count as missing and yield the fallback.
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Removes grouping commas, then prints with thousands separators and at most two decimals:
     * "12500.5" becomes "12,500.5" and "1,000" stays "1,000". Text that does not parse, null
     * included, is returned unchanged.
     */
    public static String formatAmount(String value) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(value.replace(",", "")));
        } catch (Exception exception) {
            return value;
        }
    }
}
