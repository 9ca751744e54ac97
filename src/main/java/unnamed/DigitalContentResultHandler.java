/*
 * Handles results of two document picks for the checkout activity: mode 0 processes the main
 * content file and any other mode a custom thumbnail image. Each path ignores a non-OK result or a
 * missing data URI, tries to keep read access to the URI, then reads its MIME type and size from
 * the content resolver into the activity's fields before updating its views. Failed lookups are
 * swallowed and leave defaults in place, so a failed lookup leaves defaults rather than ending the
 * handler.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;

public final class DigitalContentResultHandler implements ActivityResultListener {
    /**
     * Chosen at construction: 0 routes results to the content-file branch, any other value to the
     * thumbnail branch.
     */
    public final int mode;

    public final DigitalContentCheckoutActivity activity;

    public DigitalContentResultHandler(DigitalContentCheckoutActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // unnamed.ActivityResultListener
    public final void onActivityResult(Object obj) {
        long mediaDuration;
        String str;
        int i = this.mode;
        String suffix = "";
        int visible = 0;
        DigitalContentCheckoutActivity digitalContentCheckoutActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int fileRequest = DigitalContentCheckoutActivity.REQUEST_NONE;
                // Only a result code of -1 (RESULT_OK) with an intent carrying a URI is processed;
                // anything else leaves the activity untouched.
                if (activityResult.resultCode == -1 && activityResult.data != null) {
                    Uri uri = activityResult.data.getData();
                    if (uri != null) {
                        try {
                            // Asks to keep read permission across restarts; a provider that does
                            // not grant persistable access throws, which is ignored so the pick
                            // still proceeds.
                            digitalContentCheckoutActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Exception e) {
                        }
                        // The new URI is stored and resetSelection called before name and size
                        // fall back to "digital-content" and 0, so an earlier pick's name and size
                        // do not survive a failed lookup.
                        digitalContentCheckoutActivity.sourceUri = uri;
                        digitalContentCheckoutActivity.resetSelection();
                        digitalContentCheckoutActivity.fileName = "digital-content";
                        digitalContentCheckoutActivity.fileSize = 0L;
                        ContentResolver contentResolver = digitalContentCheckoutActivity.getContentResolver();
                        // The MIME type is resolved in up to three steps: the provider's type,
                        // then the extension in the URI string, then the generic binary type; each
                        // later step runs only when the earlier one gave an empty result.
                        digitalContentCheckoutActivity.contentType = contentResolver.getType(uri);
                        if (TextUtils.isEmpty(digitalContentCheckoutActivity.contentType)) {
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                            if (!TextUtils.isEmpty(fileExtensionFromUrl)) {
                                digitalContentCheckoutActivity.contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl.toLowerCase(Locale.US));
                            }
                        }
                        if (TextUtils.isEmpty(digitalContentCheckoutActivity.contentType)) {
                            digitalContentCheckoutActivity.contentType = "application/octet-stream";
                        }
                        try {
                            // Only the first row is read; a missing or null column keeps the
                            // fallback name or size.
                            Cursor query = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
                            if (query != null) {
                                try {
                                    if (query.moveToFirst()) {
                                        int columnIndex = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                        int sizeColumnIndex = query.getColumnIndex(OpenableColumns.SIZE);
                                        if (columnIndex >= 0 && !query.isNull(columnIndex)) {
                                            digitalContentCheckoutActivity.fileName = query.getString(columnIndex);
                                        }
                                        if (sizeColumnIndex >= 0 && !query.isNull(sizeColumnIndex)) {
                                            digitalContentCheckoutActivity.fileSize = query.getLong(sizeColumnIndex);
                                        }
                                    }
                                } catch (Throwable e) {
                                    // On an error while reading, the cursor is closed before
                                    // rethrowing, with any close failure kept as a suppressed
                                    // exception; the outer catch then swallows Exceptions so the
                                    // fallbacks stand.
                                    try {
                                        query.close();
                                    } catch (Throwable e1) {
                                        e.addSuppressed(e1);
                                    }
                                    throw e;
                                }
                            }
                            if (query != null) {
                                query.close();
                            }
                        } catch (Exception e) {
                        }
                        if ("application/octet-stream".equals(digitalContentCheckoutActivity.contentType)) {
                            String nameExtension = MimeTypeMap.getFileExtensionFromUrl("file:///" + digitalContentCheckoutActivity.fileName);
                            if (!TextUtils.isEmpty(nameExtension)) {
                                str = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nameExtension.toLowerCase(Locale.US));
                            } else {
                                str = null;
                            }
                            // The generic type is kept when the name gives no known extension.
                            if (!TextUtils.isEmpty(str)) {
                                digitalContentCheckoutActivity.contentType = str;
                            }
                        }
                        // Duration is read only for video selections; other selections get 0.
                        boolean isVideoSelected = digitalContentCheckoutActivity.isVideoSelected();
                        if (!isVideoSelected) {
                            mediaDuration = 0;
                        } else {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(digitalContentCheckoutActivity, uri);
                                // Metadata key 9 is the duration in milliseconds as a string; an
                                // empty value counts as 0.
                                String durationValue = mediaMetadataRetriever.extractMetadata(9);
                                mediaDuration = TextUtils.isEmpty(durationValue) ? 0L : Long.parseLong(durationValue);
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                                // A read or parse failure releases the retriever and falls back to
                                // 0; other throwables release it and propagate, so the retriever
                                // is released on every path.
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e1) {
                                }
                                mediaDuration = 0;
                            } catch (Throwable th) {
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e1) {
                                }
                                throw th;
                            }
                        }
                        digitalContentCheckoutActivity.videoDurationMs = mediaDuration;
                        // A known size is formatted by formatBytes; size 0, meaning none was
                        // reported, shows a note that it is checked at upload.
                        String formatBytes = digitalContentCheckoutActivity.fileSize > 0 ? DigitalContentCheckoutActivity.formatBytes(digitalContentCheckoutActivity.fileSize) : "Size will be verified during upload";
                        if (isVideoSelected) {
                            long durationMs = digitalContentCheckoutActivity.videoDurationMs;
                            if (durationMs > 0) {
                                // Milliseconds become whole seconds, then minutes and seconds:
                                // 125000 ms gives 125 s, so 2 minutes and 5 seconds are passed to
                                // the formatter.
                                long max = Math.max(0L, durationMs / 1000);
                                long minutes = max / 60;
                                long seconds = max % 60;
                                Locale locale = Locale.US;
                                Object[] args = new Object[2];
                                args[0] = Long.valueOf(minutes);
                                args[1] = Long.valueOf(seconds);
                                suffix = String.format(locale, "", args);
                            }
                        }
                        // The status shows the name on its first line followed by the type, size
                        // text and duration suffix, which stays empty for non-video picks or
                        // unknown durations.
                        digitalContentCheckoutActivity.fileStatusView.setText(MathUtil.appendAll(new StringBuilder().append(digitalContentCheckoutActivity.fileName).append("\n"), digitalContentCheckoutActivity.contentType, "", formatBytes, suffix));
                        digitalContentCheckoutActivity.fileStatusView.setTextColor(-15763858);
                        // 8 hides (GONE) and 0 shows the video section, so it is visible only for
                        // video selections.
                        digitalContentCheckoutActivity.videoSection.setVisibility(!isVideoSelected ? 8 : visible);
                        if (!isVideoSelected) {
                            digitalContentCheckoutActivity.resetSelection();
                        }
                    }
                    break;
                }
                break;
            default:
                int thumbnailRequest = DigitalContentCheckoutActivity.REQUEST_NONE;
                // Same gate as the content branch: only an OK result with a data URI goes on.
                if (activityResult.resultCode == -1 && activityResult.data != null) {
                    Uri uri = activityResult.data.getData();
                    if (uri != null) {
                        try {
                            digitalContentCheckoutActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Exception e) {
                        }
                        // The previous custom thumbnail is cleared first, so a pick rejected below
                        // leaves none selected; the provider's MIME type goes into
                        // customThumbnailName and the size into previewDuration, which starts at
                        // 0.
                        digitalContentCheckoutActivity.customThumbnailUri = null;
                        digitalContentCheckoutActivity.customThumbnailName = digitalContentCheckoutActivity.getContentResolver().getType(uri);
                        digitalContentCheckoutActivity.previewDuration = 0;
                        try {
                            // Only the size column is queried; failures are handled as in the
                            // content branch and leave the size at 0.
                            Cursor query = digitalContentCheckoutActivity.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                            if (query != null) {
                                try {
                                    if (query.moveToFirst()) {
                                        int columnIndex = query.getColumnIndex(OpenableColumns.SIZE);
                                        if (columnIndex >= 0 && !query.isNull(columnIndex)) {
                                            digitalContentCheckoutActivity.previewDuration = query.getLong(columnIndex);
                                        }
                                    }
                                } catch (Throwable e) {
                                    try {
                                        query.close();
                                    } catch (Throwable e1) {
                                        e.addSuppressed(e1);
                                    }
                                    throw e;
                                }
                            }
                            if (query != null) {
                                query.close();
                            }
                        } catch (Exception e) {
                        }
                        // The pick must report a MIME type starting with "image/" in any letter
                        // case, e.g. "IMAGE/PNG"; an empty or other type is rejected with a toast.
                        if (!TextUtils.isEmpty(digitalContentCheckoutActivity.customThumbnailName) && digitalContentCheckoutActivity.customThumbnailName.toLowerCase(Locale.US).startsWith("image/")) {
                            long thumbnailSize = digitalContentCheckoutActivity.previewDuration;
                            // The limit is 10485760 bytes (10 × 1024 × 1024); an unknown size of 0
                            // passes, while 12000000 bytes is rejected.
                            if (thumbnailSize > 10485760) {
                                Toast.makeText(digitalContentCheckoutActivity, "Thumbnail must be 10 MB or smaller.", 1).show();
                                break;
                            } else {
                                // Only an accepted image is stored and previewed.
                                digitalContentCheckoutActivity.customThumbnailUri = uri;
                                digitalContentCheckoutActivity.thumbnailImage.setImageURI(uri);
                                digitalContentCheckoutActivity.thumbnailImage.setVisibility(0);
                                TextView textView = digitalContentCheckoutActivity.thumbnailStatusView;
                                // The formatted size is appended only when the provider reported
                                // one.
                                if (thumbnailSize > 0) {
                                    suffix = "".concat(DigitalContentCheckoutActivity.formatBytes(thumbnailSize));
                                }
                                textView.setText("✓ Custom thumbnail selected".concat(suffix));
                                digitalContentCheckoutActivity.thumbnailStatusView.setTextColor(-15763858);
                                break;
                            }
                        } else {
                            Toast.makeText(digitalContentCheckoutActivity, "Choose an image file for the thumbnail.", 1).show();
                            break;
                        }
                    }
                    break;
                }
                break;
        }
    }
}
