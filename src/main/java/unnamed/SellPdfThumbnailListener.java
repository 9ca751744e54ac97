/*
 * Handles a failed thumbnail upload by discarding the checkout draft that was started with this
 * session token and page id, and showing a retry message. The kind field is stored but does not
 * change what happens.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/** The video thumbnail upload failed: the checkout draft is cancelled instead of finalized. */
public final class SellPdfThumbnailListener implements OnFailureListener {
    public final EducationalSellPdfActivity activity;
    public final String sessionToken;
    public final String pageId;
    public final int kind;

    public SellPdfThumbnailListener(EducationalSellPdfActivity activity, String sessionToken, String pageId, int kind) {
        this.activity = activity;
        this.sessionToken = sessionToken;
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Cancelling rather than finalizing keeps a listing from going live without its thumbnail.
        activity.cancelCheckoutDraft(sessionToken, pageId, "Video thumbnail upload failed. Please try again.");
    }
}
