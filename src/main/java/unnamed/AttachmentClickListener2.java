package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import tellalin.malipo.activities.PeerAttachmentViewerActivity;

/**
 * A tap on a chat attachment (0 image preview, 1 file card, 2 OPEN button): opens it in the
 * attachment viewer.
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
        Intent intent = new Intent(adapter.activity, PeerAttachmentViewerActivity.class);
        intent.putExtra("attachmentUrl", this.url);
        intent.putExtra("attachmentMimeType", TextUtils.isEmpty(this.mimeType) && this.kind == 0 ? "image/*" : this.mimeType);
        intent.putExtra("attachmentName", this.fileName);
        adapter.activity.startActivity(intent);
    }
}
