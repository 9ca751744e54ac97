/*
 * Shows a scrollable form for editing one marketplace product, pre-filled from the productJson
 * intent extra. onCreate reads productId and productJson, creates eleven inputs with
 * createInputField and adds them in the order of the fields array. It then copies each matching
 * JSON value into its input. The save button gets a BalanceClickListener built with this activity
 * and 13. productId, productJson, walletPrefs and every input are public fields of the activity.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BalanceClickListener;
import unnamed.TextUtils2;
import unnamed.SessionStore2;

public class MarketplaceEditProductActivity extends BaseActivity {

    /**
     * Opened with mode 0 in onCreate.
     */
    public SessionStore2 walletPrefs;

    /**
     * The product id from the intent with surrounding spaces trimmed, or empty when the extra is
     * missing.
     */
    public String productId = "";

    /**
     * Never null after onCreate: a missing or unparsable extra leaves an empty object.
     */
    public JSONObject productJson;

    public EditText titleInput;
    public EditText descriptionInput;
    public EditText brandInput;
    public EditText categoryInput;
    public EditText conditionInput;
    public EditText priceInput;
    public EditText stockInput;
    public EditText countryInput;
    public EditText cityInput;
    public EditText deliveryInput;
    public EditText variantsInput;

    public Button saveButton;

    /**
     * Static helper that passes a single input to TextUtils2.readText.
     */
    public static String readText(EditText input) {
        return TextUtils2.readText(input);
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Numeric inputs use TYPE_CLASS_NUMBER, which accepts plain digits only. Other inputs allow
     * multi-line text, which is why setMinLines can make the description and delivery inputs
     * taller.
     */
    public final EditText createInputField(String hint, boolean numeric) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setPadding(dpToPx(8), dpToPx(11), dpToPx(8), dpToPx(11));
        input.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        return input;
    }

    /**
     * Creates a text line with its size in sp, a packed colour and optional bold, padded 5dp above
     * and below.
     */
    public final TextView createLabel(int textSize, int color, String text, boolean bold) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(textSize);
        label.setTextColor(color);
        if (bold) {
            label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        label.setPadding(0, dpToPx(5), 0, dpToPx(5));
        return label;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        walletPrefs = new SessionStore2(getApplicationContext(), 0);
        String extraProductId = getIntent().getStringExtra("productId");
        // Surrounding spaces are dropped, so " 42 " becomes "42".
        productId = extraProductId == null ? "" : extraProductId.trim();

        // A null or malformed productJson extra throws and is caught here. The empty object left
        // behind keeps the optString and optLong reads below working.
        try {
            productJson = new JSONObject(getIntent().getStringExtra("productJson"));
        } catch (Exception ignored) {
            productJson = new JSONObject();
        }

        ScrollView scroll = new ScrollView(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(18), dpToPx(22), dpToPx(18), dpToPx(40));
        root.setBackgroundColor(-722949);
        scroll.addView(root);

        root.addView(createLabel(12, -15763858, "T-PAY • STORE MANAGER", true));
        root.addView(createLabel(27, -16310991, "Update Product", true));
        root.addView(createLabel(13, -10193781, "Update the product information below. Existing product photos stay unchanged.", false));

        titleInput = createInputField("Product title", false);
        descriptionInput = createInputField("Description", false);
        descriptionInput.setMinLines(4);
        brandInput = createInputField("Brand", false);
        categoryInput = createInputField("Category", false);
        conditionInput = createInputField("Condition", false);
        priceInput = createInputField("Price (TZS)", true);
        stockInput = createInputField("Total stock", true);
        countryInput = createInputField("Country", false);
        cityInput = createInputField("City", false);
        deliveryInput = createInputField("Delivery options", false);
        deliveryInput.setMinLines(3);
        variantsInput = createInputField("Variants", false);

        // The order of this array sets the on-screen order of the inputs.
        EditText[] fields = new EditText[]{titleInput, descriptionInput, brandInput, categoryInput, conditionInput, priceInput, stockInput, countryInput, cityInput, deliveryInput, variantsInput};

        for (EditText field : fields) {
            root.addView(field);
        }

        // optString returns an empty string for absent keys, so missing product data shows as
        // blank inputs.
        titleInput.setText(productJson.optString("title"));
        descriptionInput.setText(productJson.optString("description"));
        brandInput.setText(productJson.optString("brand"));
        categoryInput.setText(productJson.optString("category"));
        conditionInput.setText(productJson.optString("condition"));
        // Price and stock are shown as whole numbers. An absent or non-numeric value shows as "0",
        // and a price of 1500.75 shows as 1500.
        priceInput.setText(String.valueOf(productJson.optLong("price", 0)));
        stockInput.setText(String.valueOf(productJson.optLong("stock", 0)));
        countryInput.setText(productJson.optString("country"));
        cityInput.setText(productJson.optString("city"));
        deliveryInput.setText(productJson.optString("deliveryOptions"));
        variantsInput.setText(productJson.optString("variants"));

        saveButton = new Button(this);
        saveButton.setText("SAVE PRODUCT CHANGES");
        saveButton.setTextColor(-1);
        saveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        saveButton.setBackgroundTintList(ColorStateList.valueOf(-15763858));

        // The button fills the width, is 56dp tall and has a 14dp gap above it.
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56));
        saveParams.topMargin = dpToPx(14);
        root.addView(saveButton, saveParams);

        // The listener is built with this activity and 13 and handles the save tap.
        saveButton.setOnClickListener(new BalanceClickListener(this, 13));

        // The ScrollView, not root, becomes the content, so the whole form can scroll.
        setContentView(scroll);
    }
}
