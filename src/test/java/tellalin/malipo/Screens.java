package tellalin.malipo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Shadows;

/** What the content and community tests do on a screen: tap a text, fill a field by its hint, take the screen started last. */
final class Screens {
    private Screens() {
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not shown", view != null);
        // A row's text is tapped through the row that holds the listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    static void fill(View root, String hint, String text) {
        ((EditText) find(root, hint)).setText(text);
    }

    /** The first view under root showing text, or an edit field hinting it; null if none. */
    static View find(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || view instanceof EditText && ((EditText) view).getHint() != null && text.contentEquals(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the looper run until some screen starts an activity of type (at most a minute); that intent, or null. */
    static Intent awaitStarted(Activity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null; next = Shadows.shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The activity intent started last by any screen; the earlier ones are dropped. */
    static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null; next = Shadows.shadowOf(activity).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }
}
