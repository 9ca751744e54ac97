/*
 * Lets the user enter, pick or scan a voucher code and redeem it through a Firestore lookup. A
 * code can be typed, decoded from a gallery image (request code 1), or read from scan extras
 * (request code 49374). Both result paths only fill codeInput. redeemVoucher starts the lookup,
 * and the shake handler can also call it. The accelerometer listener is registered in onResume and
 * removed in onPause and onDestroy. The redeeming flag and the redeem button's enabled state are
 * shared by redeemVoucher, resetRedeemButton and the shake handler, so only one lookup is meant to
 * run at a time. loadUsers reads the current user's document on create and on every resume.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;

import tellalin.malipo.R;

import unnamed.SuccessCallback;
import unnamed.BaseActivity;
import unnamed.ScanFormatException;
import unnamed.ThemeHelper;
import unnamed.BarcodeReader;
import unnamed.Logger4;
import unnamed.ScanChecksumException;
import unnamed.AudioRouteHandler;
import unnamed.ChannelHandler;
import unnamed.ViewCompatHelper;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.ScanException;
import unnamed.QrCodeReader;
import unnamed.ScannerFailureListener;
import unnamed.ScanResult;
import unnamed.ActivityHolder4;
import unnamed.UploadCompleteListener;
import unnamed.ScannerClickListener;
import unnamed.VoucherTextWatcher2;
import unnamed.FailureLogger2;
import unnamed.Request3;

public class ScannerActivity extends BaseActivity implements SensorEventListener {
    public static final int NO_FLAGS = 0;
    /**
     * Null when the sensor service is unavailable; every use below checks for null first.
     */
    public SensorManager sensorManager;
    /**
     * Wall-clock time of the last shake that passed the debounce; it starts at 0, so the first
     * strong shake always passes.
     */
    public long lastShakeTime;
    /**
     * One-shot gate for shake handling. The shake handler sets it false, and no statement in this
     * class sets it true again.
     */
    public boolean shakeEnabled = true;
    public EditText codeInput;
    public SessionStore2 session;
    public Button scanButton,redeemButton;
    public Button pickImageButton;
    /**
     * True while a voucher lookup is pending. redeemVoucher refuses to start while it is set, and
     * resetRedeemButton clears it together with re-enabling the button.
     */
    public boolean redeeming = false;
    public TextView headerText,balanceText,usedText;
    public EditText valueInput;
    /**
     * Copies every pixel into one row-major int array (stride equals width) and wraps it in
     * Request3. The image is binarized through AudioRouteHandler inside ChannelHandler, then read
     * by QrCodeReader. It returns null when the reader throws any of the three scan exceptions, so
     * callers must check for null.
     */
    public static String decodeQrCode(Bitmap bitmap) {
        // Read the bitmap's pixels into a luminance source
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000x800 image needs 800,000 ints, about 3.2 MB, held until the
        // method returns.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        Request3 source = new Request3(bitmap.getWidth(), bitmap.getHeight(), pixels);

        // Binarize the luminance source
        ChannelHandler binaryBitmap = new ChannelHandler(new AudioRouteHandler(source), 7);

        // Create the QR Code Reader
        BarcodeReader reader = new QrCodeReader(2);

        try {
            // Decode and return the QR Code content
            return reader.decode(binaryBitmap, null).text;
        } catch (ScanFormatException | ScanChecksumException | ScanException e) {
            e.printStackTrace();
            // Null tells onActivityResult to show "No QR code found" instead of filling the field.
            return null;
        }
    }
    /**
     * Reads the "all_users" document whose ID is the session's userId. onCreate and onResume both
     * call it, so the read repeats each time the screen comes back. Success handling is in
     * SuccessCallback, bound to this activity; failures go to FailureLogger2.
     */
    public final void loadUsers() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        TextUtils2.fetchDocument(db, "all_users", session.get("userId"))
                .addOnSuccessListener(new SuccessCallback(this, 4))
                .addOnFailureListener(new FailureLogger2(10));
    }
    /**
     * Releases the lock taken at the start of redeemVoucher. It is public, so code outside this
     * class can release it too.
     */
    public final void resetRedeemButton() {
        redeeming = false;
        redeemButton.setEnabled(true);
    }
    /**
     * Takes the lock before any validation, so every exit that does not start a lookup must call
     * resetRedeemButton. The entered code is used as the document ID in "vouchers".
     * UploadCompleteListener gets firestore, username and the code for the work after the read;
     * ScannerFailureListener handles a failed read.
     */
    public final void redeemVoucher() {
        // A second call while a lookup is pending, such as a shake right after a press, only shows
        // a toast.
        if (redeeming) {
            Toast.makeText(getApplicationContext(), "Redemption already in progress, please wait", Toast.LENGTH_SHORT).show();
            return;
        }

        redeeming = true;
        redeemButton.setEnabled(false); // Disable button to prevent further clicks

        // Get the username from the session
        String username = session.get("userId");

        // Get the voucher code from the input field
        String qrCodeContent = TextUtils2.textOf(codeInput);

        // Check if QR code is valid
        if (TextUtils.isEmpty(qrCodeContent)) {
            // An empty field never reaches Firestore, and the lock is released so the user can try
            // again.
            Toast.makeText(getApplicationContext(), "Please enter a voucher code", Toast.LENGTH_SHORT).show();
            resetRedeemButton();
            return;
        }

        // Get a reference to Firestore
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Look up the voucher and perform the redemption
        try {
            // If building this lookup throws IllegalArgumentException, no listener will ever run,
            // so the catch below must release the lock itself.
            TextUtils2.fetchDocument(firestore, "vouchers", qrCodeContent)
                    .addOnSuccessListener(new UploadCompleteListener(this, firestore, username, qrCodeContent, 4))
                    .addOnFailureListener(new ScannerFailureListener(this, 3));
        } catch (IllegalArgumentException e) {
            Toast.makeText(getApplicationContext(), "Invalid voucher code", Toast.LENGTH_SHORT).show();
            resetRedeemButton();
        }
    }





    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData(); // Get the image URI
            try {
                // Loads the full image into memory on the main thread before decoding.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                String qrCodeContent = decodeQrCode(bitmap); // Decode the QR code from the picked image
                if (qrCodeContent != null) {
                    Toast.makeText(this, "Scanned: " + qrCodeContent, Toast.LENGTH_LONG).show();
                    // Only fills the field; redemption remains a separate step.
                    codeInput.setText(qrCodeContent);
                } else {
                    Toast.makeText(this, "No QR code found in the image", Toast.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_LONG).show();
            }
        } else {
            ScanResult result = null;
            if (requestCode == 49374) {
                ScanResult scanIntentResult = null;
                if (resultCode == RESULT_OK) {
                    // Integer.MIN_VALUE marks an absent extra and becomes null below, so an actual
                    // orientation of 0 stays distinct from "not given".
                    int orientation = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                    scanIntentResult = new ScanResult(
                            data.getStringExtra("SCAN_RESULT"),
                            data.getStringExtra("SCAN_RESULT_FORMAT"),
                            data.getByteArrayExtra("SCAN_RESULT_BYTES"),
                            orientation != Integer.MIN_VALUE ? Integer.valueOf(orientation) : null, // default not specified value
                            data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"),
                            data.getStringExtra("SCAN_RESULT_IMAGE_PATH"), data);
                } else {
                    // A non-OK result keeps the intent but carries no contents, which the check
                    // below reports as Cancelled.
                    scanIntentResult = new ScanResult(null, null, null, null, null, null, data);
                }
                result = scanIntentResult;
            }
            if (result != null) {
                // A null here covers both a cancelled scan and a result without text.
                String scanContent = (String) result.contents;
                if (scanContent == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Scanned: " + scanContent, Toast.LENGTH_LONG).show(); // Display the actual scanned content
                    codeInput.setText(scanContent);
                }
            }
        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_scanner);
        session = new SessionStore2(this, 0);

        scanButton = findViewById(R.id.button_scan);
        pickImageButton = findViewById(R.id.button_pick_image);
        codeInput=findViewById(R.id.voucherCodeEditText);
        headerText = findViewById(R.id.headerTextView);
        balanceText = findViewById(R.id.mainBalanceText);
        valueInput = findViewById(R.id.voucherValueEditText);
        usedText = findViewById(R.id.voucherUsedTextView);
        redeemButton = findViewById(R.id.redeemBtn);
        headerText.setPaintFlags(headerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        loadUsers();

        View mainView = findViewById(R.id.main);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, new Logger4(7));
        redeemButton.setOnClickListener(new ScannerClickListener(this, 0));


        valueInput.addTextChangedListener(new VoucherTextWatcher2(this, 0));
        String voucherValue = TextUtils2.textOf(valueInput);
        redeemButton.setEnabled(!voucherValue.isEmpty() && !voucherValue.equals("0"));
        codeInput.addTextChangedListener(new VoucherTextWatcher2(this, 1));


        pickImageButton.setOnClickListener(new ScannerClickListener(this, 1));
        scanButton.setOnClickListener(new ScannerClickListener(this, 2));

        // Initialize SensorManager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadUsers();
        // Shake detection runs only while the screen is in the foreground.
        if (sensorManager != null) {
            // getDefaultSensor returns null on a device without an accelerometer; registerListener
            // then returns false and no events arrive.
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;

            // Calculate acceleration magnitude in units of g
            float acceleration = (float) Math.sqrt(x * x + y * y + z * z);

            // Define shake threshold and debounce time
            final float SHAKE_THRESHOLD = 2.0f;
            final long DEBOUNCE_TIME = 500; // 500 milliseconds
            // Delay for the task posted after every handled shake, whether or not redemption
            // started.
            final long RESET_DELAY = 30000; // 30 seconds

            if (acceleration > SHAKE_THRESHOLD) {
                // Check for debounce time
                long currentTime = System.currentTimeMillis();
                // A shake within 500 ms of the last accepted one is dropped without updating
                // lastShakeTime. With an acceptance at t=1000, a shake at 1400 is ignored and one
                // at 1500 is accepted.
                if ((lastShakeTime + DEBOUNCE_TIME) <= currentTime) {
                    lastShakeTime = currentTime;

                    // Ensure shake gesture is only processed once
                    if (shakeEnabled && !redeeming) {
                        shakeEnabled = false; // Disable further processing
                        // Set before validation; every branch below clears it again, including the
                        // one that hands off to redeemVoucher.
                        redeeming = true;

                        // Check if the QR code content is not empty
                        String qrCodeContent = codeInput.getText().toString();
                        String voucherValueString = valueInput.getText().toString();

                        if (!qrCodeContent.isEmpty() && !voucherValueString.isEmpty()) {
                            try {
                                // Only whole numbers parse: "12" gives 12, while "12.5", " 12" or
                                // a value beyond int range throws NumberFormatException.
                                int voucherValue = Integer.parseInt(voucherValueString);
                                if (voucherValue > 0) {
                                    // redeemVoucher sets the redeeming flag itself
                                    redeeming = false;
                                    // Proceed to redeem the voucher
                                    redeemVoucher();
                                } else {
                                    Toast.makeText(this, "Please enter a valid voucher", Toast.LENGTH_SHORT).show();
                                    redeeming = false; // Reset redeeming flag
                                }
                            } catch (NumberFormatException e) {
                                Toast.makeText(this, "Please enter a valid voucher value", Toast.LENGTH_SHORT).show();
                                redeeming = false; // Reset redeeming flag
                            }
                        } else {
                            Toast.makeText(this, "No voucher code to redeem or voucher value is empty", Toast.LENGTH_SHORT).show();
                            redeeming = false; // Reset redeeming flag
                        }

                        // Run the delayed reset after 30 seconds
                        new Handler().postDelayed(new ActivityHolder4(this, 13), RESET_DELAY);
                    }
                }
            }
        }
    }





    /**
     * Required by SensorEventListener; accuracy changes do not affect the magnitude check.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do nothing
    }



}
