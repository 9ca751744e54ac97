/*
 * Handles clicks in an education comments view by reading and changing fields of the shared
 * EducationCommentsView. Ids 0 to 4 clear reply state, clear media, toggle the chip row, check
 * sign-in, or open the attachment chooser, and any other id submits. Submitting collects @mentions
 * from commentCache, then either posts the text directly or first uploads the attached media and
 * hands the rest to UploadCompleteListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Click handler for the comment composer; actionId selects which action runs.
 */
public final class CommentActionListener implements View.OnClickListener {
    public final int actionId;
    public final EducationCommentsView controller;

    public CommentActionListener(EducationCommentsView controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // 8 is the value of View.GONE, used both to hide the count view and as the hidden state of
        // the chip toggle.
        int gone = 8;
        String s = "";
        EducationCommentsView current = controller;
        switch (actionId) {
            case 0:
                // The reply target and draft are reset to empty strings, not null; the count view
                // may be null and is then skipped.
                current.replyToId = s;
                current.draftText = s;
                current.draftMediaType = s;
                TextView countView = current.commentCountView;
                if (countView != null) {
                    countView.setText(s);
                    current.commentCountView.setVisibility(gone);
                }
                return;
            case 1:
                current.clearMedia();
                return;
            case 2:
                if (current.ensureSignedIn()) {
                    View chipScroller = current.chipScroller;
                    int visible = View.VISIBLE;
                    int visibility = chipScroller.getVisibility();
                    // Flips the chip row: VISIBLE becomes GONE, and any other state, GONE or
                    // INVISIBLE, becomes VISIBLE.
                    if (visibility == visible) {
                        visible = gone;
                    }
                    chipScroller.setVisibility(visible);
                }
                return;
            case 3:
                current.ensureSignedIn();
                return;
            case 4:
                if (!current.ensureSignedIn() || current.mediaRequest == null) {
                    return;
                }
                DialogBuilder builder = new DialogBuilder(current.context).setTitle("Add to comment");
                builder.setItems(new String[]{"Photo / image", "GIF / meme", "Sticker image"}, new DialogClickHandler(current, 2));
                builder.show();
                return;
            default:
                if (current.ensureSignedIn()) {
                    String stripped = MathUtil.trimmedText(current.inputField);
                    // Whitespace-only text with no media is rejected with an inline error, so a
                    // comment needs text, media or both.
                    if (stripped.isEmpty() && current.mediaUri == null) {
                        current.inputField.setError("Write a comment or attach a photo, GIF, meme or sticker");
                        return;
                    }
                    JSONArray mentions = new JSONArray();
                    String normalized = stripped.toLowerCase(Locale.US);
                    // A cache key counts as mentioned when the lowercased text contains "@" plus
                    // the lowercased key, e.g. key "Ana" matches "thanks @ana!"; the mapped value,
                    // not the key, goes into mentions.
                    for (Map.Entry entry : (Set<Map.Entry>) current.commentCache.entrySet()) {
                        if (normalized.contains("@" + ((String) entry.getKey()).toLowerCase(Locale.US))) {
                            mentions.put(entry.getValue());
                        }
                    }
                    current.setSending(true);
                    if (current.mediaUri == null) {
                        current.postComment(stripped, mentions, s, s);
                        return;
                    }
                    SessionStore2 session = current.session;
                    String userId = session == null ? s : session.getString("userId");
                    // An upload needs a non-empty userId from the session and a non-null f on the
                    // FirebaseAuth instance; otherwise sending is switched back off and only a
                    // toast is shown.
                    if (!TextUtils.isEmpty(userId) && FirebaseAuth.getInstance().f != null) {
                        String mediaPath = current.mediaPath;
                        if (mediaPath != null) {
                            s = mediaPath.toLowerCase(Locale.US);
                        }
                        // The extension is picked by substring in the order gif, webp, png, else
                        // jpg: "image/webp" gives webp, and a null mediaPath leaves s empty,
                        // giving jpg.
                        String extension = s.contains("gif") ? "gif" : s.contains("webp") ? "webp" : s.contains("png") ? "png" : "jpg";
                        // A random UUID per upload keeps two attachments from the same user and
                        // page from sharing a path.
                        String storagePath = "education_content_comments/" + userId + "/" + current.pageId + "/" + UUID.randomUUID().toString() + "." + extension;
                        current.postCallback = DownloadManager2.getInstance().getRootReference().child(storagePath);
                        UploadMetadataBuilder builder2 = new UploadMetadataBuilder(22, false);
                        builder2.setContentType(current.mediaPath);
                        UploadMetadata currentReq = builder2.build();
                        DownloadTask callback = current.postCallback.upload(current.mediaUri, currentReq);
                        // On success the listener gets the comment text, the mentions and
                        // storagePath; failures go to ErrorListener2 with id 1.
                        UploadCompleteListener listener = new UploadCompleteListener(current, stripped, mentions, storagePath, 0);
                        callback.successListeners.add(null, null, listener);
                        callback.addFailureListener(new ErrorListener2(current, 1));
                    } else {
                        current.setSending(false);
                        Toast.makeText(current.context, "Sign in again before attaching comment media.", Toast.LENGTH_LONG).show();
                    }
                }
        }
    }
}
