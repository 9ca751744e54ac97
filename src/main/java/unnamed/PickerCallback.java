/*
 * Handles the result of a file pick. A cancelled result or one without a URI is ignored. Otherwise
 * the code tries to keep read access to the URI and reads its type, display name and size. Kind 0
 * stores these as the selected content file; any other kind accepts only an image, as the custom
 * thumbnail.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.Toast;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/** Picker results of the sell screen: kind 0 the content file, kind 1 a custom video thumbnail. */
public final class PickerCallback implements ActivityResultListener {
    public final EducationalSellPdfActivity activity;
    public final int kind;

    public PickerCallback(EducationalSellPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK; a cancel or any other code ends here.
        if (result == null || result.resultCode != -1 || result.data == null) {
            return;
        }
        Uri uri = result.data.getData();
        if (uri == null) {
            return;
        }
        EducationalSellPdfActivity activity = this.activity;
        try {
            // Flag 1 asks for lasting read access; providers that refuse persistable grants throw,
            // and the pick goes on without it.
            activity.getContentResolver().takePersistableUriPermission(uri, 1);
        } catch (Exception ignored) {
        }
        String mimeType = activity.getContentResolver().getType(uri);
        String name = "";
        long size = 0L;
        // Name and size come from the provider's openable columns when present; a failed query
        // leaves "" and 0.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
            }
        } catch (Exception ignored) {
        }
        // Without a display name the last path segment is used, or "file" when there is none.
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        if (kind == 0) {
            // The earlier selection is cleared first, so nothing from a previous file stays
            // attached.
            activity.resetSelection();
            activity.selectedFileUri = uri;
            activity.selectedFileName = name;
            activity.selectedFileMimeType = mimeType == null ? "application/octet-stream" : mimeType;
            activity.selectedFileSize = size;
            activity.fileNameLabel.setText("✓ " + name);
            activity.fileNameLabel.setTextColor(0xff027a48);
            // A video gets its thumbnail made in the background right away.
            activity.generateThumbnail(uri, false);
            return;
        }
        // The thumbnail branch checks the type first; an unknown or non-image type is refused with
        // a toast and changes nothing.
        if (mimeType == null || !mimeType.startsWith("image/")) {
            Toast.makeText(activity, "Choose an image file for the thumbnail.", Toast.LENGTH_LONG).show();
            return;
        }
        activity.customThumbnailUri = uri;
        activity.thumbnailFileName = name;
        activity.thumbnailHintLabel.setText("✓ Custom thumbnail selected: " + name);
    }
}
