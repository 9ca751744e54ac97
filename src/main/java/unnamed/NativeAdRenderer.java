/*
 * Plays two roles, chosen by the objects passed to the constructor. As a Task continuation, where
 * context and view hold an Intent, it delivers the intent again when the task's integer result is
 * 402. As an ad view callback, where they hold an Activity and a FrameLayout, it builds a native
 * ad layout in code and swaps it into the frame. The compact flag picks a full-height,
 * square-cornered layout over a rounded card that wraps its content. populate tags the frame with
 * the ad it shows, so a later call can release the previous one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NativeAdRenderer implements AdViewCallback, Continuation {
    public final boolean compact;
    public final Context context;
    /**
     * Holds an Intent or a FrameLayout, depending on which interface method will be called; each
     * method casts it without a type check.
     */
    public final Object view;

    public NativeAdRenderer(Context context, Object target, boolean compact) {
        this.context = context;
        this.view = target;
        this.compact = compact;
    }

    @Override
    public Object then(Task task) {
        Intent intent = (Intent) this.view;
        // Any result other than 402 is passed through unchanged
        if (((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        // For 402, the returned task is the new delivery mapped through ResultContinuation on a
        // TaskExecutor, not the original task.
        return IntentDelivery.deliver(this.context, intent, this.compact).continueWith(new TaskExecutor(2), new ResultContinuation(3));
    }

    @Override
    public void populate(NativeAdImpl nativeAdImpl) {
        Activity activity = (Activity) this.context;
        FrameLayout frameLayout = (FrameLayout) this.view;
        // The ad is destroyed rather than shown when the host activity is finishing or destroyed,
        // or when the frame is listed in AdManager.recycledLayouts.
        if (activity.isFinishing() || activity.isDestroyed() || AdManager.recycledLayouts.contains(frameLayout)) {
            nativeAdImpl.destroy();
            return;
        }
        Object tag = frameLayout.getTag();
        NativeAd previousAd = tag instanceof NativeAd ? (NativeAd) tag : null;
        // Only a different ad previously tagged on the frame gets a(); populating again with the
        // same ad skips it.
        if (previousAd != null && previousAd != nativeAdImpl) {
            previousAd.a();
        }
        AdContainerView adContainerView = new AdContainerView(activity);
        boolean isCompact = this.compact;
        GradientDrawable background = Drawables.ofColor(isCompact ? -16315630 : -1);
        background.setCornerRadius(AdManager.dpToPx(activity, isCompact ? 0 : 18));
        adContainerView.setBackground(background);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        // Equal padding on all four sides: 18dp when compact, 12dp otherwise.
        linearLayout.setPadding(AdManager.dpToPx(activity, isCompact ? 18 : 12), AdManager.dpToPx(activity, isCompact ? 18 : 12), AdManager.dpToPx(activity, isCompact ? 18 : 12), AdManager.dpToPx(activity, isCompact ? 18 : 12));
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout sizes, so the compact container
        // fills the frame height and the card wraps its content.
        adContainerView.addView(linearLayout, new FrameLayout.LayoutParams(-1, isCompact ? -1 : -2));
        linearLayout.addView(AdManager.createTextView(activity, "TEST AD • SPONSORED", 11, true, -8635667), new LinearLayout.LayoutParams(-1, -2));
        AdMediaView adMediaView = new AdMediaView(activity);
        adMediaView.setBackgroundColor(-15656921);
        // When compact, the media view gets zero height with weight 1 so it takes the space the
        // other rows leave; otherwise it is fixed at 190dp.
        LinearLayout.LayoutParams layoutParams = isCompact ? new LinearLayout.LayoutParams(-1, 0, 1.0f) : new LinearLayout.LayoutParams(-1, AdManager.dpToPx(activity, 190));
        layoutParams.topMargin = AdManager.dpToPx(activity, 8);
        linearLayout.addView(adMediaView, layoutParams);
        adContainerView.setMediaView(adMediaView);
        if (nativeAdImpl.getMediaView() != null) {
            adMediaView.setMediaContent(nativeAdImpl.getMediaView());
        }
        LinearLayout linearLayout2 = new LinearLayout(activity);
        // Gravity 16 is vertical centering, which lines up the 44dp icon with the text column.
        linearLayout2.setGravity(16);
        linearLayout2.setPadding(0, AdManager.dpToPx(activity, 10), 0, 0);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        linearLayout2.addView(imageView, new LinearLayout.LayoutParams(AdManager.dpToPx(activity, 44), AdManager.dpToPx(activity, 44)));
        adContainerView.setIconView(imageView);
        // Without media content the icon is set to GONE (8), so it takes no space and the text
        // column moves to the row's start.
        if (nativeAdImpl.mediaContent != null) {
            imageView.setImageDrawable((Drawable) nativeAdImpl.mediaContent.drawable);
        } else {
            imageView.setVisibility(8);
        }
        LinearLayout linearLayout3 = new LinearLayout(activity);
        linearLayout3.setOrientation(1);
        linearLayout3.setPadding(AdManager.dpToPx(activity, 10), 0, 0, 0);
        String headline = nativeAdImpl.getHeadline();
        // A blank but non-null headline shows the fallback text; the headline view is never hidden,
        // and the visibility checks below test store, body and price.
        TextView headlineView = AdManager.createTextView(activity, headline == null || headline.trim().isEmpty() ? "Sponsored" : headline, isCompact ? 19 : 17, true, isCompact ? -1 : -16310991);
        String store = nativeAdImpl.getStore();
        TextView advertiserView = AdManager.createTextView(activity, store == null || store.trim().isEmpty() ? "Advertiser" : store, 12, false, isCompact ? -5589820 : -10193781);
        linearLayout3.addView(headlineView);
        linearLayout3.addView(advertiserView);
        linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(linearLayout2);
        adContainerView.setHeadlineView(headlineView);
        adContainerView.setAdvertiserView(advertiserView);
        // Only a null store hides the advertiser row; a blank store stays visible and shows
        // "Advertiser".
        if (nativeAdImpl.getStore() == null) {
            advertiserView.setVisibility(8);
        }
        String body = nativeAdImpl.getBody();
        TextView bodyView = AdManager.createTextView(activity, body == null || body.trim().isEmpty() ? "Sponsored message" : body, 13, false, isCompact ? -2564375 : -12102295);
        bodyView.setPadding(0, AdManager.dpToPx(activity, 7), 0, AdManager.dpToPx(activity, 7));
        linearLayout.addView(bodyView);
        adContainerView.setBodyView(bodyView);
        // Likewise, a blank body still shows the fallback message, and only a null body hides the
        // view.
        if (nativeAdImpl.getBody() == null) {
            bodyView.setVisibility(8);
        }
        Button button = new Button(activity);
        button.setAllCaps(false);
        String price = nativeAdImpl.getPrice();
        button.setText(price == null || price.trim().isEmpty() ? "Learn more" : price);
        button.setTextColor(-1);
        button.setTypeface(Typeface.DEFAULT, 1);
        button.setBackgroundTintList(ColorStateList.valueOf(-14326805));
        linearLayout.addView(button, new LinearLayout.LayoutParams(-1, AdManager.dpToPx(activity, 48)));
        adContainerView.setCallToActionView(button);
        // The button label falls back to "Learn more" for a blank price, but the button is hidden
        // only when the price is null.
        if (nativeAdImpl.getPrice() == null) {
            button.setVisibility(8);
        }
        adContainerView.setNativeAd(nativeAdImpl);
        // Old content is cleared before the new container is added, and the tag set last is what
        // the next populate call reads as the previous ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adContainerView, new FrameLayout.LayoutParams(-1, isCompact ? -1 : -2));
        frameLayout.setTag(nativeAdImpl);
    }
}
