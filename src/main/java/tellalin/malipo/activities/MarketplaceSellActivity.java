/*
 * Builds, in code, a seller form for listing a physical product, keeps up to eight picked photos,
 * and runs an upload-then-publish sequence. onCreate assembles every view and gives the add-photos
 * and publish buttons MarketplaceSellClickListener instances told apart by 0 and 1.
 * onActivityResult fills selectedPhotos and the preview strip from a result with request code
 * 4412. uploadPhoto walks selectedPhotos by index and sends each photo to storage under the image
 * ID at the same position in the uploads array. Once the index passes the last photo, it calls the
 * marketplaceFinalizeProduct cloud function with the session token and productId. showFailure
 * re-enables publishing and, when productId is set, asks the server to cancel the draft.
 */
package tellalin.malipo.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.DownloadTask;
import unnamed.DownloadManager2;
import unnamed.MarketplaceSellClickListener;
import unnamed.UploadProgressListener;
import unnamed.Request2;
import unnamed.UploadSuccessListener;
import unnamed.SellActivityCallback;
import unnamed.RequestBuilder;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.JsonApiCallback;
import unnamed.CloudRequests;
import unnamed.ErrorListener2;

public class MarketplaceSellActivity extends BaseActivity {

    public static final int ZERO = 0;

    /**
     * Built in onCreate from the application context; uploadPhoto and showFailure read
     * walletSessionToken from it.
     */
    public SessionStore2 prefs;
    /**
     * Holds at most eight URIs; onActivityResult replaces its contents on each accepted result,
     * and uploadPhoto uses its positions as image indexes.
     */
    public final ArrayList<Uri> selectedPhotos = new ArrayList<>();

    public Spinner categorySpinner;
    public Spinner conditionSpinner;
    public EditText nameInput;
    public EditText descriptionInput;
    public EditText brandInput;
    public EditText priceInput;
    public EditText quantityInput;
    public EditText countryInput;
    public EditText cityInput;
    public EditText deliveryInput;
    public EditText variantsInput;
    public CheckBox confirmCheckBox;
    public Button publishButton;
    public ProgressBar progressBar;
    public TextView statusText;
    public LinearLayout photoStrip;
    /**
     * Starts empty; showFailure treats an empty value as having no server draft to cancel, and
     * uploads and finalize send whatever value it holds at that moment.
     */
    public String productId = "";

    /**
     * The spinner lists these in this order, so a selected spinner position indexes directly into
     * this array.
     */
    public final String[] categories = {
            "Electronics",
            "Phones & Tablets",
            "Computers & Accessories",
            "TV Audio & Cameras",
            "Fashion - Men",
            "Fashion - Women",
            "Shoes & Footwear",
            "Bags & Luggage",
            "Jewelry & Watches",
            "Beauty & Personal Care",
            "Health & Wellness",
            "Home & Kitchen",
            "Furniture",
            "Home Appliances",
            "Garden & Outdoor",
            "Tools & Hardware",
            "Construction & Building",
            "Automotive & Parts",
            "Motorcycles & Parts",
            "Bicycles",
            "Sports & Fitness",
            "Baby Kids & Toys",
            "Books & Stationery",
            "Office & Business",
            "Agriculture & Farming",
            "Food & Grocery",
            "Pet Supplies",
            "Industrial & Scientific",
            "Electrical & Solar",
            "Security & CCTV",
            "Musical Instruments",
            "Art Crafts & Collectibles",
            "Travel & Outdoor",
            "Religious & Cultural Goods",
            "Packaging & Printing",
            "Other Physical Products"
    };

    public static String readText(EditText text) {
        return TextUtils2.textOf(text);
    }

    /**
     * Converts density-independent pixels to physical pixels with rounding, e.g. at density 1.5
     * dp(5) is round(7.5) = 8 and dp(18) is 27.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shared label factory; the fixed 5dp vertical padding is overridden afterwards for the
     * section headings.
     */
    public final TextView createLabel(int sp, int color, String text, boolean strong) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(sp);
        label.setTextColor(color);
        if (strong) {
            label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        label.setPadding(0, dp(5), 0, dp(5));
        return label;
    }

    public final EditText createInput(String hint, boolean decimal) {
        EditText input = new EditText(this);
        input.setHint(hint);
        // Numeric fields (price, quantity) get the number keyboard; every other field is free text
        // that can wrap across lines.
        input.setInputType(decimal
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setPadding(dp(10), dp(12), dp(10), dp(12));
        return input;
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before any upload or failure path runs, since both read the session token
        // from it.
        prefs = new SessionStore2(getApplicationContext(), 0);

        // A single ScrollView wraps the whole vertical column, so the long form scrolls as one
        // page.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(45));
        root.setBackgroundColor(0xFFF4F7FB);
        scrollView.addView(root);

        root.addView(createLabel(12, 0xFF078A58, "T-PAY • SELLER CENTER", true));
        root.addView(createLabel(27, 0xFF071D31, "Create a Protected Product Checkout", true));
        root.addView(createLabel(
                13,
                0xFF64748B,
                "Upload up to 8 product photos, choose a category and publish instantly. Buyer funds are held under T-Pay Buyer Protection until the order is completed.",
                false
        ));

        Button addPhotosButton = new Button(this);
        addPhotosButton.setText("ADD PRODUCT PHOTOS • 1–8");
        addPhotosButton.setTextColor(Color.WHITE);
        addPhotosButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        addPhotosButton.setBackgroundTintList(ColorStateList.valueOf(0xFF173B6D));
        root.addView(addPhotosButton, new LinearLayout.LayoutParams(-1, dp(54)));
        // The listener receives this activity and selector 0; the publish button below uses the
        // same listener class with selector 1.
        addPhotosButton.setOnClickListener(new MarketplaceSellClickListener(this, 0));

        HorizontalScrollView photoScroller = new HorizontalScrollView(this);
        // Kept as a field so onActivityResult can clear it and refill it with previews; the
        // horizontal scroller lets more than two or three thumbnails fit in the 130dp row.
        photoStrip = new LinearLayout(this);
        photoStrip.setOrientation(LinearLayout.HORIZONTAL);
        photoScroller.addView(photoStrip);
        root.addView(photoScroller, new LinearLayout.LayoutParams(-1, dp(130)));

        TextView categoryLabel = createLabel(12, 0xFF334155, "PRODUCT CATEGORY", true);
        categoryLabel.setPadding(0, dp(14), 0, dp(4));
        root.addView(categoryLabel);
        categorySpinner = new Spinner(this);
        categorySpinner.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                categories
        ));
        root.addView(categorySpinner);

        TextView conditionLabel = createLabel(12, 0xFF334155, "CONDITION", true);
        conditionLabel.setPadding(0, dp(14), 0, dp(4));
        root.addView(conditionLabel);
        conditionSpinner = new Spinner(this);
        conditionSpinner.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{
                        "NEW",
                        "LIKE_NEW",
                        "USED_GOOD",
                        "USED_FAIR",
                        "REFURBISHED",
                        "OPEN_BOX"
                }
        ));
        root.addView(conditionSpinner);

        nameInput = createInput("Product name / title", false);
        descriptionInput = createInput("Detailed product description — material, specifications, what is included, warranty/return information", false);
        descriptionInput.setMinLines(5);
        brandInput = createInput("Brand / manufacturer (optional)", false);
        priceInput = createInput("Price (TZS)", true);
        quantityInput = createInput("Available quantity / stock", true);
        // Defaults stock to one unit, so a single-item listing needs no typing.
        quantityInput.setText("1");
        countryInput = createInput("Country", false);
        countryInput.setText("Tanzania");
        cityInput = createInput("City / physical location", false);
        deliveryInput = createInput("Delivery / pickup options, delivery areas and estimated time", false);
        deliveryInput.setMinLines(3);
        variantsInput = createInput(
                "Variants (optional) — e.g. Sizes: 40,41,42 • Colors: Black,White",
                false
        );

        // Adds the inputs in this fixed order, which is the order they appear on screen.
        for (EditText input : new EditText[]{
                nameInput,
                descriptionInput,
                brandInput,
                priceInput,
                quantityInput,
                countryInput,
                cityInput,
                deliveryInput,
                variantsInput
        }) {
            root.addView(input);
        }

        confirmCheckBox = new CheckBox(this);
        confirmCheckBox.setText(
                "I confirm this is a lawful physical product, the description/photos are accurate, and I will keep payment inside T-Pay. "
                        + "I understand prohibited/regulated products are not allowed."
        );
        root.addView(confirmCheckBox);

        Button button = new Button(this);
        button.setText("PUBLISH PRODUCT • GET LINK & QR");
        button.setTextColor(Color.WHITE);
        DrawableUtils.applyTypefaceAndTint(button, Typeface.DEFAULT, Typeface.BOLD, 0xFF078A58);
        // Kept as a field so showFailure can re-enable it after an error.
        publishButton = button;
        root.addView(button, new LinearLayout.LayoutParams(-1, dp(60)));
        publishButton.setOnClickListener(new MarketplaceSellClickListener(this, 1));

        // Horizontal style with max 100, so progress is set as a percentage.
        progressBar = new ProgressBar(
                this,
                null,
                android.R.attr.progressBarStyleHorizontal
        );
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(-1, dp(10)));

        statusText = createLabel(12, 0xFF64748B, "Ready", false);
        root.addView(statusText);

        setContentView(scrollView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled results, other request codes and missing data; in those cases the
        // earlier selection and previews stay as they were.
        if (requestCode == 4412 && resultCode == Activity.RESULT_OK && data != null) {
            // A new pick replaces the previous selection instead of adding to it.
            selectedPhotos.clear();

            if (data.getClipData() != null) {
                // Multi-select results arrive as ClipData; the size check caps the list, e.g.
                // picking 11 images keeps only the first 8.
                for (
                        int index = 0;
                        index < data.getClipData().getItemCount()
                                && selectedPhotos.size() < 8;
                        index++
                ) {
                    selectedPhotos.add(
                            data.getClipData().getItemAt(index).getUri()
                    );
                }
            } else if (data.getData() != null) {
                // Single-select results carry one URI in getData instead of ClipData.
                selectedPhotos.add(data.getData());
            }

            // Rebuilds the strip from scratch so it always mirrors selectedPhotos exactly.
            photoStrip.removeAllViews();

            for (Uri photo : selectedPhotos) {
                ImageView preview = new ImageView(this);
                preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                preview.setImageURI(photo);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        dp(112),
                        dp(112)
                );

                params.setMargins(0, dp(8), dp(8), 0);
                photoStrip.addView(preview, params);
            }

            statusText.setText(
                    selectedPhotos.size() + " photo(s) selected"
            );
        }
    }

    // Uploads the selected photos one after another, then finalizes the product.
    public final void uploadPhoto(
            int index,
            org.json.JSONArray uploads
    ) {
        // The terminal case: an index at or past the photo count means every upload has been
        // issued, so the product is finalized. With zero photos, the first call goes straight
        // here.
        if (index >= selectedPhotos.size()) {
            statusText.setText("Publishing product...");

            String sessionToken = prefs.getString("walletSessionToken");
            String productIdentifier = productId;

            SellActivityCallback callback = new SellActivityCallback(this, 1);
            org.json.JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);

            // A null request stops finalizing without invoking the cloud function.
            if (request == null) {
                return;
            }

            try {
                request.put("productId", productIdentifier);
            } catch (Exception exception) {
                // Reports the JSON failure through the same callback that would handle the server
                // reply.
                callback.onError("Invalid product");
                return;
            }

            CloudRequests.invokeFunctionWithRetry(
                    "marketplaceFinalizeProduct",
                    request,
                    callback,
                    8_000,
                    45_000
            );
            return;
        }

        // The uploads array is read at the same position as selectedPhotos, so the two must stay
        // index-aligned; the value names the storage child for this photo.
        String imageId = uploads.optString(index);

        String contentType = getContentResolver().getType(selectedPhotos.get(index));

        // A missing or non-image MIME type aborts the whole sequence through showFailure, so no
        // later photos are uploaded.
        if (contentType == null || !contentType.startsWith("image/")) {
            showFailure("One selected file is not an image.");
            return;
        }

        // Shows a one-based counter, e.g. index 2 of 5 photos reads "Uploading photo 3 of 5...".
        statusText.setText("Uploading photo " + (index + 1) + " of " + selectedPhotos.size() + "...");

        RequestBuilder builder = new RequestBuilder(22, false);
        builder.setContentType(contentType);
        // Tags the stored file with the product ID and its position so the file can be matched to
        // the product and its slot.
        builder.putMetadata("productId", productId);
        builder.putMetadata("imageIndex", String.valueOf(index));
        Request2 request = builder.build();

        DownloadTask task = DownloadManager2.getInstance().getReference().child(imageId)
                .putFile(selectedPhotos.get(index), request);
        // The progress and success listeners both carry this index, and the success listener also
        // carries the uploads array.
        task.progressListeners.add(null, null, new UploadProgressListener(this, index, 0));
        task.successListeners.add(null, null, new UploadSuccessListener(this, index, uploads, 0));
        task.addFailureListener(new ErrorListener2(this, 6));
    }

    /**
     * Common error exit for the sequence: it lets the user press publish again and shows the
     * message both in the status line and as a long toast.
     */
    public final void showFailure(String message) {
        publishButton.setEnabled(true);
        statusText.setText(message);
        showToast(message);

        // Discard the unfinished product draft on the server.
        if (!TextUtils.isEmpty(productId)) {
            String sessionToken = prefs.getString("walletSessionToken");
            String productIdentifier = productId;

            JsonApiCallback callback = new JsonApiCallback(9);
            org.json.JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);

            // As on the finalize path, a null request means nothing is sent.
            if (request == null) {
                return;
            }

            try {
                request.put("productId", productIdentifier);
            } catch (Exception exception) {
                // A JSON failure here is dropped silently; the user has already been shown the
                // original error.
                return;
            }

            CloudRequests.invokeFunctionWithRetry("marketplaceCancelProductDraft", request, callback, 8_000, 35_000);
        }
    }
}
