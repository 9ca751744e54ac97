/*
 * Turns touch drags into view rotation for the renderer ir4. onTouch feeds events to a
 * GestureDetector, which calls onDown, onScroll and onSingleTapUp. onScroll turns the drag by the
 * current yaw, adds it to rotation, clamps pitch to ±45 and rebuilds the renderer's two rotation
 * matrices while holding the renderer's lock. update supplies the yaw.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, zk3 {
    public final ir4 renderer;
    public final float sensitivity;
    public final GestureDetector detector;
    /**
     * Written by update and read by onScroll; it starts at π.
     */
    public volatile float yaw = (float) Math.PI;

    public final PointF lastTouch = new PointF();
    public final PointF rotation = new PointF();

    public GestureRotationListener(Context context, ir4 renderer) {
        this.renderer = renderer;
        this.sensitivity = 25f;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public void update(float[] matrix, float angle) {
        yaw = -angle;
    }
	
	@Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Dividing by sensitivity 25 turns a 50-pixel drag into 2 units.
        float dx = (e2.getX() - lastTouch.x) / sensitivity;
        float dy = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());

        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        // Turns the drag vector by yaw; at yaw π, cos is -1 and sin is about 0, so x is about -dx
        // and y is about -dy.
        float x = dx * cos - dy * sin;
        float y = dx * sin + dy * cos;

        rotation.x -= x;
        // Example: pitch 44 plus 3 becomes 47 and is clamped to 45.
        rotation.y = Math.max(-45f, Math.min(45f, rotation.y + y));

        // Store the pitch and rebuild the pitch and yaw rotation matrices.
        synchronized (renderer) {
            float pitch = renderer.X = rotation.y;
            Matrix.setRotateM(renderer.e, 0, -pitch, (float) Math.cos(renderer.Y), (float) Math.sin(renderer.Y), 0.0F);
            Matrix.setRotateM(renderer.f, 0, -rotation.x, 0.0F, 1.0F, 0.0F);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap is forwarded as a click on the renderer's u0 view.
        return renderer.u0.performClick();
    }
	
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
