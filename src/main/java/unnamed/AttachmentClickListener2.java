package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * A tap on a chat attachment (0 image preview, 1 file card, 2 OPEN button): opens it in a viewer
 * app for its type.
 */
public final class AttachmentClickListener2 implements View.OnClickListener {
    public final ClickHost host;
    public final String url;
    public final String mimeType;
    public final String fileName;
    public final int kind;

    public AttachmentClickListener2(ClickHost host, String url, String mimeType, String fileName, int kind) {
        this.host = host;
        this.url = url;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter adapter = this.host.adapter;
        // While messages are being selected a tap selects, as it does on the bubble.
        if (!adapter.selectedMessageIds.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = TextUtils.isEmpty(this.mimeType) ? (this.kind == 0 ? "image/*" : "*/*") : this.mimeType;
        intent.setDataAndType(Uri.parse(this.url), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.activity.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(this.fileName) ? "Open attachment" : this.fileName));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "No app can open this attachment.", Toast.LENGTH_LONG).show();
        }
    }
}
