// Stand-in for Material MaterialShapeDrawable.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A rounded rectangle filled with its tint and outlined with its stroke colours. */
public class BaseDrawable extends Drawable implements ForegroundDrawable {
    public final BaseDrawableState state;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int alpha = 255;
    private int fillColor;
    private int strokeColor;

    public BaseDrawable(DrawableConfig shapeAppearanceModel) {
        this.state = new BaseDrawableState(shapeAppearanceModel);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Takes the elevation overlay settings of the context's theme; this stand-in draws no overlay. */
    public void initializeWith(Context context) {
    }

    @Override
    public void setShapeAppearanceModel(DrawableConfig shapeAppearanceModel) {
        // The new model's corner size is not copied into state.cornerRadius, so drawing keeps the
        // constructor's radius; MaterialShapeDrawable redraws with the new shape.
        state.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void setStrokeWidth(float width) {
        state.strokeWidth = width;
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        // Elevation is only stored here and draws no shadow or overlay, unlike
        // MaterialShapeDrawable.
        state.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.fillTint = tint;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        return super.isStateful() || (state.fillTint != null && state.fillTint.isStateful())
                || (state.tint != null && state.tint.isStateful());
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        int fill = state.fillTint == null ? 0 : state.fillTint.getColorForState(stateSet, state.fillTint.getDefaultColor());
        int stroke = state.tint == null ? 0 : state.tint.getColorForState(stateSet, state.tint.getDefaultColor());
        boolean changed = fill != fillColor || stroke != strokeColor;
        fillColor = fill;
        strokeColor = stroke;
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float inset = state.strokeWidth / 2f;
        rect.inset(inset, inset);
        fillPaint.setColor(fillColor);
        fillPaint.setAlpha((fillColor >>> 24) * alpha / 255);
        canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, fillPaint);
        if (state.strokeWidth > 0f && state.tint != null) {
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha((strokeColor >>> 24) * alpha / 255);
            strokePaint.setStrokeWidth(state.strokeWidth);
            canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
