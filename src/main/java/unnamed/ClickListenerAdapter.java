/*
 * Handles the digital content checkout buttons: two open the system document picker through the
 * activity's launchers, and the third checks the form and starts the checkout. The checks stop at
 * the first bad field with a toast or a field error. Once they pass, the screen is marked busy and
 * prepareCheckout receives the collected values, straight away for other content or, for video,
 * after a background thread has made the thumbnail and preview. openDocument is also used by the
 * education upload screen's ClickListener.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;

/** Digital checkout buttons: 0 pick the content file, 1 pick a custom thumbnail, 2 create the checkout. */
public final class ClickListenerAdapter implements View.OnClickListener {
    // In the order of the access spinner's entries.
    public static final String[] ACCESS_POLICIES = {"LIFETIME", "TIMED", "ONE_TIME", "LIMITED", "DEVICE_TIMED"};
    /**
     * Upper bound for a video's preview, so a preview must be 0 to 600 seconds long.
     */
    public static final int MAX_PREVIEW_SECONDS = 600;

    public final DigitalContentCheckoutActivity activity;
    public final int action;

    public ClickListenerAdapter(DigitalContentCheckoutActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * The read flags let the chosen document be opened through its URI, and the persistable flag
     * allows that grant to be kept.
     */
    public static Intent openDocument(String type) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    }

    @Override
    public final void onClick(View view) {
        DigitalContentCheckoutActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The first launcher's handler takes the content file, the second the thumbnail.
                activity.customThumbnailLauncher.launch(openDocument("*/*"));
                return;
            case 1:
                activity.videoPickLauncher.launch(openDocument("image/*"));
                return;
            default:
                createCheckout(activity);
        }
    }

    public static void createCheckout(DigitalContentCheckoutActivity activity) {
        // Without a session token nothing else is checked.
        String token = activity.sessionStore.getString("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(activity, "Please sign in again.", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.sourceUri == null) {
            Toast.makeText(activity, "Select the digital content file first.", Toast.LENGTH_LONG).show();
            return;
        }
        String title = TextUtils2.textOf(activity.nameInput);
        if (TextUtils.isEmpty(title)) {
            activity.nameInput.setError("Enter content title");
            return;
        }
        // Prices at or below 0 are refused.
        long price = DigitalContentCheckoutActivity.parseLongOrZero(activity.priceInput);
        if (price <= 0) {
            activity.priceInput.setError("Enter price");
            return;
        }
        int position = activity.accessSpinner.getSelectedItemPosition();
        // The spinner position is clamped into the array, so -1 (no selection) gives LIFETIME and
        // a position past the end gives DEVICE_TIMED; position 2 gives ONE_TIME.
        String policy = ACCESS_POLICIES[Math.max(0, Math.min(ACCESS_POLICIES.length - 1, position))];
        // These limits are passed on as typed, with no range check here; each long is narrowed to
        // int by a plain cast.
        int accessDays = (int) DigitalContentCheckoutActivity.parseLongOrZero(activity.accessDaysInput);
        int maxDownloads = (int) DigitalContentCheckoutActivity.parseLongOrZero(activity.maxDownloadsInput);
        int maxDevices = (int) DigitalContentCheckoutActivity.parseLongOrZero(activity.maxDevicesInput);
        boolean video = activity.isVideoSelected();
        // Content that is not video always sends 0 preview seconds, so the range check below can
        // only stop a video.
        int previewSeconds = video ? (int) DigitalContentCheckoutActivity.parseLongOrZero(activity.previewSecondsInput) : 0;
        if (previewSeconds < 0 || previewSeconds > MAX_PREVIEW_SECONDS) {
            activity.previewSecondsInput.setError("Use 0 to 600 seconds");
            return;
        }
        // Busy is set before the branch, so both paths show the same message while the checkout is
        // prepared.
        activity.setBusy("Preparing private checkout...", true);
        if (!video) {
            activity.prepareCheckout(token, title, price, policy, accessDays, maxDownloads, maxDevices, 0);
            return;
        }
        // The thumbnail and trailer are cut off the main thread before the draft is prepared.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // createThumbnailAndPreview runs on this thread, while prepareCheckout and
                // showError are posted so they run on the main thread.
                activity.createThumbnailAndPreview(previewSeconds);
                main.post(() -> activity.prepareCheckout(token, title, price, policy, accessDays, maxDownloads, maxDevices, previewSeconds));
            } catch (Exception error) {
                // Any exception from the preview step ends here with an error message, and no
                // checkout is prepared.
                main.post(() -> activity.showError("Video preview could not be prepared: " + DigitalContentCheckoutActivity.messageOf(error)));
            }
        }).start();
    }
}
