/*
 * Redeems a voucher code against the user's balance, started either by the top-up button or by
 * shaking the device, and attaches click listeners to a set of buy and scan buttons. Both paths
 * read the code from the input and fetch the "vouchers" document with that id, and the result goes
 * to listeners that receive this activity. Separate flags guard against repeats. topUpInProgress
 * covers the button path, while processing and shakeReady cover the shake path, with delayed
 * VoucherResetRunnable tasks posted for later. The accelerometer listener is registered in
 * onResume and removed in onPause and onDestroy, so shakes are seen only while the screen is in
 * the foreground.
 */
package tellalin.malipo.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.FailureLogger2;
import unnamed.SuccessCallback;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.VoucherFailureListener;
import unnamed.VoucherResetRunnable;
import unnamed.VoucherClickListener;
import unnamed.VoucherSuccessListener;
import unnamed.VoucherTextWatcher;
import unnamed.UploadCompleteListener;
import unnamed.SessionStore2;
import unnamed.ViewCompatHelper;

public class VoucherActivity extends BaseActivity implements SensorEventListener {
    public static final int DEFAULT_STATE = 0;

    public SessionStore2 userSession;
    public EditText voucherCodeInput, voucherValueInput;
    public TextView mainBalanceText;
    public Button topUpButton;

    public TextView voucherUsedText;
    public Button buyAirtelButton;
    public Button buyHaloteButton;
    public Button buyTigoButton;
    public Button buyVodacomButton;
    public Button buyTtclButton;
    public Button buyZantelButton;
    public Button scanButton;
    public Button buyTellalinButton;

    /**
     * Set when a shake starts a redemption; scheduleShakeReset clears it after a validation
     * failure.
     */
    public boolean processing = false;
    public SensorManager sensorManager;
    /**
     * Cleared when a shake is accepted; nothing in this class ever sets it back to true.
     */
    public boolean shakeReady = true;
    /**
     * Time in milliseconds of the last strong reading that passed the debounce window; it limits
     * shake handling to one per 500 ms.
     */
    public long lastShakeTime = 0;
    /**
     * Guards topUp against a second tap while a lookup is pending. It is set before the request is
     * sent and cleared in this class only on the early-exit paths.
     */
    public boolean topUpInProgress = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_voucher);

        userSession = new SessionStore2(this, 0);

        // Initialize UI elements
        voucherCodeInput = findViewById(R.id.editTextVoucherCode);
        mainBalanceText = findViewById(R.id.mainBalanceVoucher);
        voucherValueInput = findViewById(R.id.voucherValueEditText);
        topUpButton = findViewById(R.id.topUpButton);

        // Voucher usage feedback
        voucherUsedText = findViewById(R.id.voucherUsed);

        // Buy voucher buttons
        buyAirtelButton = findViewById(R.id.buyAirtelVoucherBtn);
        buyHaloteButton = findViewById(R.id.buyHaloteVoucherBtn);
        buyTigoButton = findViewById(R.id.buyTigoVoucherBtn);
        buyVodacomButton = findViewById(R.id.buyVodacomVoucherBtn);
        buyTtclButton = findViewById(R.id.buyTtclVoucherBtn);
        buyZantelButton = findViewById(R.id.buyZantelVoucherBtn);
        scanButton = findViewById(R.id.buttonToScan);
        buyTellalinButton = findViewById(R.id.buyTellalinVoucherBtn);

        // Runs before any listener is attached, so the enabled state it sets for the top-up button
        // is based on the still-empty value input.
        refreshBalance(); // Initial load of balance

        // Apply window insets (if needed)
        View mainView = findViewById(R.id.main);
        ErrorReporter windowInsetsListener = new ErrorReporter(22);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, windowInsetsListener);

        buyTellalinButton.setOnClickListener(new VoucherClickListener(this, 1));
        // Sensor setup (Shake to Top-Up)
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Scan button
        scanButton.setOnClickListener(new VoucherClickListener(this, 2));

        // Buy button click listeners
        buyAirtelButton.setOnClickListener(new VoucherClickListener(this, 3));
        buyZantelButton.setOnClickListener(new VoucherClickListener(this, 4));
        buyTtclButton.setOnClickListener(new VoucherClickListener(this, 5));
        buyTigoButton.setOnClickListener(new VoucherClickListener(this, 6));
        buyHaloteButton.setOnClickListener(new VoucherClickListener(this, 7));
        buyVodacomButton.setOnClickListener(new VoucherClickListener(this, 8));

        // Voucher code input watcher and Top-Up button
        voucherCodeInput.addTextChangedListener(new VoucherTextWatcher(this, 1));
        voucherValueInput.addTextChangedListener(new VoucherTextWatcher(this, 0));
        topUpButton.setOnClickListener(new VoucherClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshBalance(); // Reload balance every time activity resumes
        // Registering here pairs with unregistering in onPause, so listening resumes each time the
        // screen returns to the foreground. SENSOR_DELAY_UI asks for a rate suited to UI updates.
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Stops accelerometer callbacks while paused, so a shake in the background starts
            // nothing.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Dividing each axis by GRAVITY_EARTH expresses acceleration in g, so a device at rest
            // reads about 1 g overall.
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;
            float gForce = (float) Math.sqrt(x * x + y * y + z * z);

            // A magnitude above 2 g counts as a shake. For example, 15, 12 and 9.8 m/s² become
            // about 1.53, 1.22 and 1.0 g, giving a magnitude of about 2.2, which passes.
            if (gForce > 2) {
                long currentTime = System.currentTimeMillis();
                // Readings within 500 ms of the last accepted one are ignored, so a burst of
                // strong samples from one shake is handled once. lastShakeTime is updated before
                // the flag check, so even a rejected shake restarts the window.
                if (this.lastShakeTime + 500 <= currentTime) {
                    this.lastShakeTime = currentTime;

                    // Both flags must allow a new attempt. Clearing both and disabling the top-up
                    // button keeps a button tap from running alongside this shake.
                    if (shakeReady && !processing) {
                        processing = true;
                        shakeReady = false;
                        topUpButton.setEnabled(false);

                        String voucherCode = TextUtils2.getText(voucherCodeInput);
                        String voucherValue = TextUtils2.getText(voucherValueInput);

                        // Checks run in order: value present, then value an integer of at least
                        // 200, then code present. Each failure shows a toast and schedules the
                        // 15-second reset. For example, "150" fails the minimum, "abc" fails
                        // parsing, and "300" with an empty code fails the last check.
                        if (voucherValue.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please enter a valid voucher", Toast.LENGTH_SHORT).show();
                            scheduleShakeReset();
                            return;
                        }

                        try {
                            // The parsed number is used only for this check and is not passed to
                            // the lookup.
                            int value = Integer.parseInt(voucherValue);
                            if (value < 200) {
                                Toast.makeText(getApplicationContext(), "Voucher value must be at least 200", Toast.LENGTH_SHORT).show();
                                scheduleShakeReset();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "Invalid voucher value format", Toast.LENGTH_SHORT).show();
                            scheduleShakeReset();
                            return;
                        }

                        if (voucherCode.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please enter a voucher code", Toast.LENGTH_SHORT).show();
                            scheduleShakeReset();
                            return;
                        }

                        // Firestore's document() throws IllegalArgumentException for some ids,
                        // such as a code containing a slash; that case is caught and reported as
                        // an invalid code.
                        FirebaseFirestore db = FirebaseFirestore.getInstance();
                        try {
                            db.collection("vouchers").document(voucherCode).get()
                                    .addOnSuccessListener(new VoucherSuccessListener(this, 1))
                                    .addOnFailureListener(new VoucherFailureListener(this, 6));
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(getApplicationContext(), "Invalid voucher code", Toast.LENGTH_SHORT).show();
                            scheduleShakeReset();
                            return;
                        }

                        // Schedule reset after 30 seconds
                        Handler handler = new Handler();
                        handler.postDelayed(new VoucherResetRunnable(this, 0), 30000);
                    } else {
                        // Reached when a strong shake arrives outside the 500 ms window while an
                        // earlier attempt is still pending.
                        Toast.makeText(getApplicationContext(), "In progress. Please wait...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    // Schedule shake reset after 15 seconds
    public final void scheduleShakeReset() {
        // Clears processing immediately and posts the 15-second task; shakeReady is left unchanged
        // here.
        new Handler().postDelayed(new VoucherResetRunnable(this, 1), 15000);
        processing = false;
    }

    // Fetch the user's document from Firestore and update the Top-Up button state
    public final void refreshBalance() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String userId = userSession.get("userId");
        TextUtils2.getDocument(db, "all_users", userId)
                .addOnSuccessListener(new SuccessCallback(this, 9))
                .addOnFailureListener(new FailureLogger2(26));

        String value = TextUtils2.getText(voucherValueInput);
        // Only an empty value or the exact text "0" disables the button. The balance request above
        // is still pending when this line runs.
        topUpButton.setEnabled(!value.isEmpty() && !value.equals("0"));
    }

    // Top-Up functionality
    public final void topUp() {
        // The flag is set before validation and reset on each early exit below, so a blank or
        // invalid code does not leave it stuck.
        if (topUpInProgress) {
            Toast.makeText(getApplicationContext(), "A top-up is already in progress. Please wait.", Toast.LENGTH_SHORT).show();
            return;
        }

        topUpInProgress = true;
        String userId = userSession.get("userId");
        String voucherCode = TextUtils2.getText(voucherCodeInput);

        if (TextUtils.isEmpty(voucherCode)) {
            topUpInProgress = false;
            Toast.makeText(getApplicationContext(), "Please enter a voucher code", Toast.LENGTH_SHORT).show();
            return;
        }

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        try {
            // On success the listener receives the database, user id and code along with this
            // activity.
            TextUtils2.getDocument(db, "vouchers", voucherCode)
                    .addOnSuccessListener(new UploadCompleteListener(this, db, userId, voucherCode, 5))
                    .addOnFailureListener(new VoucherFailureListener(this, 7));
        } catch (IllegalArgumentException e) {
            topUpInProgress = false;
            Toast.makeText(getApplicationContext(), "Invalid voucher code", Toast.LENGTH_SHORT).show();
        }
    }
}
