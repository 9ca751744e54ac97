package unnamed;

import android.view.View;

/** The bar item of the screen that is already shown: a tap does nothing. */
public final class LiveNavListener implements View.OnClickListener {
    public final int item;

    public LiveNavListener(int item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    }
}
