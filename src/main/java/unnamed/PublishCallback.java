/*
 * Handles a failed content upload for EducationalSellPdfActivity by cancelling the checkout draft
 * identified by the session token and page id, passing cancelCheckoutDraft a reason text.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/** The content file upload failed: the checkout draft is cancelled and the error shown. */
public final class PublishCallback implements OnFailureListener {
    public final EducationalSellPdfActivity activity;
    public final String sessionToken;
    public final String pageId;
    public final int kind;

    public PublishCallback(EducationalSellPdfActivity activity, String sessionToken, String pageId, int kind) {
        this.activity = activity;
        this.sessionToken = sessionToken;
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A message "timeout" gives "Upload failed: timeout"; a null exception or null message
        // gives just "Upload failed".
        String reason = exception == null || exception.getMessage() == null ? "" : ": " + exception.getMessage();
        activity.cancelCheckoutDraft(sessionToken, pageId, "Upload failed" + reason);
    }
}
