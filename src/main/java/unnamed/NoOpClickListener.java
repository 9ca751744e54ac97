package unnamed;

import android.view.View;

/** A click that does nothing, so the view takes the tap without acting on it. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
