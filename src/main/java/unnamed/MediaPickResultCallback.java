package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * Receives the image picked for a video comment and shows it in the sheet's attachment preview.
 * A cancelled pick leaves the sheet as it was.
 */
public final class MediaPickResultCallback implements ActivityResultListener {
    public final CommentsSection sheet;
    public final int kind;

    public MediaPickResultCallback(CommentsSection sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (!(result instanceof Uri)) {
            return;
        }
        Uri uri = (Uri) result;
        CommentsSection sheet = this.sheet;
        String type = ((BaseActivity) sheet.activity).getContentResolver().getType(uri);
        sheet.attachmentUri = uri.toString();
        sheet.attachmentType = type == null ? "image/*" : type;
        sheet.attachmentImage.setImageURI(uri);
        sheet.attachmentLabel.setText("image/gif".equals(type) ? "GIF" : "Photo");
        sheet.attachmentPreview.setVisibility(View.VISIBLE);
    }
}
