/*
 * Receives an image load's lifecycle. Size callbacks are added and removed, the start, ready,
 * failed and cleared events arrive with drawables or the result, and the current ImageRequest is
 * stored and read back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleCallbacks {
    void addSizeCallback(SizeCallback interstitialAdLoadCallback);

    void removeSizeCallback(SizeCallback v);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object v);

    void onLoadFailed(Drawable drawable);

    void onLoadCleared(Drawable drawable);

    ImageRequest getRequest();

    void setRequest(ImageRequest backgroundInfoLoadCallback);
}
