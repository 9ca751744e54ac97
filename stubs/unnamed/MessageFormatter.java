// Stand-in for Material SheetDelegate; its static helpers stand for Guava's Strings, WorkManager's
// WorkSpec and Kotlin's CoroutineScope.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The edge-specific geometry of a side sheet. */
public abstract class MessageFormatter {
    public abstract int getEdgeSign();

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getMinOffset();

    public abstract int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getViewOffset(View view);

    public abstract boolean shouldHide(View view);

    public abstract void setMarginForEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    public abstract int getHiddenOffset();

    public abstract int getRestingOffset();

    public abstract float getFraction(int offset);

    public abstract boolean isSwipeToward(float velocity);

    public abstract int getOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract boolean isSwipeDirection(float velocityX, float velocityY);

    public abstract boolean shouldSettle(View view, float velocity);

    public abstract void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int right);

    public abstract int getMaxOffset();

    /** Fills each %s with the next argument; arguments left over are appended in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int index = 0;
        while (index < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder).append(args[index++]);
            start = placeholder + 2;
        }
        builder.append(template, start, template.length());
        if (index < args.length) {
            builder.append(" [").append(args[index++]);
            while (index < args.length) {
                builder.append(", ").append(args[index++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** The coroutine scope of a context; a scope here is just its context. */
    public static Object toScope(ContextElements context) {
        return context;
    }

    /** The id and generation of a work spec. */
    public static WorkId idOf(WorkPeriodItem workSpec) {
        return new WorkId(workSpec.id, workSpec.generation);
    }
}
