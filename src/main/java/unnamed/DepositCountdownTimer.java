package unnamed;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import java.util.Locale;

import tellalin.malipo.activities.WalletTopUpActivity;

/**
 * Counts the 90 seconds of the deposit waiting dialog down, one second a step, on its bar and its
 * "mm:ss" label; at the end the dialog closes and the deposit status is asked for.
 */
public final class DepositCountdownTimer extends CountDownTimer {
    public final WalletTopUpActivity activity;
    public final ProgressBar progressBar;

    public DepositCountdownTimer(WalletTopUpActivity activity, ProgressBar progressBar) {
        super(90000L, 1000L);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int seconds = (int) Math.max(0L, (millisUntilFinished + 999L) / 1000L);
        this.progressBar.setProgress(seconds);
        if (this.activity.hintText != null) {
            // For example 75 seconds shows "01:15".
            this.activity.hintText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    public final void onFinish() {
        this.progressBar.setProgress(0);
        if (this.activity.hintText != null) {
            this.activity.hintText.setText("00:00");
        }
        this.activity.stopWaiting("Still waiting for your mobile operator.");
        this.activity.checkDepositStatus(true);
    }
}
