package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A spinner of eight dots drawn in code; the dot of the current frame is brightest. While the view
 * is attached and shown, a task advances the frame every 85 ms.
 */
public class LoadingIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The case of the frame task in TaskRunner.
    public final int tickKind;
    public boolean running;
    public int frame;
    public TaskRunner ticker;

    public LoadingIndicator(Context context) {
        this(context, 12);
    }

    public LoadingIndicator(Context context, int tickKind) {
        super(context);
        this.tickKind = tickKind;
        paint.setColor(0xFFFFFFFF);
    }

    public final void setSpokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        ticker = new TaskRunner(this, tickKind);
        postDelayed(ticker, 85L);
    }

    public final void stop() {
        running = false;
        if (ticker != null) {
            removeCallbacks(ticker);
            ticker = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs only while the view, and every parent, is shown.
        if (isAttachedToWindow() && isShown()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.7f;
        float dot = Math.max(2f, Math.min(cx, cy) * 0.15f);
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2 * i / 8 - Math.PI / 2;
            // The current frame is opaque; the dots behind it fade out.
            int age = (frame - i + 8) % 8;
            paint.setAlpha(255 - age * 28);
            canvas.drawCircle(cx + (float) (Math.cos(angle) * radius), cy + (float) (Math.sin(angle) * radius), dot, paint);
        }
    }
}
