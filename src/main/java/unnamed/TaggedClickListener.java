package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** kind 12: a live stream that has not started yet; its page opens in the browser. */
public final class TaggedClickListener implements View.OnClickListener {
    public final LiveEventHandler handler;
    public final int kind;

    public TaggedClickListener(LiveEventHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveFeedOverlay overlay = handler.host;
        if (overlay.session == null || overlay.session.pageUrl.isEmpty()) return;
        overlay.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(overlay.session.pageUrl)));
    }
}
