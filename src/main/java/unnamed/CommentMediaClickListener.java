/*
 * Handles clicks for a comments section, with the action code picking the effect: clear the reply
 * target, reset, toggle the attachment bar, check sign-in, offer an attachment menu, or send the
 * comment. Sending reads the typed text, collects the mentions it names and marks the section as
 * sending. It then either posts at once or first uploads the attached media to storage and posts
 * from the upload's completion listener. Actions 2 and 4 and the send path go ahead only when
 * requireSignIn returns true.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class CommentMediaClickListener implements View.OnClickListener {

    public final int action;
    public final CommentsSection owner;

    public CommentMediaClickListener(CommentsSection owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CommentsSection owner = this.owner;

        String mime;
        switch (this.action) {
            case 0:
                // Clears the reply target and media type to empty strings, then hides the status
                // line if one exists.
                owner.parentCommentId = "";
                owner.replyAuthorName = "";
                owner.draftMediaType = "";
                if (owner.statusView != null) {
                    ((TextView) owner.statusView).setText("");
                    ((TextView) owner.statusView).setVisibility(8); // View.GONE
                }
                return;
            case 1:
                owner.reset();
                return;
            case 2:
                if (owner.requireSignIn()) {
                    // Hides the attachment bar when visible, shows it otherwise
                    ((HorizontalScrollView) owner.attachmentBar)
                            .setVisibility(((HorizontalScrollView) owner.attachmentBar).getVisibility() == 0 ? 8 : 0);
                }
                return;
            case 3:
                owner.requireSignIn();
                return;
            case 4:
                if (owner.requireSignIn() && owner.mediaPicker != null) {
                    AlertDialogBuilder builder = new AlertDialogBuilder((GeneralVideoFeedActivity) owner.activity)
                            .setTitle("Add to comment");
                    String[] options = {"Photo / image", "GIF / meme", "Sticker image"};
                    // The chosen option is handled by a DialogClickHandler with code 5 bound to
                    // the same section.
                    builder.setItems(options, new DialogClickHandler(owner, 5));
                    builder.show();
                }
                return;
            case 5:
            default:
                owner = this.owner;
                if (!owner.requireSignIn()) {
                    return;
                }
                String commentText = TextUtils2.textOf((EditText) owner.inputField);
                // A comment needs text or an attached Uri; with neither, an error is shown on the
                // input field instead.
                if (!commentText.isEmpty() || (Uri) owner.attachedUri != null) {
                    JSONArray payloadMentions = new JSONArray();
                    String lowerText = commentText.toLowerCase(Locale.US);
                    // A mention is included when "@" plus its key occurs anywhere in the text,
                    // ignoring case; for example, key "Ana" matches "hi @ana". Values follow the
                    // map's iteration order, and each entry adds its value at most once.
                    for (Map.Entry<String, Object> entry : ((LinkedHashMap<String, Object>) owner.mentions).entrySet()) {
                        if (lowerText.contains("@" + entry.getKey().toLowerCase(Locale.US))) {
                            payloadMentions.put(entry.getValue());
                        }
                    }
                    // Marks the section busy before posting or uploading; the missing-session
                    // branch below turns it back off.
                    owner.setSending(true);
                    if ((Uri) owner.attachedUri == null) {
                        owner.postComment(commentText, payloadMentions, "", "");
                    } else {
                        SessionStore2 currentSession = (SessionStore2) owner.session;
                        String userId = "";
                        if (currentSession != null) {
                            userId = currentSession.getString("userId");
                        }
                        // Uploading needs a non-empty stored userId and a non-null f on the
                        // FirebaseAuth instance; a text-only comment skips this check.
                        if (TextUtils.isEmpty(userId) || FirebaseAuth.getInstance().f == null) {
                            owner.setSending(false);
                            Toast.makeText((GeneralVideoFeedActivity) owner.activity, "Sign in again before attaching comment media.", Toast.LENGTH_LONG).show();
                        } else {
                            String extension;
                            // A null media name is treated as empty when choosing the extension.
                            if (owner.mediaName != null) {
                                mime = ((String) owner.mediaName).toLowerCase(Locale.US);
                            } else {
                                mime = "";
                            }
                            if (mime.contains("gif")) {
                                extension = "gif";
                            } else if (mime.contains("")) {
                                extension = "";
                            } else if (mime.contains("png")) {
                                extension = "png";
                            } else {
                                extension = "jpg";
                            }
                            // Builds general_video_comments/<userId>/<pageId>/<random
                            // UUID>.<extension>, and the UUID gives each upload its own object
                            // name.
                            String storagePath = TextUtils2.builderOf("general_video_comments/", userId, "/")
                                    .append((String) owner.pageId)
                                    .append("/")
                                    .append(UUID.randomUUID().toString())
                                    .append(".")
                                    .append(extension)
                                    .toString();
                            // Stored on the section so the upload reference outlives this click.
                            owner.storageRef = DownloadManager2.getInstance().getRootReference().child(storagePath);
                            RequestBuilder builder = new RequestBuilder(22, false);
                            builder.setName((String) owner.mediaName);
                            // The upload metadata carries the media name.
                            Request2 metadata = builder.build();
                            DownloadTask task = ((au4) owner.storageRef).f((Uri) owner.attachedUri, metadata);
                            // The comment is posted only after the upload completes, using the
                            // text, mentions and storage path captured here; failures go to the
                            // separate listener.
                            task.completion.addListener(null, null, new UploadCompleteListener(owner, commentText, payloadMentions, storagePath, 2));
                            task.addOnFailureListener(new ErrorListener2(owner, 2));
                        }
                    }
                } else {
                    ((EditText) owner.inputField).setError("Write a comment or attach a photo, GIF, meme or sticker");
                }
                return;
        }
    }
}
