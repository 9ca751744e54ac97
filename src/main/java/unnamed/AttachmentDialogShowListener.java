/*
 * Hooks a download action to the positive button of a comment attachment dialog once it is shown.
 * The action queues the attachment with the system download manager into the public Downloads
 * folder. Success shows a short toast and closes the dialog, and failure shows a long toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.util.Locale;

/**
 * Wires the Download button of a comment attachment preview (0 education comments, 2 video
 * comments): the original file goes to the phone's Downloads.
 */
public final class AttachmentDialogShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final String url;
    public final String mediaType;
    public final int kind;

    public AttachmentDialogShowListener(Object owner, AlertDialog dialog, String url, String mediaType, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
        this.mediaType = mediaType;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        // The listener is set in onShow because getButton has no button before the dialog is
        // shown. Replacing the button's listener keeps the dialog open until download closes it.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> download());
    }

    public final void download() {
        // The owner is either an EducationCommentsView or a CommentsSection. Any other type throws
        // ClassCastException.
        Context context = this.owner instanceof EducationCommentsView
                ? ((EducationCommentsView) this.owner).context
                : (Context) ((CommentsSection) this.owner).activity;
        // A media type containing gif, in any case, gives a .gif name, and anything else,
        // including null, gives .jpg.
        boolean gif = this.mediaType != null && this.mediaType.toLowerCase(Locale.US).contains("gif");
        // The current time in milliseconds makes repeated downloads get distinct names.
        String fileName = "comment_" + System.currentTimeMillis() + (gif ? ".gif" : ".jpg");
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
            request.setTitle(fileName);
            request.setDescription("Comment attachment");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            manager.enqueue(request);
            Toast.makeText(context, "Downloading…", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        } catch (Exception e) {
            Toast.makeText(context, "Download could not start.", Toast.LENGTH_LONG).show();
        }
    }
}
