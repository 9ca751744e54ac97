package unnamed;

import android.view.View;
import android.widget.Toast;

/** A long press on PAY says what the payment is for; the click itself pays. */
public final class LongClickListener implements View.OnLongClickListener {
    public final LiveFeedOverlay overlay;

    public LongClickListener(LiveFeedOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoItem session = overlay.session;
        String text = session == null ? "Pay to watch this LIVE" : "Pay TZS " + session.price + " to watch this LIVE";
        Toast.makeText(overlay.activity, text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
