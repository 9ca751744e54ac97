/*
 * Builds an overlay for an app-open ad and starts it. The constructor stores its parts once.
 * present() marks the ad view active and, only when focus checking is on, reads the focus state
 * under its lock. It then packs these values into OverlaySettings, tells the listener, works out
 * the screen orientation and hands an AdOverlayInfoParcel to OverlayLauncher.launch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AppOpenOverlayLauncher implements OverlayPresenter {
    public final ConfigSnapshot config;
    public final ComponentSource source;
    public final TransactionRecord transaction;
    public final AdView2 adView;
    public final Account2 account;
    public final boolean shouldCheckFocus;
    public final FocusState focusState;
    public final OverlayPolicy overlayPolicy;
    public final ConfigHolder2 configHolder;

    public AppOpenOverlayLauncher(
            ConfigSnapshot config, ComponentSource source, TransactionRecord item, AdView2 adView2,
            Account2 account, boolean shouldCheckFocus, FocusState focusState,
            OverlayPolicy overlayPolicy, ConfigHolder2 configHolder
    ) {
        this.config = config;
        this.source = source;
        this.transaction = item;
        this.adView = adView2;
        this.account = account;
        this.shouldCheckFocus = shouldCheckFocus;
        this.focusState = focusState;
        this.overlayPolicy = overlayPolicy;
        this.configHolder = configHolder;
    }

    @Override
    public final void present(boolean overlayFlag, Context context, OverlayListener listener) {
        Account2 adconfiguration = this.account;
        FocusState focusState = this.focusState;
        PurchaseModel item = (PurchaseModel) ParcelWriter.resolve(this.source);
        AdView2 adView = this.adView;
        adView.setActive(true);
        // When shouldCheckFocus is false, the settings get canFocus true, focused false and a
        // focus ratio of 0.
        boolean canFocus = shouldCheckFocus ? focusState.evaluate(true) : true;
        boolean focused;
        float focusRatio;
        if (!shouldCheckFocus) {
            focused = false;
        }
        else {
            boolean hasFocus;
            // The flag is read inside a block synchronized on focusState, so this read shares a
            // lock with any other code that synchronizes on the same object.
            synchronized (focusState) {
                hasFocus = focusState.focused;
            }
            if (!hasFocus) {
                focused = false;
            }
            else { focused = true; }
        }
        if (shouldCheckFocus) {
            // The ratio is read under the same lock as the flag, but in a separate block.
            synchronized (focusState) {
                focusRatio = focusState.ratio;
            }
        }
        else { focusRatio = 0.0f; }
        boolean muted = transaction.muted;
        OverlaySettings settings = new OverlaySettings(canFocus, true, focused, focusRatio, overlayFlag, muted, false);
        // The listener is told the overlay is showing before the launch call, and a null listener
        // is skipped.
        if (listener != null) listener.onShow();
        OverlayLauncher launcher = AppContext.instance.overlayLauncher;
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayClient client = (OverlayClient) item.overlayProvider.get();
        // -1 means the orientation comes from the targeting: 1 maps to 7, 2 maps to 6.
        int orientation = transaction.orientation;
        // For example, orientation -1 with targeting orientation 2 becomes 6. If targeting is null
        // or holds any other value, only an error is logged and -1 is passed on unchanged.
        if (orientation == -1) {
            OrientationTarget targeting = adconfiguration.targeting;
            if (targeting != null) {
                int targetOrientation = targeting.orientation;
                if (targetOrientation == 1) {
                    orientation = 7;
                }
                else if (targetOrientation == 2) {
                    orientation = 6;
                }
                else {
                    int level = AdLogger.level;
                    AdLogger.logError("Error setting app open orientation; no targeting orientation available.");
                }
            }
            else {
                int level = AdLogger.level;
                AdLogger.logError("Error setting app open orientation; no targeting orientation available.");
            }
        }
        // The parcel takes the second id of the pair before the first. The overlay policy is
        // included only when the transaction reports one; otherwise null is passed.
        OverlayLauncher.launch(
                context,
                new AdOverlayInfoParcel(
                        client,
                        adView,
                        orientation,
                        this.config,
                        transaction.overlayLabel, settings,
                        transaction.ids.second,
                        transaction.ids.first,
                        adconfiguration.identifier,
                        listener,
                        transaction.hasOverlayPolicy() ? this.overlayPolicy : null,
                        adView.getIdentifier()
                ),
                true,
                this.configHolder
        );
    }

    @Override
    public final TransactionRecord getTransactionRecord() {
        // Returns the record given to the constructor.
        return this.transaction;
    }
}
