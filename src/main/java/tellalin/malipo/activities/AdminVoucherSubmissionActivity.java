/*
 * Lets an admin add voucher codes either one at a time, with brand, code, value and price, or in
 * bulk from a PDF picked through an activity result launcher. The bulk path keeps its state in
 * pdfUri, pdfFileName, scanResult and the two counters. resetScan clears that scan state and
 * disables the import button; it runs at start-up and whenever a new PDF is picked. All four
 * buttons share VoucherClickListener2 and are told apart by an action number. The single-thread
 * worker runs one background task at a time.
 */
package tellalin.malipo.activities;

import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.SessionStore2;
import unnamed.TextWatcherHost;
import unnamed.VoucherClickListener2;
import unnamed.p6;

/**
 * Admin voucher stock: one code at a time for any brand, or a bulk import of the codes in a
 * voucher PDF, which is scanned and previewed before the import.
 */
public class AdminVoucherSubmissionActivity extends BaseActivity {
    public SessionStore2 session;
    public Spinner brandSpinner;
    public EditText voucherCodeInput;
    public EditText voucherValueInput;
    public EditText voucherPriceInput;
    public Button submitVoucherButton;
    public TextView submitStatusText;
    public EditText bulkVoucherPriceInput;
    public EditText bulkVoucherValueInput;
    public Button choosePdfButton;
    public Button previewPdfButton;
    public Button importPdfButton;
    public TextView pdfPreviewText;
    /**
     * Null until a PDF is chosen.
     */
    public Uri pdfUri;
    public String pdfFileName = "";
    // importId of the last preview, and the value and price it was scanned with.
    public String scanResult = "";
    /**
     * Both counters go back to 0 whenever the scan is reset.
     */
    public int previewCount;
    public int importCount;
    /**
     * With a single thread, submitted tasks run one after another off the main thread.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public ActivityResultLauncher pdfPicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        // Registered in onCreate, since the Activity Result API needs registration before the
        // activity starts; a null result is ignored by onPdfChosen.
        pdfPicker = registerForActivityResult(result -> onPdfChosen((Uri) result), new p6(2));
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        root.addView(createText(24, "SUBMIT VOUCHERS", true));
        brandSpinner = new Spinner(this);
        // The brand list is fixed here, in this order.
        brandSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Tigo", "Vodacom", "Airtel", "Halotel", "TTCL", "Zantel", "Tellalin"}));
        root.addView(brandSpinner);
        voucherCodeInput = addInput(root, "Voucher code", InputType.TYPE_CLASS_TEXT);
        voucherValueInput = addInput(root, "Voucher value (TZS)", InputType.TYPE_CLASS_NUMBER);
        voucherPriceInput = addInput(root, "Selling price (TZS)", InputType.TYPE_CLASS_NUMBER);
        // The actions run 0 for a single submit, then 1 choose, 2 preview and 3 import for the
        // bulk path.
        submitVoucherButton = addButton(root, "SUBMIT VOUCHER", 0);
        submitStatusText = createText(14, "", false);
        root.addView(submitStatusText);

        root.addView(createText(18, "BULK IMPORT FROM PDF", true));
        bulkVoucherPriceInput = addInput(root, "Selling price (TZS)", InputType.TYPE_CLASS_NUMBER);
        bulkVoucherValueInput = addInput(root, "Voucher value (TZS, blank = price)", InputType.TYPE_CLASS_NUMBER);
        // A changed price or value makes the last scan stale.
        bulkVoucherPriceInput.addTextChangedListener(new TextWatcherHost(this, 1));
        bulkVoucherValueInput.addTextChangedListener(new TextWatcherHost(this, 1));
        choosePdfButton = addButton(root, "CHOOSE PDF", 1);
        previewPdfButton = addButton(root, "SCAN & PREVIEW", 2);
        importPdfButton = addButton(root, "IMPORT VOUCHERS", 3);
        pdfPreviewText = createText(14, "No PDF chosen.", false);
        root.addView(pdfPreviewText);
        // Runs after importPdfButton exists, so the import starts disabled; false keeps the "No
        // PDF chosen." text.
        resetScan(false);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void onPdfChosen(Uri uri) {
        // A null result leaves any earlier choice in place.
        if (uri == null) return;
        pdfUri = uri;
        pdfFileName = "";
        // Try-with-resources closes the cursor; only the first row's display-name column is read.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) pdfFileName = String.valueOf(cursor.getString(0));
        } catch (Exception ignored) {
            // The name is only shown; the default name is used without it.
        }
        // A newly chosen file invalidates any earlier scan, so the import waits for a new preview.
        resetScan(false);
        // Without a display name, the last path segment of the URI is shown instead.
        pdfPreviewText.setText("PDF chosen: " + (pdfFileName.isEmpty() ? uri.getLastPathSegment() : pdfFileName));
    }

    // Forgets the last scan, so the import waits for a new preview.
    public final void resetScan(boolean showMessage) {
        scanResult = "";
        previewCount = 0;
        importCount = 0;
        // These null checks cover calls made before the views are built.
        if (importPdfButton != null) importPdfButton.setEnabled(false);
        if (showMessage && pdfPreviewText != null) pdfPreviewText.setText("Scan the PDF again before importing.");
    }

    // The trimmed digits of the field, e.g. "1,000" gives 1000; anything else 0.
    public static int parseIntInput(EditText input) {
        try {
            // Decimals, blank text and values beyond the int range all give 0.
            return Integer.parseInt(input.getText().toString().trim().replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatPrice(int price) {
        // Groups by thousands, e.g. 15000 gives "15,000".
        return new DecimalFormat("#,##0").format(price);
    }

    public final TextView createText(int sp, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFF111827);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    public final Button addButton(LinearLayout root, String text, int action) {
        Button button = new Button(this);
        button.setText(text);
        // The action number is the only thing that tells the four buttons apart.
        button.setOnClickListener(new VoucherClickListener2(this, action));
        root.addView(button);
        return button;
    }
}
