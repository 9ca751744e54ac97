package unnamed;

import android.app.Activity;

/** A balance view tracked by BalancePrivacy: its screen, its unmasked text and whether it is being rewritten. */
public final class BalanceState {
    public Activity activity;
    public String text = "";
    public boolean updating;
}
