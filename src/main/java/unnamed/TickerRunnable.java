package unnamed;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import tellalin.malipo.activities.UniversalVideoPlayerActivity;

/**
 * kind 0: starts the player's news ticker once the text is laid out. The text crosses the bar in
 * marqueeSeconds and repeats; LTR runs right to left, RTL the other way.
 */
public final class TickerRunnable implements Runnable {
    public final UniversalVideoPlayerActivity activity;
    public final int kind;

    public TickerRunnable(UniversalVideoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UniversalVideoPlayerActivity activity = this.activity;
        float barWidth = activity.marqueeContainer.getWidth();
        float textWidth = Math.max(activity.marqueeText.getWidth(),
                activity.marqueeText.getPaint().measureText(String.valueOf(activity.marqueeText.getText())));
        boolean rtl = "RTL".equals(activity.textDirection);
        TranslateAnimation animation = rtl
                ? new TranslateAnimation(-textWidth, barWidth, 0f, 0f)
                : new TranslateAnimation(barWidth, -textWidth, 0f, 0f);
        animation.setDuration(Math.max(1, activity.marqueeSeconds) * 1000L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        activity.marqueeText.startAnimation(animation);
    }
}
